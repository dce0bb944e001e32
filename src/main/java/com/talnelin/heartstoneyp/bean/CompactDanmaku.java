package com.talnelin.heartstoneyp.bean;

/**
 * One bullet comment in compact form: c is "time,color,mode,size", m the text.
 */
public class CompactDanmaku {
	private String c;
	private String m;

	public String getC() {
		return c;
	}

	public void setC(String c) {
		this.c = c;
	}

	public String getM() {
		return m;
	}

	public void setM(String m) {
		this.m = m;
	}
}
