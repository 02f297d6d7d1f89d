package com.alibaba.desktop.client.bean;

/**
 * Query of ClientForDesktopUser.getAllUser: totalPage is the page number, totalNum the rows per
 * page, orgSeq the ORG_SEQ of the caller's org.
 */
public class UserQuery {
	/**
	 * Counted from 1. With 5 matching users and totalNum 2, totalPage 2 returns the 3rd and 4th
	 * users, as ClientJobsTest shows.
	 */
	private Integer totalPage;
	private Integer totalNum;
	private String orgCode;
	private String orgSeq;

	public Integer getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(Integer totalPage) {
		this.totalPage = totalPage;
	}

	public Integer getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgSeq() {
		return orgSeq;
	}

	public void setOrgSeq(String orgSeq) {
		this.orgSeq = orgSeq;
	}
}
