package com.alibaba.desktop.client;

import java.util.Map;

/**
 * 个性化Client接口
 */

public interface IClientForDesktopData {

	// 收藏管理，认证管理

	/**
	 * 获取第三方应用个性化信息
	 * @param UserId 用户编号
	 * @return 收藏信息及认证信息
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	Map<String,Object> getDesktopDatation(String UserId) throws Exception;
}
