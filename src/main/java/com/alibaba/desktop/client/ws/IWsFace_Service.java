/*
 * JAX-WS client factory for the IWsFace service: it binds a WSDL location to the service QName and
 * hands out typed proxies for the one declared port. Callers pass their own WSDL URL to the
 * constructor; the static WSDL_LOCATION only holds the hard-coded default.
 */
package com.alibaba.desktop.client.ws;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "IWsFace", 
                  wsdlLocation = "http://127.0.0.1:8084/ws/clientservice?wsdl",
                  targetNamespace = "http://com.alibaba.dataengine.cap.ws/") 
public class IWsFace_Service extends Service {

    public final static URL WSDL_LOCATION;

    public final static QName SERVICE = new QName("http://com.alibaba.dataengine.cap.ws/", "IWsFace");
    /**
     * Port name the proxies are bound to; it must appear under SERVICE in the WSDL.
     */
    public final static QName IWsFaceImpPort = new QName("http://com.alibaba.dataengine.cap.ws/", "IWsFaceImpPort");
    static {
        URL url = null;
        try {
            url = new URL("http://127.0.0.1:8084/ws/clientservice?wsdl");
        } catch (MalformedURLException e) {
            Logger.getLogger(IWsFace_Service.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "http://127.0.0.1:8084/ws/clientservice?wsdl");
        }       
        WSDL_LOCATION = url;
    }

    public IWsFace_Service(URL wsdlLocation) {
        // The SERVICE QName must match the service name inside the WSDL, otherwise the base
        // Service cannot locate it.
        super(wsdlLocation, SERVICE);
    }

    /**
     *
     * @return
     *     returns IWsFace
     */
    @WebEndpoint(name = "IWsFaceImpPort")
    public IWsFace getIWsFaceImpPort() {
        return super.getPort(IWsFaceImpPort, IWsFace.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IWsFace
     */
    @WebEndpoint(name = "IWsFaceImpPort")
    public IWsFace getIWsFaceImpPort(WebServiceFeature... features) {
        return super.getPort(IWsFaceImpPort, IWsFace.class, features);
    }

}
