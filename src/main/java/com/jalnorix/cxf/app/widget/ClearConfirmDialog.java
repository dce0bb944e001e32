/*
 * Asks the user to confirm clearing one stored list, then does the clearing. The constructor
 * inflates the layout, finds the message view and both buttons, fills the message with itemName
 * and wires the buttons, in that order, because the later steps need the views found by bindViews.
 * On confirm, the matching file is deleted if it exists and the matching MainActivity store is
 * cleared. A toast follows, any shown MyListView popup is closed, and the caller's label is greyed
 * and disabled. Either button dismisses the dialog.
 */
package com.jalnorix.cxf.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valrerel.app.util.FileUtil;
import com.valrerel.app.util.ToastUtil;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.cxf.app.MainActivity;
import com.jalnorix.cxf.app.R;

import java.io.File;

public class ClearConfirmDialog extends Dialog
	implements android.view.View.OnClickListener
{

	private Context context;
	private Button confirmButton;
	private Button cancelButton;
	private TextView messageView;
	private String itemName;
	private int type;
	private TextView clearLabelView;

	public ClearConfirmDialog(Context context, String itemName, int type, TextView clearLabelView)
	{
		super(context, 0x7f070008);
		this.context = context;
		this.itemName = itemName;
		this.type = type;
		this.clearLabelView = clearLabelView;
		setContentView(R.layout.dialog_clear);
		setCanceledOnTouchOutside(true);
		bindViews();
		updateMessage();
		setListeners();
	}

	/**
	 * Returns false for an empty path or a path that is not a regular file, so directories are
	 * never removed. A SecurityException from delete is printed and leaves the result false.
	 */
	private boolean deleteFile(String path)
	{
		boolean deleted = false;
		if (!path.equals(""))
		{
			File file = new File(path);
			if (file.isFile())
				try
				{
					Log.i("DirectoryManager deleteFile", path);
					file.delete();
					deleted = true;
				}
				catch(SecurityException e)
				{
					e.printStackTrace();
				}
		}
		return deleted;
	}

	private void bindViews()
	{
		messageView = (TextView)findViewById(0x7f0900e7);
		confirmButton = (Button)findViewById(0x7f0901ac);
		cancelButton = (Button)findViewById(0x7f0901ab);
	}

	private void setListeners()
	{
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	public void onClick(View view)
	{
		switch (view.getId())
		{
		// Matches the id that bindViews used for confirmButton; the cancel button falls to default
		// and only dismisses.
		case 0x7f0901ac:
			// type 1 clears favorites, anything else clears the play history
			if (type == 1)
			{
				if (FileUtil.exists(FileUtil.getFilePath("favorite_xinfan.xml")))
				{
					deleteFile(FileUtil.getFilePath("favorite_xinfan.xml"));
					MainActivity.newFanStore.clear();
					AppHelper.onEvent(context, "Collection_Delete_Success");
				}
			} else
			if (FileUtil.exists(FileUtil.getFilePath("play_history.xml")))
			{
				deleteFile(FileUtil.getFilePath("play_history.xml"));
				MainActivity.newFanVideoStore.clear();
				AppHelper.onEvent(context, "History_Delete_Success");
			}
			ToastUtil.show(context, "\u64CD\u4F5C\u6210\u529F");
			// The static accessors reach whichever MyListView popup was shown last, from any list.
			if (MyListView.getPopupWindow() != null && MyListView.getPopupWindow().isShowing())
				MyListView.dismissPopup();
			clearLabelView.setTextColor(Color.parseColor("#b2b4b5"));
			clearLabelView.setEnabled(false);
			break;

		default:
			break;
		}
		dismiss();
	}

	public void updateMessage()
	{
		messageView.setText(String.format("\u786E\u5B9A\u8981\u6E05\u7A7A%s\u5417\uFF1F", new Object[] {
			itemName
		}));
	}
}
