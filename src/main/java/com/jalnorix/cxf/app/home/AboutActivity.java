/*
 * Shows the about screen: the back control closes the activity through AboutBackListener, and four
 * version-row views send their clicks to onClick.
 */
package com.jalnorix.cxf.app.home;

import android.os.Bundle;
import android.view.View;

import com.valrerel.app.BaseActivity;
import com.jalnorix.cxf.app.R;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_about);

		// The back view gets its own listener, which finishes this activity, so it needs no case
		// in onClick.
		findViewById(R.id.back)
				.setOnClickListener(new AboutBackListener(this));

		findViewById(R.id.about_version_tt).setOnClickListener(this);
		findViewById(R.id.about_version_suggest).setOnClickListener(this);
		findViewById(R.id.about_version_aboutus).setOnClickListener(this);
		findViewById(R.id.about_version_privacy_terms).setOnClickListener(this);
	}

	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.about_version_tt:
			break;
		case R.id.about_version_suggest:
			break;
		case R.id.about_version_aboutus:
			break;
		case R.id.about_version_privacy_terms:
			break;
		}
	}
}
