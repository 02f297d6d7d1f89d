package com.alibaba.desktop.client.ws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in this package. 
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Namespace matches the one on IWsFace; both element names must stay in step with its WebParam
     * and WebResult names.
     */
    private final static QName _Request_QNAME = new QName("http://com.alibaba.dataengine.cap.ws/", "request");
    private final static QName _RequestResponse_QNAME = new QName("http://com.alibaba.dataengine.cap.ws/", "requestResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for this package
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Wsrequest }
     * 
     */
    public Wsrequest createWsrequest() {
        return new Wsrequest();
    }

    /**
     * Create an instance of {@link WsrequestResponse }
     * 
     */
    public WsrequestResponse createWsrequestResponse() {
        return new WsrequestResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Wsrequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://com.alibaba.dataengine.cap.ws/", name = "request")
    public JAXBElement<Wsrequest> createRequest(Wsrequest value) {
        // Null scope declares "request" as a global element, which is how the BARE body element is
        // marshalled.
        return new JAXBElement<Wsrequest>(_Request_QNAME, Wsrequest.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WsrequestResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://com.alibaba.dataengine.cap.ws/", name = "requestResponse")
    public JAXBElement<WsrequestResponse> createRequestResponse(WsrequestResponse value) {
        // Wraps the response type under the "requestResponse" element name used by IWsFace.
        return new JAXBElement<WsrequestResponse>(_RequestResponse_QNAME, WsrequestResponse.class, null, value);
    }

}
