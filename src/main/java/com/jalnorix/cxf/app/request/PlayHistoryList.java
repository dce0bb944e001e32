/*
 * Keeps the play history in memory and mirrors it to a JSON file. The constructor loads the file,
 * and add, remove and removeByBbsid rewrite the whole list after a successful change. clear only
 * empties memory. Entries are unique by bbsid on add, but remove matches by id.
 */
package com.jalnorix.cxf.app.request;

import com.valrerel.app.util.FileUtil;
import com.jalnorix.cxf.app.entity.PlayHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放历史记录
 * 
 */
public class PlayHistoryList {

	private List<PlayHistory> items = new ArrayList<PlayHistory>();
	private boolean loaded = false;

	public PlayHistoryList() {
		load();
	}

	public int size() {
		return items.size();
	}

	/**
	 * Scans every entry without stopping early; the result is true if any entry has this bbsid.
	 */
	public boolean containsBbsid(int bbsid) {
		if (items != null) {
			boolean r = false;
			for (PlayHistory item : items) {
				if (bbsid == item.getBbsid()) {
					r = true;
				}
			}
			return r;
		}
		return false;
	}

	public boolean add(PlayHistory item) {
		boolean r = false;
		if (items != null) {
			synchronized (items) {
				try {
					// An older entry with the same bbsid is removed first, so a replay moves the
					// item to the end instead of duplicating it. removeByBbsid takes the same lock
					// again, which Java allows, and writes the file before add writes it once
					// more.
					if (containsBbsid(item.getBbsid())) {
						removeByBbsid(item);
					}
					r = items.add(item);
					if (r) {
						// The whole list is serialized and written again, not only the new entry.
						FileUtil.write(new com.google.gson.Gson().toJson(items).getBytes(),
								FileUtil.getFile("play_history.xml"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return r;
	}

	public PlayHistory get(int index) {
		return items.get(index);
	}

	public void clear() {
		items.clear();
	}

	public boolean remove(PlayHistory item) {
		boolean r = false;
		if (items != null) {
			synchronized (items) {
				try {
					String id = item.getId();
					// The loop has no break, so if several entries share the id, the last one is
					// removed. A null id skips matching, and the passed object is removed as
					// given.
					for (PlayHistory n : items) {
						// Matches the stored entry by its id.
						if (id != null && id.equals(n.getId())) {
							item = n;
						}
					}
					r = items.remove(item);
					if (r) {
						FileUtil.write(new com.google.gson.Gson().toJson(items).getBytes(),
								FileUtil.getFile("play_history.xml"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return r;
	}

	public boolean load() {
		String json = FileUtil.read("play_history.xml");
		if ("" == json) {
			return false;
		}
		// The TypeToken subclass carries ArrayList<PlayHistory>, so Gson builds PlayHistory
		// elements.
		ArrayList<PlayHistory> temp = (ArrayList<PlayHistory>) FileUtil
				.fromJson(json, new PlayHistoryListType(this).getType());
		// A failed or empty parse leaves the current items untouched.
		if (temp == null) {
			return false;
		}
		// Replaces the contents in place, so the list object used for locking stays the same.
		items.clear();
		items.addAll(temp);
		return true;
	}

	/**
	 * Remove the play history in list by specific bbs id
	 * 
	 * @return the result of remove operation
	 */
	public boolean removeByBbsid(PlayHistory item) {
		boolean r = false;
		if (items != null) {
			synchronized (items) {
				try {
					int bbsid = item.getBbsid();
					// Swaps in the stored instance with the same bbsid so List.remove finds an
					// element that is in the list. With several matches, the last is taken.
					for (PlayHistory n : items) {
						if (n.getBbsid() == bbsid) {
							item = n;
						}
					}
					r = items.remove(item);
					if (r) {
						FileUtil.write(new com.google.gson.Gson().toJson(items).getBytes(),
								FileUtil.getFile("play_history.xml"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return r;
	}
}
