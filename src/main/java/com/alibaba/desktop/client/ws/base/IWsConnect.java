/*
 * Supplies a service proxy and a hook called after each request.
 */
package com.alibaba.desktop.client.ws.base;

import com.alibaba.desktop.client.ws.IWsFace;

public interface IWsConnect {
	
	public IWsFace connection() throws  Exception;
	
	public void closeConn();
}
