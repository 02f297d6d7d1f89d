package com.alibaba.desktop.client.ws.util;

import com.alibaba.desktop.client.bean.ConditionBean;
import com.alibaba.desktop.client.bean.ReturnAuthorBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

public class XmlUtil {

    /**
     * The auth XML sent with every request: <req><author>APP_CODE, USERNAME, PASSWD</author></req>.
     */
    public static String getReqAuthorXml(Map<String, Object> reqMap) {
        return XmlHelper.getConditionXml(reqMap, "author");
    }

    /**
     * Adds one child per entry, named by the key; a null value gives an empty element.
     */
    public static void getXML(Map<String, Object> map, Element element) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            // Children follow the map's iteration order. A LinkedHashMap keeps them in insertion
            // order.
            element.addElement(entry.getKey()).setText(value == null ? "" : value.toString());
        }
    }

    /**
     * Writes <name op="op">value</name> for each condition, in list order. An empty list adds
     * nothing.
     */
    public static void getCondXML(List<ConditionBean> condList, Element element) {
        for (ConditionBean cond : condList) {
            element.addElement(cond.name).addAttribute("op", cond.op).setText(cond.value);
        }
    }

    /**
     * Returns when the reply's isSuccess is true, else throws with its errorCode and errorMsg.
     */
    public static void reqIsSuccess(String xmlStr) throws Exception {
        Map<String, Object> result = XmlHelper.readXmlToResultByJSONObject(xmlStr);
        // Only a Boolean true passes. A missing isSuccess, or the string "true", throws.
        if (!Boolean.TRUE.equals(result.get("isSuccess"))) {
            throw new Exception(result.get("errorCode") + ":" + result.get("errorMsg"));
        }
    }

    public static Map<String, Object> getMap(Element element) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (Element child : element.elements()) {
            // A repeated child name keeps its first position but the last child's text.
            map.put(child.getName(), child.getText());
        }
        return map;
    }

    public static ReturnAuthorBean<List<Map<String, Object>>> getDataToList(List<Map<String, Object>> dataList) {
        return new ReturnAuthorBean<List<Map<String, Object>>>(dataList);
    }
}
