package com.alibaba.desktop.client.bean;

/**
 * Holds the data a service call returns.
 */
public class ReturnAuthorBean<T> {
	private T data;

	public ReturnAuthorBean(T data) {
		this.data = data;
	}

	public T getData() {
		return data;
	}

	@Override
	public String toString() {
		// A null data gives the text "null".
		return String.valueOf(data);
	}
}
