/*
 * Lists an application's roles and a role's users, each as field maps wrapped in ReturnAuthorBean.
 */
package com.alibaba.desktop.client.ws.service;

import com.alibaba.desktop.client.bean.ReturnAuthorBean;

import java.util.List;
import java.util.Map;

public interface ApplicationInfoService {

	ReturnAuthorBean<List<Map<String, Object>>> listRoleByAppCode(String appCode) throws Exception;
	
	ReturnAuthorBean<List<Map<String, Object>>> listUserByRoleId(String roleId) throws Exception;
}
