/*
 * Implements both lookups by building a one-field condition XML, sending it through the inherited
 * request sender under the operation's name, then reading each returned record into a map.
 * initHttp must run first, as the main method shows.
 */
package com.alibaba.desktop.client.ws.service.impl;

import com.alibaba.desktop.client.bean.ReturnAuthorBean;
import com.alibaba.desktop.client.ws.base.ClientForData;
import com.alibaba.desktop.client.ws.service.ApplicationInfoService;
import com.alibaba.desktop.client.ws.util.XmlUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用信息接口层
 * 
 */
public class ApplicationInfoServiceImpl extends ClientForData implements  ApplicationInfoService {

	/**
	 * 	根据应用编码获取角色:listRoleByAppCode，map["APP_CODE"]
	 */
	public ReturnAuthorBean<List<Map<String,Object>>> listRoleByAppCode(String appCode) throws Exception {
		  Map<String, Object> map = new HashMap<String, Object>();
	        map.put("APP_CODE", appCode);
	        // No extra conditions are passed, so the request holds only the role element built
	        // from APP_CODE.
	        String condXml = getReqXml(map, null, "role");
	        String dataXml = this.wsBiz.request("listRoleByAppCode", condXml);
	        // Records are read from data, roles, role elements; a reply without them gives an
	        // empty list.
	        List<Map<String, Object>> dataList = getDataList(dataXml,"roles","role");
	        return XmlUtil.getDataToList(dataList);
	}

	/**
	 * 	根据角色ID获取用户:listUserByRoleId
	 */
	public ReturnAuthorBean<List<Map<String,Object>>> listUserByRoleId(String roleId) throws Exception {
		  Map<String, Object> map = new HashMap<String, Object>();
	        map.put("ROLE_ID", roleId);
	        // Same flow as listRoleByAppCode, with ROLE_ID under a user element and records read
	        // from users, user.
	        String condXml = getReqXml(map, null, "user");
	        String dataXml = this.wsBiz.request("listUserByRoleId", condXml);
	        List<Map<String, Object>> dataList = getDataList(dataXml,"users","user");
	        return XmlUtil.getDataToList(dataList);
	}
	
	/**
	 * Manual check: logs in with fixed values and prints the users of role 242.
	 */
	public static void main(String[] args) throws Exception {
		 int version = 1;
		 String appCode = "<app-code>";
         String name = "admin";
         String passWord = "<password>";
         String url = "http://127.0.0.1:8084/";
         ApplicationInfoServiceImpl test = new ApplicationInfoServiceImpl();
         test.initHttp(version, appCode, name, passWord,url);
         ReturnAuthorBean<List<Map<String, Object>>> data = test.listUserByRoleId("242");
         System.out.println(data);
    }
}
