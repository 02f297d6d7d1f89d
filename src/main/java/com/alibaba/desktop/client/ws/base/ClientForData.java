/*
 * Base class for service clients: initHttp creates the request sender, subclasses build condition
 * XML with getReqXml, send it, and read records back through getDataList. Subclasses must call
 * initHttp before any request, since wsBiz starts as null.
 */
package com.alibaba.desktop.client.ws.base;

import com.alibaba.desktop.client.bean.ConditionBean;
import com.alibaba.desktop.client.ws.util.XmlHelper;
import com.alibaba.desktop.client.ws.util.XmlUtil;

import java.util.List;
import java.util.Map;

import org.dom4j.Element;
import org.dom4j.tree.DefaultElement;

public class ClientForData {

    protected IWsRequest wsBiz = null;
    protected Integer pageSize = 500;
    protected String appCode = null;

    public void initHttp(int version, String appCode, String userName,
            String pwd, String webIp) {
        wsBiz = new CapWsBiz(version, appCode, userName, pwd, webIp);
        this.appCode = appCode;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Delegates to XmlHelper, which walks data, listTag and nodeTag elements in turn.
     */
    protected List<Map<String, Object>> getDataList(String dataXml,
            String listTag, String nodeTag) throws Exception {
        return XmlHelper.readXmlToDataList(dataXml, listTag, nodeTag);
    }

    /**
     * Builds a req element whose first child is named by eltName and filled from conMap, then
     * appends a SoapCondition child only when condList is non-null and non-empty.
     */
    protected String getReqXml(Map<String, Object> conMap,
            List<ConditionBean> condList, String eltName) throws Exception {
        DefaultElement req = new DefaultElement("req");
        Element nodeElement = new DefaultElement(eltName);
        XmlUtil.getXML(conMap, nodeElement);
        req.add(nodeElement);
        if (condList != null && condList.size() != 0) {
            Element condElement = new DefaultElement("SoapCondition");
            XmlUtil.getCondXML(condList, condElement);
            req.add(condElement);
        }
        return req.asXML();
    }

}
