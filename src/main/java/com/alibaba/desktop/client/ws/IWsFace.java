/*
 * Declares the SOAP contract of the remote service: one operation takes a Wsrequest and returns a
 * WsrequestResponse, both in the same XML namespace.
 */
package com.alibaba.desktop.client.ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

@WebService(targetNamespace = "http://com.alibaba.dataengine.cap.ws/", name = "IWsFace")
@XmlSeeAlso({ ObjectFactory.class })
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface IWsFace {

    // Bare parameter style means the message body holds only the single request element, not a
    // wrapper named after the method.
    @WebMethod
    @WebResult(name = "requestResponse", targetNamespace = "http://com.alibaba.dataengine.cap.ws/", partName = "parameters")
    public WsrequestResponse request(
            @WebParam(partName = "parameters", name = "request", targetNamespace = "http://com.alibaba.dataengine.cap.ws/")
            Wsrequest parameters
    );
}
