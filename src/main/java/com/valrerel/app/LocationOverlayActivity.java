/*
 * Shows the device's position on a map and can mark nearby users passed in as raw JSON bytes.
 * onCreate parses the nearuser_buffer extra into nearUsers and makes sure the application holds
 * one initialized map manager. It then sets up the map view, a location client that reports to
 * locationListener, and a tracking overlay over locationData. showOverlays builds one marker item
 * per nearby user, loads each avatar with its own task, and adds a popup overlay whose clicks go
 * to a listener. The lifecycle callbacks forward pause, resume and saved state to the map view,
 * and onDestroy stops the location client.
 */
package com.valrerel.app;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valrerel.app.util.BitmapUtils;
import com.valrerel.app.util.AppConfig;
import com.valrerel.app.util.LogUtils;
import com.valrerel.app.json.NearUserInfo;
import com.valrerel.app.json.NearUserJson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class LocationOverlayActivity extends BaseActivity {
    
    LocationOverlayActivity activity;
    private ImageView backButton;
    LocationClient locationClient;
    LocationData locationData = null;
    /**
     * Created with the activity object, before onCreate, and registered with the location client
     * there.
     */
    public LocationReceiver locationListener = new LocationReceiver(this);
    LocationTrackOverlay locationOverlay = null;
    PopupOverlay popupOverlay = null;
    TextView popupText = null;
    private View popupView = null;
    MapView mapView = null;
    MapController mapController = null;
    RadioGroup.OnCheckedChangeListener radioListener = null;
    LocationMode locationMode;
    Button locateButton = null;
    boolean isLocating = false;
    boolean firstLocate = true;
    LocationOverlay markerOverlay = null;
    public Button popupButton = null;
    OverlayItem overlayItem = null;
    /**
     * 覆盖物列表
     */
    ArrayList<OverlayItem> overlayItems = null;
    View popInfo = null;
    private TextView popLeft = null;

    TextView popRight = null;
    double defaultLongitude = 116.369199;
    double defaultLatitude = 39.942821;
    List<NearUserInfo> nearUsers = new ArrayList<NearUserInfo>();
    /**
     * Starts at -1, which is not an index of nearUsers.
     */
    int selectedIndex = -1;
    /**
     * A null drawable comes back unchanged; otherwise the result is a new drawable of the bitmap
     * scaled to w by h.
     */
    public static Drawable scaleDrawable(Drawable drawable,int w, int h){
        if(drawable != null){
            Bitmap b = BitmapUtils.scale(BitmapUtils.toBitmap(drawable), w, h);
            drawable = new BitmapDrawable(b);
        }
        return drawable;
    }
    private byte[] nearUserBuffer;
    private NearUserJson nearUserJson;
    /**
     * Returns null for null data, for a decoding error, or for JSON that Gson rejects; a rejected
     * parse prints its stack trace.
     */
    public Object parseJson(byte[] data, Class classOfT){
        Object ret = null;
        if (data != null) {
            String result = null;
            try {
                result = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogUtils.error("%s, %s", "UnsupportedEncodingException", e.getLocalizedMessage());
                return ret;
            }
            // Wraps the text as the value of an Nlist field, so a bare array such as [{...}]
            // becomes {Nlist:[{...}]} and maps onto a type with an Nlist member. Gson reads
            // leniently here, so the unquoted name is accepted.
            result = "{Nlist:" + result + "}";
            Gson gson = new Gson();
            try {
                ret = gson.fromJson(result, classOfT);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }
    public void requestLocation() {
        // Marks that a request is in progress before asking the client for a fix and showing a
        // short toast.
        isLocating = true;
        locationClient.requestLocation();
        Toast.makeText(this, "正在定位……", Toast.LENGTH_SHORT).show();
    }
    public void showOverlays(){
        /**
         * 创建自定义overlay
         */
        popupView = getLayoutInflater().inflate(R.layout.custom_text_view,
                null);
        popupText = (TextView) popupView.findViewById(R.id.textcache);

        popInfo = popupView.findViewById(R.id.popinfo);
        popLeft = (TextView) popupView.findViewById(R.id.popleft);

        popRight = (TextView) popupView.findViewById(R.id.popright);
        markerOverlay = new LocationOverlay(this,getResources().getDrawable(R.drawable.icon_gcoding), mapView);
        System.out.println("locData.latitude=="+locationData.latitude+"===="+"locData.longitude=="+locationData.longitude);
        final int d = 5000;
        // Coordinates are stored as integer microdegrees; adding 5000 moves the point by 0.005
        // degrees, so latitude 39.942821 gives 39947821.
        GeoPoint pt1 = new GeoPoint((int) (locationData.latitude * 1e6+d),  (int) (locationData.longitude * 1e6+d));
        Drawable marker=getResources().getDrawable(R.drawable.icon_gcoding);
        OverlayItem item1 = new OverlayItem(pt1, "覆盖物1", "");
        item1.setMarker(marker);
        
        // One item per user, in nearUsers order, so a tapped item leads back to its user.
        overlayItems = new ArrayList<OverlayItem>();
        for(int i=0; i<nearUsers.size(); i++){
            // Latitude 39.9 becomes 39900000; the item's snippet is the distance followed by 米, so
            // Meter 350 reads as 350 米.
            GeoPoint pt = new GeoPoint((int) (nearUsers.get(i).Lat * 1e6),  (int) (nearUsers.get(i).Lng * 1e6));
            OverlayItem item = new OverlayItem(pt, nearUsers.get(i).Nickname, nearUsers.get(i).Meter+" 米");
            overlayItems.add(item);
            // Each avatar loads on its own task, together with the item it belongs to.
            new LocationMarkerLoadTask(this, item).execute(nearUsers.get(i).Avatar);
        }

        // 向MapView 添加自定义Overlay
        mapView.getOverlays().add(markerOverlay);
        mapView.refresh();
    
        popupButton = new Button(this);
        popupButton
                .setBackgroundResource(R.drawable.popup);
        
        // Replaces any popup overlay from an earlier call; its clicks go to
        // LocationPopupClickListener.
        popupOverlay = new PopupOverlay(mapView, new LocationPopupClickListener(this));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nearUserBuffer = getIntent().getByteArrayExtra("nearuser_buffer");
        // A parse failure leaves nearUsers empty, and the map still opens.
        if(nearUserBuffer!=null && nearUserBuffer.length>=0){
            nearUserJson = (NearUserJson)parseJson(nearUserBuffer, NearUserJson.class);
            if(nearUserJson!=null){
                nearUsers.addAll(nearUserJson.Nlist);
            }
        }
        MainApp app = (MainApp) getApplication();
        // The manager is created and initialized once per application and kept on MainApp. It is
        // set up before setContentView inflates the layout holding the map view.
        if (app.mapManager == null) {
            app.mapManager = new BMapManager(getApplicationContext());
            app.mapManager.init(AppConfig.MAP_KEY,
                    new MapErrorListener());   
        }
        setContentView(R.layout.activity_locationoverlay);
        activity = this;

        backButton = (ImageView)findViewById(R.id.map_back);
        backButton.setOnClickListener(new LocationCloseListener(this));
        locateButton = (Button) findViewById(R.id.button1);
        locationMode = LocationMode.LOC;
        locateButton.setOnClickListener(new LocationModeClickListener(this));

        popupButton = new Button(this);
        popupButton
                .setBackgroundResource(R.drawable.popup);

        mapView = (MapView) findViewById(R.id.bmapView);
        mapController = mapView.getController();
        mapView.getController().setZoom(14.0f);
        mapView.getController().enableClick(true);
        mapView.setBuiltInZoomControls(true);

        locationClient = new LocationClient(this);
        locationData = new LocationData();
        // The listener is registered and the options are set before start; with a scan span of
        // 1000, updates are asked for once a second.
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();

        // The map is centered on locationData's current values, converted to microdegrees.
        GeoPoint p = new GeoPoint((int) (locationData.latitude * 1e6),
                (int) (locationData.longitude * 1e6));
        mapController.setCenter(p);

        /**
         * 创建定位图层
         */
        locationOverlay = new LocationTrackOverlay(this, mapView);
        locationOverlay.setData(locationData);
        mapView.getOverlays().add(locationOverlay);
        locationOverlay.enableCompass();         
        mapView.refresh();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
    @Override
    protected void onDestroy() {
        // Location updates stop, and the map view is destroyed, before the activity is torn down.
        if (locationClient != null)
            locationClient.stop();
        mapView.destroy();
        super.onDestroy();
    }
    /**
     * Each lifecycle call is passed to the map view so it can pause, resume and keep its state
     * along with the activity.
     */
    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mapView.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
