/*
 * Queries user records from a web service by token, by query filters or by user id. Each method
 * fills a parameter map, builds XML with the inherited getReqXml, sends it through the inherited
 * wsBiz under its own operation name, and parses the reply. The token lookup uses the "login" tag,
 * and the other two use "user". main calls initHttp before any lookup.
 */
package com.alibaba.desktop.client;

import com.alibaba.desktop.client.bean.UserQuery;
import com.alibaba.desktop.client.ws.base.ClientForData;
import com.alibaba.desktop.client.ws.util.XmlHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户管理Client
 * <p>
 * 调用相应的webservice方法，把需要的方法和参数传过去，获取相应的结果
 * <p>
 * 调用方法过程中，需要解析xml生成JSONObject对象，所以需要添加尤其依赖
 * <p>
 *
 */
public class ClientForDesktopUser extends ClientForData implements IClientForDesktopUser {


	/**
	 * 根据用户令牌获取用户信息
	 * @param token 用户令牌
	 * @return 返回用户信息
	 * @throws Exception
	 */

	@Override
	public Map getUserInfoByToken(String token)throws Exception{
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("TOKEN", token);
		String condXml= this.getReqXml(map, null, "login");
		String dataXml = wsBiz.request("GetUserInfoByToken", condXml);
		return XmlHelper.readXmlToResultByJSONObject(dataXml);
	}


	/**
	 * 通过UserQuery对象获取所有用户
	 * @param userQuery 需要根据传进来的UserQuery对象查询用户，例如
	 * totalPage参数为页数，totalNum为每页显示的条数，orgCode为所选的组织的orgcode
	 * orgSeq为当前用户所在组织的orgSeq重要参数
	 * @return 返回所有符合的用户对象，用户所在的组织信息，查询出的当前用户所属组织节点下的所有用户
	 * @throws Exception
	 */
	public Map getAllUser(UserQuery userQuery) throws Exception {
		Map<String,Object> map = new HashMap<String,Object>();
		// The paging and organisation values are copied straight from the UserQuery getters, so a
		// null userQuery throws a NullPointerException here, before any request is sent.
		map.put("TOTAL_PAGE", userQuery.getTotalPage());
		map.put("TOTAL_NUM", userQuery.getTotalNum());
		map.put("ORG_CODE", userQuery.getOrgCode());
		// The orgSeq value is sent under the key IS_ORG_SEQ rather than ORG_SEQ.
		map.put("IS_ORG_SEQ", userQuery.getOrgSeq());
		String condXml= this.getReqXml(map, null, "user");

		String dataXml = wsBiz.request("GetAllUser", condXml);
		// Unlike the token and user-id lookups, this reply is read with the array reader.
		return  XmlHelper.readXmlToResultByJSONArray(dataXml);
	}

	/**
	 * 通过用户手机号获取用户信息
	 * @param UserId 用户手机号
	 * @return 返回用户信息
	 * @throws Exception
	 */
	public Map getUserByUserId(String UserId) throws Exception {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("USER_ID", UserId);
		String condXml= this.getReqXml(map, null, "user");
		String dataXml = wsBiz.request("GetUserByUserId", condXml);
		return XmlHelper.readXmlToResultByJSONObject(dataXml);
	}

	//本地测试用的main函数
	public static void main(String[] args) {
		int version = 1;
		String appCode = "YOUR_APP_CODE";
		String name = "admin";
		String passWord = "YOUR_PASSWORD";
		String url = "http://127.0.0.1:8084/";
		ClientForDesktopUser test = new ClientForDesktopUser();
		test.initHttp(version,appCode,name, passWord, url);
		Map map = null;
		try {
			map = test.getUserByUserId("12300000000");
			System.out.println(map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
