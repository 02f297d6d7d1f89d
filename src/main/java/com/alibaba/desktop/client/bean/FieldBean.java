/*
 * Pairs a field name with a caption; the constructor takes the caption first.
 */
package com.alibaba.desktop.client.bean;

public class FieldBean {
	public String name = null;
	public String caption = null;

	public FieldBean(String caption, String name) {
		this.name = name;
		this.caption = caption;
	}
}
