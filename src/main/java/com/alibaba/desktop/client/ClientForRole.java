/*
 * Fetches the full list of roles from a web service. getAllRoles builds XML from an empty
 * parameter map under the "role" tag with the inherited getReqXml and sends it as GetAllRoles
 * through the inherited wsBiz. main calls initHttp first, then prints the map or the stack trace.
 */
package com.alibaba.desktop.client;

import com.alibaba.desktop.client.ws.base.ClientForData;
import com.alibaba.desktop.client.ws.util.XmlHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 角色相关Client
 * <p>
 * 调用相应的webservice方法，把需要的方法和参数传过去，获取相应的结果
 * <p>
 * 调用方法过程中，需要解析xml生成JSONObject对象，所以需要添加尤其依赖
 * <p>
 *
 */
public class ClientForRole extends ClientForData implements IClientForRole {

    /**
     * 获取所有角色
     * @return 返回所有角色信息
     * @throws Exception
     */

    @Override
    public Map<String,Object> getAllRoles() throws Exception{
        Map<String,Object> map = new HashMap<String,Object>();
        // No filters are put in the map, so only the "role" tag and the operation name shape the
        // request.
        String condXml= this.getReqXml(map, null, "role");
        String dataXml = wsBiz.request("GetAllRoles", condXml);
        // The reply is read with the array reader.
        return XmlHelper.readXmlToResultByJSONArray(dataXml);
    }

    //本地测试用的main函数
    public static void main(String[] args) {
        int version = 1;
        String appCode = "YOUR_APP_CODE";
        String name = "admin";
        String passWord = "YOUR_PASSWORD";
        String url = "http://127.0.0.1:8084/";
        ClientForRole test = new ClientForRole();
        test.initHttp(version,appCode,name, passWord,url);
        Map map = null;
        try {
            map = test.getAllRoles();
            System.out.println(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
