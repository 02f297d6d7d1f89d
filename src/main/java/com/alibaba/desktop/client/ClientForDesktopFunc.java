/*
 * Fetches the desktop functions available to a user from a web service. getDesktopFunction puts
 * the user id under USER_ID, turns the map into request XML with the inherited getReqXml under the
 * "func" tag, and sends it as operation GetDesktopFunction through the inherited wsBiz. main calls
 * initHttp on a new instance before the request and prints the map or the stack trace.
 */
package com.alibaba.desktop.client;

import com.alibaba.desktop.client.ws.base.ClientForData;
import com.alibaba.desktop.client.ws.util.XmlHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 桌面功能的Client
 * <p>
 * 调用相应的webservice方法，把需要的方法和参数传过去，获取相应的结果
 * <p>
 * 调用方法过程中，需要解析xml生成JSONObject对象，所以需要添加尤其依赖
 * <p>
 *
 */
public class ClientForDesktopFunc extends ClientForData implements IClientForDesktopFunc {

	/**
	 * 获取用户使用的桌面相关功能
	 * @param UserId 用户编号
	 * @return 图标标识、图标标题、功能标识、功能所属应用的编号、功能名称、功能编码、功能url
	 * @throws Exception
	 */

	@Override
	public Map<String,Object> getDesktopFunction(String UserId) throws Exception{
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("USER_ID", UserId);
		// The parameter map matches the desktop-data client's, with a single USER_ID entry; only
		// the "func" tag and the operation name differ.
		String condXml= this.getReqXml(map, null, "func");
		String dataXml = wsBiz.request("GetDesktopFunction", condXml);
		// The reply is parsed as a single JSON object.
		return XmlHelper.readXmlToResultByJSONObject(dataXml);
	}

	//本地测试用的main函数
	public static void main(String[] args) {
		int version = 1;
		String appCode = "YOUR_APP_CODE";
		String name = "admin";
		String passWord = "YOUR_PASSWORD";
		String url = "http://203.0.113.10:8084/";
		ClientForDesktopFunc test = new ClientForDesktopFunc();
		test.initHttp(version,appCode,name, passWord, url);
		Map map = null;
		try {
			map = test.getDesktopFunction("12300000000");
			System.out.println(map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
