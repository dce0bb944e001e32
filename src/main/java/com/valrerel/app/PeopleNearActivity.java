/*
 * Screen that lists nearby users based on location updates. onCreate initializes MainApp's map
 * manager, builds a LocationClient with GPS on and a scan span of 1000 milliseconds, and binds the
 * list adapter and click listeners. The client starts in onResume and stops in onPause and
 * onDestroy. The package-private fields (location data, device id, access key, package name,
 * response bytes, parsed result) are shared with the listener, the load task and the click
 * handlers, and parseJson turns a raw response into a typed object.
 */
package com.valrerel.app;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.valrerel.app.adapter.NearUserAdapter;
import com.valrerel.app.json.NearUserInfo;
import com.valrerel.app.json.NearUserJson;
import com.valrerel.app.util.LogUtils;
import com.jalnorix.bbs.app.AppSession;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class PeopleNearActivity extends BaseActivity {

	private ImageView backView;
	private ListView nearList;

	private Button mapButton;
	LocationClient locationClient;
	/**
	 * Its five %s slots are filled in order: two path segments, then bundle, lng and lat; platform
	 * is fixed at 1.
	 */
	public String urlTemplate = "http://location.example/api/Location/%s/%s?bundle=%s&platform=1&lng=%s&lat=%s";
	LocationData locationData = null;
	public PeopleNearLocationListener locationListener = new PeopleNearLocationListener(this);
	List<NearUserInfo> nearUsers;
	NearUserAdapter nearAdapter;
	NearUserJson nearUserJson;
	byte[] responseBytes;
	String deviceId;
	String accessKey;
	String packageName;
	String nearUserUrl;
	Context context;


	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	     super.onCreate(savedInstanceState);
	     setContentView(R.layout.page_people_near);

	     context = this;
	     MainApp.getInstance().initMap(MainApp.getContext().getApplicationContext());

		// 定位初始化
		locationClient = new LocationClient(this);
		locationData = new LocationData();
		// The listener is registered here, but the client only starts in onResume.
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(1000);
		locationClient.setLocOption(option);

		deviceId = MainApp.deviceId;
    	accessKey = AppSession.accessKey;
    	packageName = MainApp.getInstance().getPackageName();

		// 获取列表视图
		nearList = (ListView) findViewById(R.id.near_list);
		nearUsers = new ArrayList<NearUserInfo>();
		nearAdapter = new NearUserAdapter(context, nearUsers);
		nearList.setAdapter(nearAdapter);
		nearList.setOnItemClickListener(new PeopleNearItemClickListener(this));

		backView = (ImageView) findViewById(R.id.near_back);
		backView.setOnClickListener(new PeopleNearCloseListener(this));

		mapButton = (Button) findViewById(R.id.btn_map);
		mapButton.setOnClickListener(new PeopleNearMapClickListener(this));
	}

  	 @Override
	 protected void onDestroy() {
	 	// The null check covers the case where the client was never created.
	 	if (locationClient != null)
	 		locationClient.stop();
	 	super.onDestroy();
	 }

	 @Override
	public void onResume() {
		super.onResume();
		// Started here, and again on each return, as onPause stops it; its next fix reloads the list.
		locationClient.start();
	}

	 @Override
	public void onPause() {
    	if (locationClient != null)
    		locationClient.stop();
		super.onPause();
	}

	/**
	 * 加载附近用户
	 */
	final void loadNearUsers() {
		// Each call starts a new NearUserLoadTask; nothing here cancels one that is still running.
		new NearUserLoadTask(this).execute();
	}

	/**
	 * 加载数据成功后
	 * 解析json为变量
	 * @param value
	 * @return
	 */
    public Object parseJson(byte[] value, Class classOfT) {
    	Object result = null;

    	// Null input returns null, and so do an encoding failure and a JSON syntax error, which
    	// are only logged.
    	if (value != null) {
    		String jsonData = "";
    		try {
				jsonData = new String(value, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				LogUtils.log("%s, %s", "UnsupportedEncodingException", e.getLocalizedMessage());
				return result;
			}
			// The body becomes the value of an Nlist field, so [{...}] turns into {Nlist:[{...}]}
			// and classOfT can map the list to a field named Nlist. Gson's string parsing is
			// lenient, so it accepts the unquoted key.
			String newJsonData = "{Nlist:"+jsonData+"}";

			// build json
			com.google.gson.Gson gson = new com.google.gson.Gson();
			try {
				result = gson.fromJson(newJsonData, classOfT);
			} catch (com.google.gson.JsonSyntaxException e) {
				e.printStackTrace();
			}
    	}

    	// Callers cast the result to classOfT themselves.
    	return result;
    }
}
