/*
 * Converts between the service's XML messages and Java maps: it builds request XML from a
 * condition map and parses replies either into record lists or into result maps holding status,
 * message and JSON data. All parsing goes through parseXml, which disables external entities and
 * external DTD loading. The two result readers differ only in whether data is parsed as a JSON
 * object or array and in the optional paging fields.
 */
package com.alibaba.desktop.client.ws.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.dom4j.tree.DefaultElement;

public class XmlHelper {

    
    /**
     * Same shape as ClientForData.getReqXml without the SoapCondition part: a req root holding one
     * element named nodeTag filled from conMap.
     */
    public static String getConditionXml(Map<String, Object> conMap, String nodeTag) {
        DefaultElement req = new DefaultElement("req");
        Element nodeElement = new DefaultElement(nodeTag);
        XmlUtil.getXML(conMap, nodeElement);
        req.add(nodeElement);
        return req.asXML();
    }

    // Parses the text without resolving external entities or DTDs
    private static Document parseXml(String xmlStr) throws Exception {
        SAXReader reader = new SAXReader();
        reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // Turning off external DTD loading keeps a DOCTYPE reference from being fetched while
        // parsing.
        reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return reader.read(new StringReader(xmlStr));
    }

    
    /**
     * Collects records from every root, data, listTag, nodeTag path in document order, so several
     * data or list elements are merged into one list. Example: listTag roles and nodeTag role,
     * with two role elements under one roles element, gives two maps; no match gives an empty
     * list. The root's own name is not checked, and XmlUtil.reqIsSuccess sees the raw text before
     * parsing.
     */
    public static List<Map<String, Object>> readXmlToDataList(String xmlStr,String listTag, String nodeTag) throws Exception {
        XmlUtil.reqIsSuccess(xmlStr);
        List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
        Document doc = parseXml(xmlStr);
        Element rootElt = doc.getRootElement();
        Iterator dataIter = rootElt.elementIterator("data");
        while (dataIter.hasNext()) {
            Element dataEle = (Element) dataIter.next();
            Iterator listIter = dataEle.elementIterator(listTag);
            while (listIter.hasNext()) {
                Element listEle = (Element) listIter.next();
                Iterator nodeIter = listEle.elementIterator(nodeTag);
                while (nodeIter.hasNext()) {
                    Element itemEle = (Element) nodeIter.next();
                    dataList.add(XmlUtil.getMap(itemEle));
                }
            }
        }
        return dataList;
    }

    
    @SuppressWarnings("rawtypes")
	public static Map<String, Object> readXmlToResultByJSONObject(String xmlStr) throws Exception {
        // LinkedHashMap keeps keys in insertion order, so isSuccess always comes first.
        Map result = new LinkedHashMap();
        Document doc = parseXml(xmlStr);
        Element rootElt = doc.getRootElement();
        // The status text is trimmed and parsed case-insensitively: TRUE gives true, while a
        // missing element or any other text gives false and takes the error branch.
        String isSuccess = rootElt.elementTextTrim("isSuccess");
        result.put("isSuccess", Boolean.parseBoolean(isSuccess));
        if (!Boolean.parseBoolean(isSuccess)) {
            // A failed reply must carry error with errorCode and errorMsg children; their text is
            // stored untrimmed.
            Element e = rootElt.element("error");
            Element errorCode = e.element("errorCode");
            Element errorMsg = e.element("errorMsg");
            result.put("errorCode", errorCode.getText());
            result.put("errorMsg", errorMsg.getText());
        } else {
            Element e = rootElt.element("success");
            Element successCode = e.element("successCode");
            Element successMsg = e.element("successMsg");
            result.put("successCode", successCode.getText());
            result.put("successMsg", successMsg.getText());

            Element dataMsg = e.element("data");
            if (dataMsg != null) {
                // The data text must be a JSON object; it is stored as a parsed JSONObject, and
                // left out when the element is absent.
                JSONObject jsonObject = JSONObject.parseObject(dataMsg.getText());
                result.put("data", jsonObject);
            }
        }
        return result;
    }

    
    @SuppressWarnings({ "unchecked", "rawtypes" })
	public static Map<String, Object> readXmlToResultByJSONArray(String xmlStr) throws Exception {
        Map result = new LinkedHashMap();
        Document doc = parseXml(xmlStr);
        Element rootElt = doc.getRootElement();
        String isSuccess = rootElt.elementTextTrim("isSuccess");
        result.put("isSuccess", Boolean.parseBoolean(isSuccess));
        if (!Boolean.parseBoolean(isSuccess)) {
            Element e = rootElt.element("error");
            Element errorCode = e.element("errorCode");
            Element errorMsg = e.element("errorMsg");
            result.put("errorCode", errorCode.getText());
            result.put("errorMsg", errorMsg.getText());
        } else {
            Element e = rootElt.element("success");
            Element successCode = e.element("successCode");
            Element successMsg = e.element("successMsg");
            result.put("successCode", successCode.getText());
            result.put("successMsg", successMsg.getText());
            // size, totalPage and totalNum are optional and kept as their raw strings, not
            // numbers.
            Element size = e.element("size");
            if (size != null) {
                result.put("size", size.getText());
            }
            Element totalPage = e.element("totalPage");
            if (totalPage != null) {
                result.put("totalPage", totalPage.getText());
            }
            Element totalNum = e.element("totalNum");
            if (totalNum != null) {
                result.put("totalNum", totalNum.getText());
            }
            Element dataMsg = e.element("data");
            if (dataMsg != null) {
                // Here the data text must hold a JSON array.
                JSONArray jsonArray = JSONArray.parseArray(dataMsg.getText());
                result.put("data", jsonArray);
            }
        }
        return result;
    }

    
}
