package com.alibaba.desktop.client;

import java.util.Map;

/**
 * 桌面功能Client接口
 */

public interface IClientForDesktopFunc {

	// 桌面功能

	/**
	 * 获取用户使用的桌面相关功能
	 * @param UserId 用户编号
	 * @return 图标标识、图标标题、功能标识、功能所属应用的编号、功能名称、功能编码、功能url
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	Map<String,Object> getDesktopFunction(String UserId) throws Exception;
}
