package com.jalnorix.lib.share.entity;

/**
 * What one share offers: title, text, link, picture URL and icon URL.
 */
public class ShareInfoEntity {

	public String Title;
	public String Text;
	public String Url;
	public String Image;
	public String Icon;
}
