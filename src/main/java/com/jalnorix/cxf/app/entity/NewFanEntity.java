package com.jalnorix.cxf.app.entity;

import java.util.List;

/**
 * Reply of the new-fan list: {"posts":[NewFan, …]}.
 */
public class NewFanEntity {
	public List<NewFan> posts;
}
