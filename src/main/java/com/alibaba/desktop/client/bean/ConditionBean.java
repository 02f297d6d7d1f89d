package com.alibaba.desktop.client.bean;

/**
 * One query condition: the column name, its operator and the value compared with.
 */
public class ConditionBean {
	/**
	 * XmlUtil.getCondXML writes name as the element name and op as its attribute.
	 */
	public String name = null;
	public String op = null;
	public String value = null;
}
