/*
 * Builds a directory of the app's families at runtime inside the family_view container. For each
 * family in MainApp's list it adds a heading, then inflates one family_item row per node. Each row
 * gets an image, a title, a description and up to four link icons, and each icon's click listener
 * carries the node's own link value. Dividers go only between rows of the same family. onCreate
 * decodes the shared category icon before the list is built.
 */
package com.valrerel.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerel.app.data.ImageLoader;
import com.valrerel.app.util.StringUtils;
import com.valrerel.app.json.FamilyInfo;
import com.valrerel.app.json.FamilyNodeInfo;

public class FamilyActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleView;
	private LinearLayout containerView;
	private Bitmap categoryIcon;
	private void buildFamilyList(){
		containerView = (LinearLayout)findViewById(R.id.family_view);
		for (FamilyInfo family : MainApp.getInstance().families) {
			LinearLayout.LayoutParams categoryLayoutParams;
			categoryLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams splitLayoutParams;
			splitLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					2);
			TextView categoryView;
			categoryView = new TextView(this);
			categoryView.setText(family.title);
			// Opaque white text at size 18 (scaled pixels by default), with 10 pixels of left
			// padding.
			categoryView.setTextColor(0xffffffff);
			categoryView.setTextSize(18);
			categoryView.setPadding(10, 0, 0, 0);
			categoryView.setGravity(Gravity.CENTER_VERTICAL);
			categoryView.setBackgroundResource(R.drawable.nav_top_gray_bg);
			containerView.addView(categoryView, categoryLayoutParams);
			// A family without nodes gets only its heading; the families after it follow.
			if(family.nodes==null) continue;
			
			for (int i=0; i<family.nodes.size(); i++){
				FamilyNodeInfo node = family.nodes.get(i);
				View itemView;
				// Inflated without a parent, so the row takes the layout params passed to addView.
				itemView = this.getLayoutInflater().inflate(R.layout.family_item, null);
				ImageView image;
				image = (ImageView)itemView.findViewById(R.id.family_item_image);
				TextView title;
				title = (TextView)itemView.findViewById(R.id.family_item_title);
				TextView description;
				description = (TextView)itemView.findViewById(R.id.family_item_description);
				ImageView weibo;
				weibo = (ImageView)itemView.findViewById(R.id.family_item_weibo);
				ImageView weixin;
				weixin = (ImageView)itemView.findViewById(R.id.family_item_weixin);
				ImageView site;
				site = (ImageView)itemView.findViewById(R.id.family_item_site);
				ImageView app;
				app = (ImageView)itemView.findViewById(R.id.family_item_app);
				// The image view carries the node's img as its tag, and the loader is given
				// categoryIcon alongside it.
				image.setTag(node.img);
				ImageLoader.with(this).display(image, categoryIcon);
				title.setText(node.title);
				description.setText(node.description);
				// Each link icon becomes visible and clickable only when its value is non-empty;
				// otherwise it keeps the visibility set in family_item.
				if (!StringUtils.isEmpty(node.weibo)) {
					weibo.setVisibility(View.VISIBLE);
					weibo.setOnClickListener(new FamilyWeiboClickListener(this, node.weibo));
				}
				if (!StringUtils.isEmpty(node.weixin)) {
					weixin.setVisibility(View.VISIBLE);
					weixin.setOnClickListener(new FamilyMessageClickListener(this, node.weixin));
				}
				if (!StringUtils.isEmpty(node.siteURL)) {
					site.setVisibility(View.VISIBLE);
					site.setOnClickListener(new FamilyInviteClickListener(this, node.siteURL));
				}
				if (!StringUtils.isEmpty(node.appURL)) {
					app.setVisibility(View.VISIBLE);
					app.setOnClickListener(new FamilyMemberClickListener(this, node.appURL));
				}
				// The whole row opens appURL; a row without one opens nothing.
				if (!StringUtils.isEmpty(node.appURL))
					itemView.setOnClickListener(new FamilyMemberClickListener(this, node.appURL));
				containerView.addView(itemView, categoryLayoutParams);
				// No divider follows the last row: with three nodes, dividers follow rows 0 and 1
				// only, and an empty node list adds just the heading.
				if(i!=family.nodes.size()-1){
					View splitView;
					splitView = new View(this);
					splitView.setBackgroundResource(R.drawable.listview_divider_line);
					containerView.addView(splitView, splitLayoutParams);
				}
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.family);
		backButton = (ImageView)findViewById(R.id.family_back);
		backButton.setOnClickListener(new FamilyBackClickListener(this));
		titleView = (TextView)findViewById(R.id.family_title);
		MainApp app = MainApp.getInstance();
		// The title shows the app's familyTitle when one is set, else the layout's title.
		if (!StringUtils.isEmpty(app.familyTitle))
			titleView.setText(app.familyTitle);
		// Decoded once here and reused for every row, so it must exist before buildFamilyList
		// runs.
		categoryIcon = BitmapFactory.decodeResource(getResources(), R.drawable.category_icon);
		buildFamilyList();
	}
}
