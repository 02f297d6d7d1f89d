package com.alibaba.desktop.client;

import java.util.Map;

/**
 * 组织相关Client接口
 */

public interface IClientForOrg {


    // 组织管理

    /**
     * 根据组织orgcode获得组织
     * @param orgCode 需要根据orgcode查询组织
     * @return 返回查询的组织数据
     * @throws Exception
     */
    Map getOrgByCode(String orgCode) throws Exception; // 根据orgCode查询组织机构

    /**
     * 根据组织父级节点orgcode获得组织
     * @param parentCode 需要根据orgcode查询组织
     * @return 返回查询的组织数据
     * @throws Exception
     */
    Map getOrgsByParentCode(String parentCode) throws Exception;


    /**
     * 获得所有组织
     * @return 返回所有组织数据
     * @throws Exception
     */

    Map getAllOrgs() throws Exception; // 获取组织机构树

    /**
     * 获得所有组织树的根节点
     * @return 返回当前组织节点
     * @throws Exception
     */

    Map getRootOrg() throws Exception; // 获取组织机构树的根节点

}
