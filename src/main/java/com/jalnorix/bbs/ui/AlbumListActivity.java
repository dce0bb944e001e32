package com.jalnorix.bbs.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.jalnorix.bbs.R;
import com.jalnorix.cxf.app.adapter.ListBaseAdapter;
import com.jalnorix.lib.util.DataCache;
import com.jalnorix.lib.util.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Picks pictures from the device's picture folder (newest first). 完成 leaves the picked ones under
 * DataCache key "photos_return"; 取消 or back leaves an empty list there.
 */
public class AlbumListActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private final List<PhotoItem> photos = new ArrayList<PhotoItem>();
	private final PhotoAdapter adapter = new PhotoAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_list);
		DataCache.put("photos_return", new LinkedList<PhotoItem>());
		List<File> files = new ArrayList<File>();
		findPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
		Collections.sort(files, new Comparator<File>() {
			public int compare(File a, File b) {
				return Long.compare(b.lastModified(), a.lastModified());
			}
		});
		for (File f : files) {
			photos.add(new PhotoItem(f.getAbsolutePath()));
		}
		GridView grid = (GridView) findViewById(R.id.album_grid);
		grid.setEmptyView(findViewById(R.id.album_empty));
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		findViewById(R.id.album_back).setOnClickListener(this);
		findViewById(R.id.album_done).setOnClickListener(this);
	}

	private static void findPictures(File dir, List<File> out) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				findPictures(f, out);
			} else if (f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|bmp|webp)$")) {
				out.add(f);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PhotoItem item = photos.get(position);
		item.selected = !item.selected;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.album_done) {
			LinkedList<PhotoItem> picked = new LinkedList<PhotoItem>();
			for (PhotoItem item : photos) {
				if (item.selected) {
					picked.add(item);
				}
			}
			DataCache.put("photos_return", picked);
			setResult(RESULT_OK);
		}
		finish();
	}

	private class PhotoAdapter extends ListBaseAdapter<PhotoItem> {

		PhotoAdapter() {
			super(AlbumListActivity.this, photos);
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.adapter_album, parent, false);
			PhotoItem item = photos.get(position);
			ImageLoader.display((ImageView) view.findViewById(R.id.album_image), "file://" + item.path, R.drawable.default_pic);
			((CheckBox) view.findViewById(R.id.album_check)).setChecked(item.selected);
			return view;
		}
	}
}
