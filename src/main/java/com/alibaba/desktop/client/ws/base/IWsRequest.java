/*
 * Sends one named operation with condition XML and returns the reply text.
 */
package com.alibaba.desktop.client.ws.base;

public interface IWsRequest {

	public String request(String opName, String condXml) throws Exception;
}
