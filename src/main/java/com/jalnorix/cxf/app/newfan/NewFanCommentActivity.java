/*
 * Lets the user write a comment, optionally with images, and send it for the post id in the
 * launching intent's "bbsid" extra. onCreate injects views and binds the share panel, then reads
 * the extras and sets up the image grid, then attaches the click listeners. That order matters
 * because the later steps use the injected views. Picked photos come back through DataCache under
 * "photos_return" and are appended to selectedImages for the grid. uploadImages hands images to
 * ImageUploadApi, and submitComment posts bodyText with any attachment ids through
 * NewFanRepository.
 */
package com.jalnorix.cxf.app.newfan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.viewinject.core.ViewInjector;
import com.viewinject.core.view.annotation.ViewId;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.db.entity.ImageInfo;
import com.jalnorix.bbs.http.api.ImageUploadApi;
import com.valrerel.app.BaseActivity;
import com.jalnorix.bbs.ui.PhotoItem;
import com.jalnorix.bbs.ui.adapter.ImageGridAdapter;
import com.jalnorix.bbs.widget.ExpressionLayout;
import com.jalnorix.bbs.widget.LoadingDialog;
import com.jalnorix.cxf.app.R;
import com.jalnorix.cxf.app.ReceiverRegistry;
import com.jalnorix.cxf.app.util.SharePanel;
import com.jalnorix.cxf.app.request.NewFanRepository;
import com.jalnorix.lib.util.DataCache;
import com.jalnorix.lib.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NewFanCommentActivity extends BaseActivity {

	@ViewId(value = R.id.titleTextView)
	private TextView titleView;
	@ViewId(value = R.id.topRightButton)
	private Button sendButton;
	@ViewId(value = R.id.topLeftImageView)
	private ImageView attachButton;

	@ViewId(value = R.id.inputEditText)
	EditText inputEditText;
	@ViewId(value = R.id.imageGrid)
	GridView imageGrid;
	@ViewId(value = R.id.expressionLayout)
	ExpressionLayout expressionLayout;

	private Bundle args;
	String[] uploadPaths;
	String bodyText; // 评论文字内容
	/**
	 * Matched in onActivityResult to recognise a return from photo selection.
	 */
	public final int photoRequestCode = 10115;
	private NewFanRepository commentApi;
	List<ImageInfo> selectedImages = new ArrayList<ImageInfo>(); // 选择的图片
	ImageGridAdapter imageAdapter; // 图片网格适配器

	/**
	 * These listeners are built during field initialisation, before onCreate, and receive this
	 * activity. They are only attached in bindListeners, once the views have been injected.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new NewFanCommentAlbumClick(this);

	private View.OnClickListener attachClickListener = new CommentToggleClick(this);

	private View.OnClickListener editClickListener = new CommentHideClick(this);

	private View.OnClickListener sendClickListener = new CommentSendClick(this);

	private void bindListeners() {
		sendButton.setOnClickListener(sendClickListener);
		imageGrid.setOnItemClickListener(itemClickListener);
		attachButton.setOnClickListener(attachClickListener);
		inputEditText.setOnClickListener(editClickListener);
	}

	/**
	 * 上传指定图片
	 */
	void uploadImages(String[] images) {
		LoadingDialog.show(context, "正在上传图片");
		// The upload result is delivered to CommentUploadResultCallback, which is given this
		// activity.
		new ImageUploadApi(context).upload("5855", images, new CommentUploadResultCallback(this));
	}

	// 初始化视图组件
	private void initViews() {
		// The activity must be started with extras. args is kept in a field because submitComment
		// later reads "bbsid" from it.
		args = getIntent().getExtras();

		String title = args.getString("title");
		if (!StringUtils.isEmpty(title))
			titleView.setText(title);

		expressionLayout.setInputEditText(inputEditText);
		attachButton.setVisibility(View.VISIBLE);

		// The adapter starts without data, and onActivityResult fills it through setData.
		imageAdapter = new ImageGridAdapter(this, null);
		imageGrid.setAdapter(imageAdapter);
	}

	/**
	 * 绑定附加功能服务
	 */
	private void initServices() {
		// Injection has to come first, since initViews and bindListeners dereference the @ViewId
		// fields.
		ViewInjector.inject(this);
		SharePanel.getInstance().bind(this);
		SharePanel.getInstance().showShareOptions();
		SharePanel.getInstance().setTitle("");
	}

	public void submitComment(String attachmentIds) {
		// A missing or zero "bbsid" returns before any dialog or request, so nothing is sent.
		int postId = args.getInt("bbsid");
		if (postId == 0)
			return;

		LoadingDialog.show(context, "");

		commentApi = new NewFanRepository(context);

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("Body", bodyText);
		// AttachmentIds is only added when ids are given, so a text-only comment sends just Body.
		if (attachmentIds != null)
			params.put("AttachmentIds", attachmentIds);

		LoadingDialog.dismiss();

		commentApi.updatePost(postId, params, new CommentSubmitCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == photoRequestCode) { // 当选择相片返回的时候
			// The chosen photos are not carried in the intent. They are fetched from DataCache by
			// key.
			LinkedList<PhotoItem> photoItems = (LinkedList<PhotoItem>) DataCache.get("photos_return");
			if (photoItems != null && photoItems.size() > 0) { // 有选中的相片时
				AppHelper.log("" + photoItems.size() + "");
				// Each photo path becomes the thumbnail URL of a new ImageInfo. selectedImages is
				// never cleared here, so images from repeated picks accumulate.
				for (int i = 0; i < photoItems.size(); i++) {
					ImageInfo image = new ImageInfo();
					image.ThumbnailUrl = photoItems.get(i).path;
					selectedImages.add(image);
				}

				// 刷新图片网格
				imageAdapter.setData(selectedImages);
				imageAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newfan_comment);
		initServices();
		initViews();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ReceiverRegistry.state = 8;
		AppHelper.release();
	}

}
