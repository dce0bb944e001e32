package com.talnelin.heartstoneyp.bean;

/**
 * Result of posting a bullet comment: the server's code and text, and the message sent.
 */
public class ReturnInfo {
	private int retn;
	private String desc;
	private Object object;

	public int getRetn() {
		return retn;
	}

	public void setRetn(int retn) {
		this.retn = retn;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}
}
