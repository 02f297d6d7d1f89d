package com.alibaba.desktop.client;

import java.util.Map;

/**
 * 角色相关Client接口
 */

public interface IClientForRole {

    // 角色管理

    /**
     * 获取所有角色
     * @return 返回所有角色信息
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    Map<String,Object> getAllRoles() throws Exception;
}
