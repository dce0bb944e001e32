package com.jalnorix.cxf.app.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The weekly timetable, one list per day. A day missing from the reply stays an empty list.
 */
public class TimeLineListJson {
	public List<TimeLineInfo> mon = new ArrayList<TimeLineInfo>();
	public List<TimeLineInfo> tue = new ArrayList<TimeLineInfo>();
	public List<TimeLineInfo> wed = new ArrayList<TimeLineInfo>();
	public List<TimeLineInfo> thu = new ArrayList<TimeLineInfo>();
	public List<TimeLineInfo> fri = new ArrayList<TimeLineInfo>();
	public List<TimeLineInfo> sat = new ArrayList<TimeLineInfo>();
	public List<TimeLineInfo> sun = new ArrayList<TimeLineInfo>();
}
