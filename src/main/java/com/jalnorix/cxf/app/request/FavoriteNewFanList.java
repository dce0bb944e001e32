/*
 * Keeps the favorited NewFan entries in memory and mirrors them to a JSON file. The constructor
 * loads the file. add and remove rewrite the whole list to the same file after each successful
 * change, while clear only empties memory. add refuses an item whose bbsid is already present, and
 * remove looks its target up by bbsid.
 */
package com.jalnorix.cxf.app.request;

import com.valrerel.app.util.FileUtil;
import com.jalnorix.cxf.app.entity.NewFan;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机本地收藏的新番列表管理
 * 
 */
public class FavoriteNewFanList {

	private List<NewFan> items = new ArrayList<NewFan>();
	private boolean loaded = false;

	public FavoriteNewFanList() {
		load();
	}

	public void clear() {
		items.clear();
	}

	/**
	 * Scans every entry without stopping early; the result is true if any entry has this bbsid.
	 */
	public boolean containsBbsid(int bbsid) {
		if (items != null) {
			boolean r = false;
			for (NewFan item : items) {
				if (bbsid == item.bbsid) {
					r = true;
				}
			}
			return r;
		}
		return false;
	}

	public boolean add(NewFan item) {
		boolean r = false;
		if (items != null) {
			synchronized (items) {
				try {
					// A duplicate bbsid returns false before anything is added or written.
					if (containsBbsid(item.bbsid)) {
						return r;
					}
					r = items.add(item);
					if (r) {
						// The whole list is serialized and written again, not only the new entry.
						FileUtil.write(new com.google.gson.Gson().toJson(items).getBytes(),
								FileUtil.getFile("favorite_xinfan.xml"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return r;
	}

	public int size() {
		return items.size();
	}

	public NewFan get(int index) {
		return items.get(index);
	}

	public boolean remove(NewFan item) {
		boolean r = false;
		if (items != null) {
			synchronized (items) {
				try {
					int bbsid = item.bbsid;
					// Swaps in the stored instance with the same bbsid, so List.remove gets an
					// element that really is in the list even when the caller passes a different
					// object. If several match, the last one wins.
					for (NewFan n : items) {
						if (bbsid==n.bbsid) {
							item = n;
						}
					}
					r = items.remove(item);
					if (r) {
						FileUtil.write(new com.google.gson.Gson().toJson(items).getBytes(),
								FileUtil.getFile("favorite_xinfan.xml"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return r;
	}
	
	public boolean load() {
		String json = FileUtil.read("favorite_xinfan.xml");
		if ("" == json) {
			return false;
		}
		// The TypeToken subclass carries the generic ArrayList<NewFan> type, so Gson builds NewFan
		// elements instead of plain maps.
		ArrayList<NewFan> temp = (ArrayList<NewFan>) FileUtil.fromJson(json,
				new FavoriteNewFanListType(this).getType());
		// A failed or empty parse leaves the current items untouched.
		if (temp == null) {
			return false;
		}
		// Replaces the contents in place, so the list object used for locking stays the same.
		items.clear();
		items.addAll(temp);
		return true;
	}
}
