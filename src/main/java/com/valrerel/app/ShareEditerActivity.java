/*
 * Share editing screen. It reads the share_content and share_image extras, fills the text box with
 * the content, starts ShareImageLoadTask for the thumbnail and attaches listeners to the back and
 * publish buttons. loadBitmap decodes an image file from a path, and the back key returns
 * RESULT_CANCELED with the incoming intent.
 */
package com.valrerel.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ShareEditerActivity extends BaseActivity {

	private ImageView backView;
	private Button publishButton;
	EditText contentInput;
	/**
	 * 页面加载默认分享内容
	 */
	private String shareContent;
	/**
	 * 页面加载默认分享图片
	 */
	String shareImagePath;
	ImageView imageView;

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	     setContentView(R.layout.share_editer);
	    
	     shareContent = getIntent().getStringExtra("share_content");
	     // Either extra may be missing, which leaves its field null; null content just leaves the
	     // text box empty.
	     shareImagePath = getIntent().getStringExtra("share_image");
	     
	  	 backView = (ImageView) findViewById(R.id.share_editer_back);	  	 
		 publishButton = (Button) findViewById(R.id.share_editer_pub);
		 contentInput = (EditText) findViewById(R.id.share_editer_content);
		 imageView = (ImageView) findViewById(R.id.share_editer_image);
		 
		 backView.setOnClickListener(new ShareBackListener(this));
		 publishButton.setOnClickListener(new ShareSubmitListener(this));
		 
		 // 设置文本内容
		 contentInput.setText(shareContent);
		 
		 // 加载缩略图
		 new ShareImageLoadTask(this).execute();
	 }

	public Bitmap loadBitmap(String path) {
	    FileInputStream fis = null;
	    Bitmap bitmap = null;

	    // Returns null when the file is missing, when BitmapFactory cannot decode it, or when
	    // decoding runs out of memory; catching OutOfMemoryError keeps a large image from ending
	    // the process.
	    try {
	        fis = new FileInputStream(new File(path));
	        bitmap = BitmapFactory.decodeStream(fis);

	    } catch (FileNotFoundException e) {
	         e.printStackTrace();
	    } catch (OutOfMemoryError e) {
	        e.printStackTrace();

	    } finally {
	        // The broad catch also absorbs the null fis left behind when opening the file failed.
	        try {
	            fis.close();
	        } catch (Exception e) {
	        }
	  }
	  return bitmap;
	}
	
	@Override
	public void onBackPressed() {
		// 保持原样传送
		setResult(RESULT_CANCELED, getIntent());
	  	finish();
	}

}
