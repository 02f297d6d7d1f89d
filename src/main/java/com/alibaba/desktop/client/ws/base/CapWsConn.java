/*
 * Turns a server address into the service's WSDL URL and builds a fresh client proxy on every
 * connection call.
 */
package com.alibaba.desktop.client.ws.base;

import com.alibaba.desktop.client.ws.IWsFace;
import com.alibaba.desktop.client.ws.IWsFace_Service;

import java.net.URL;

public class CapWsConn implements IWsConnect {

    private String webIp;

    public CapWsConn(String webIp) {
        if (!webIp.toLowerCase().startsWith("http://") && !webIp.toLowerCase().startsWith("https://")) {
            webIp = "http://" + webIp;
        }
        if (!webIp.endsWith("/")) {
            webIp += "/";
        }
        this.webIp = webIp;
    }

    public IWsFace connection() throws Exception {
        IWsFace_Service service = null;
        try {
            service = new IWsFace_Service(new URL(webIp + "ws/clientservice?wsdl"));
        } catch (Exception ex) {
            throw new Exception("webservice连接失败:" + ex.getMessage(), ex);
        }
        return service.getIWsFaceImpPort();
    }

    public void closeConn() {

    }
}
