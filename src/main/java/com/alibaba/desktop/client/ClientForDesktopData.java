/*
 * Fetches a user's desktop data from a web service. getDesktopDatation puts the user id under
 * USER_ID, builds request XML with the inherited getReqXml under the "data" tag, sends it as
 * operation GetDesktopDatation through the inherited wsBiz, and converts the reply with the
 * JSON-object reader. main configures the client with initHttp before making the call.
 */
package com.alibaba.desktop.client;

import com.alibaba.desktop.client.ws.base.ClientForData;
import com.alibaba.desktop.client.ws.util.XmlHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 收藏管理Client
 * <p>
 * 调用相应的webservice方法，把需要的方法和参数传过去，获取相应的结果
 *
 */
public class ClientForDesktopData extends ClientForData implements IClientForDesktopData {

	/**
	 * 获取第三方应用个性化信息
	 * @param UserId 用户编号
	 * @return 收藏信息及认证信息
	 * @throws Exception
	 */

	@Override
	public Map<String,Object> getDesktopDatation(String UserId) throws Exception{
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("USER_ID", UserId);
		String condXml= this.getReqXml(map, null, "data");
		String dataXml = wsBiz.request("GetDesktopDatation", condXml);
		return XmlHelper.readXmlToResultByJSONObject(dataXml);
	}

	//本地测试用的main函数
	public static void main(String[] args) {
		int version = 1;
		String appCode = "YOUR_APP_CODE";
		String name = "admin";
		String passWord = "YOUR_PASSWORD";
		String url = "http://203.0.113.10:8084/";
		ClientForDesktopData test = new ClientForDesktopData();
		test.initHttp(version,appCode,name, passWord, url);
		Map map = null;
		// Any exception from the request or from parsing is caught and printed rather than
		// rethrown.
		try {
			map = test.getDesktopDatation("12300000000");
			System.out.println(map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
