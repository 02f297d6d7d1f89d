/*
 * Queries organisations from a web service. Three methods put an ORG_CODE entry, a PARENT_CODE
 * entry or nothing into a map, build XML with getReqXml under the "org" tag, and send it through
 * wsBiz under their own operation names. getRootOrg sends an empty string instead of building XML.
 * Each of the four queries reads its reply with the array reader.
 */
package com.alibaba.desktop.client;

import com.alibaba.desktop.client.ws.base.ClientForData;
import com.alibaba.desktop.client.ws.util.XmlHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 组织相关Client
 * <p>
 * 调用相应的webservice方法，把需要的方法和参数传过去，获取相应的结果
 * <p>
 * 调用方法过程中，需要解析xml生成JSONObject对象，所以需要添加尤其依赖
 * <p>
 * 返回对象通过json解析成对象
 * <p>
 *
 */
public class ClientForOrg extends ClientForData implements IClientForOrg {

    /**
     * 根据组织orgcode获得组织
     * @param orgCode 需要根据orgcode查询组织
     * @return 返回查询出的组织数据
     * @throws Exception
     */

    @Override
    public Map getOrgByCode(String orgCode) throws Exception {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("ORG_CODE", orgCode);
        String condXml= this.getReqXml(map, null, "org");
        String dataXml = wsBiz.request("GetOrgByCode", condXml);
        // Even a lookup of a single code is parsed with the array reader rather than the object
        // reader.
        return XmlHelper.readXmlToResultByJSONArray(dataXml);
    }

    /**
     * 根据组织父级节点orgcode获得组织
     * @param parentCode 需要根据orgcode查询组织
     * @return 返回查询的组织数据
     * @throws Exception
     */

    @Override
    public Map getOrgsByParentCode(String parentCode) throws Exception {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("PARENT_CODE",parentCode );
        String condXml= this.getReqXml(map, null, "org");
        String dataXml = wsBiz.request("GetOrgsByParentCode", condXml);
        return XmlHelper.readXmlToResultByJSONArray(dataXml);
    }

    /**
     * 获得所有组织
     * @return 返回所有组织数据
     * @throws Exception
     */

    @Override
    public Map getAllOrgs() throws Exception {
        // The empty map still goes through getReqXml with the "org" tag, unlike getRootOrg, which
        // skips building XML.
        Map<String,Object> map = new HashMap<String,Object>();
        String condXml= this.getReqXml(map, null, "org");
        String dataXml = wsBiz.request("GetAllOrgs", condXml);
        return XmlHelper.readXmlToResultByJSONArray(dataXml);

    }

    /**
     * 获得所有组织树的根节点
     * @return 返回当前组织节点
     * @throws Exception
     */
    @Override
    public Map getRootOrg() throws Exception {
        // No condition XML is built here; the operation is sent with an empty string as its
        // parameter.
        String dataXml = wsBiz.request("GetRootOrg", "");
        return XmlHelper.readXmlToResultByJSONArray(dataXml);
    }

    /**
     * Unlike the other clients' main methods, this one catches nothing, so any failure from
     * initHttp or the query leaves main as an exception.
     */
    public static void main(String[] args) throws Exception {
        int version = 1;
        String appCode = "YOUR_APP_CODE";
        String name = "admin";
        String passWord = "YOUR_PASSWORD";
        String url = "http://127.0.0.1:8084/";
        ClientForOrg test = new ClientForOrg();
        test.initHttp(version,appCode,name, passWord,url);
        Map result=test.getOrgsByParentCode("bywin");
        System.out.println(result);

    }

}
