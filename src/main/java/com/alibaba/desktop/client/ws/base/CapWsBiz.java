/*
 * Sends one named operation with its condition XML to the remote service, attaching a fixed
 * version and credential XML built once at construction. A connection is obtained for each request
 * and closed after the reply.
 */
package com.alibaba.desktop.client.ws.base;

import com.alibaba.desktop.client.bean.CapAppBean;
import com.alibaba.desktop.client.ws.IWsFace;
import com.alibaba.desktop.client.ws.Wsrequest;
import com.alibaba.desktop.client.ws.WsrequestResponse;
import com.alibaba.desktop.client.ws.util.XmlUtil;

import java.util.HashMap;
import java.util.Map;

public class CapWsBiz implements IWsRequest {

    private IWsConnect wsConn = null;
    private int version;
    private String reqAuthorXml;

    public CapWsBiz(int version, String appCode, String userName, String pwd,
            String webIp) {
        super();
        this.version = version;
        // App code, user name and password go into a map keyed by CapAppBean names, which XmlUtil
        // turns into the credential XML reused by every request.
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put(CapAppBean.CODE.name, appCode);
        reqMap.put(CapAppBean.USERNAME.name, userName);
        reqMap.put(CapAppBean.PASSWD.name, pwd);
        this.reqAuthorXml = XmlUtil.getReqAuthorXml(reqMap);
        if (wsConn == null) {
            wsConn = new CapWsConn(webIp);
        }
    }

    @Override
    public String request(String opName, String condXml) throws Exception {
        IWsFace port = wsConn.connection();
        Wsrequest request = new Wsrequest();
        request.setArg0(this.version);
        request.setArg1(this.reqAuthorXml);
        request.setArg2(opName);
        request.setArg3(condXml);
        // The reply's return string is passed back unparsed; callers extract records from it.
        WsrequestResponse response = port.request(request);
        wsConn.closeConn();
        return response.getReturn();
    }

}
