/*
 * Declares constant field descriptors for application records, each pairing a caption with an
 * upper-case field name. The array groups them for callers that iterate over every field.
 */
package com.alibaba.desktop.client.bean;

public class CapAppBean {

	/**
	 * Each constant passes its caption first and its name second, following the FieldBean
	 * constructor order.
	 */
	public static final FieldBean ID= new FieldBean("\ufffd\ufffd\ufffd","APP_ID");
	public static final FieldBean CODE= new FieldBean("\u04e6\ufffd\u00f1\ufffd\ufffd\ufffd","APP_CODE");
	public static final FieldBean NAME= new FieldBean("\u04e6\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd","APP_NAME");

	public static final FieldBean USERNAME = new FieldBean("\ufffd\u00fb\ufffd\ufffd\ufffd", "USERNAME");
	public static final FieldBean PASSWD = new FieldBean("\ufffd\ufffd\ufffd\ufffd", "PASSWD");

	/**
	 * NAME appears twice, so the array has six entries for five distinct constants.
	 */
	public final static FieldBean[] ALL_FieldBeanS = {ID,  NAME,CODE,NAME, USERNAME, PASSWD};
}
