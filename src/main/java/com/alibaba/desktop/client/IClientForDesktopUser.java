package com.alibaba.desktop.client;

import java.util.Map;

/**
 * 用户管理Client接口
 */

public interface IClientForDesktopUser {

	// 用户管理

	/**
	 * 根据用户令牌获取用户信息
	 * @param token 用户令牌
	 * @return 返回用户信息
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	Map getUserInfoByToken(String token) throws Exception;
}
