/*
 * Carries one log record as plain properties with no checks or defaults, so any field left unset
 * stays null. Whatever gives meaning to the fields, including how a null operateTime is treated,
 * happens where the record is sent.
 */
package com.alibaba.desktop.client.ws.dto;

import java.util.Date;

/**
 * One log record for ClientForLog.insertLog; a null operateTime means the current time.
 */
public class LogDto {

    private String serverIp;
    private String clientIp;
    private String userId;
    private String userName;
    private String apiDesc;
    private String requestMethod;
    private String requestBody;
    /**
     * A Date carries no text format; the tests expect it to reach the service as yyyy-MM-dd
     * HH:mm:ss text under OPERATETIME, so it keeps only second precision.
     */
    private Date operateTime;

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getApiDesc() {
        return apiDesc;
    }

    public void setApiDesc(String apiDesc) {
        this.apiDesc = apiDesc;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public Date getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Date operateTime) {
        this.operateTime = operateTime;
    }
}
