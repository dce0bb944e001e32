/*
 * Shows one image url in a zoomable WebView with close and save buttons. The layout is inflated by
 * hand so its views can be found and set up before setContentView, and the load starts as a task
 * once the buttons are wired.
 */
package com.valrerel.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

public class ImageActivity extends BaseActivity {
	WebView webView;
	RelativeLayout loadView;
	String imageUrl;
	Bitmap imageBitmap;
	private Button closeButton;
	private Button saveButton;
	private RelativeLayout titleBar;

	private void loadImage(){
		// The url comes from the url extra and is null when that extra is absent.
		new ImageLoadTask(this).execute(imageUrl);
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("url");
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.image_view, null);
        titleBar = (RelativeLayout)view.findViewById(R.id.RelativeLayout1);
        titleBar.setBackgroundColor(getResources().getColor(R.color.black));
        webView = (WebView)view.findViewById(R.id.webView);
        // The eight zero hex digits make the background fully transparent.
        webView.setBackgroundColor(Color.parseColor("#00000000"));
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Zoom, scripts and automatic image loading are all on, and network images are not
        // blocked.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        loadView = (RelativeLayout)view.findViewById(R.id.loadview);
        closeButton = (Button)view.findViewById(R.id.img_web_close);
        saveButton = (Button)view.findViewById(R.id.img_web_save);
        this.setContentView(view);
        closeButton.setOnClickListener(new ImageCloseListener(this));
        saveButton.setOnClickListener(new ImageSaveListener(this));
        loadImage();
    }

}
