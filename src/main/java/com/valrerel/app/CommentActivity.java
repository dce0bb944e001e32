/*
 * Shows the comments at one url, with an edit box whose cancel and publish buttons act on the
 * text. onCreate reads the comment url, the posting url and a title from the intent extras, wires
 * the buttons and registers a receiver for the comment broadcast. Only then does it build the
 * list. initList connects a CommentSource to a CommentAdapter and runs the first load, while
 * loadComments starts a separate refresh task for later reloads.
 */
package com.valrerel.app;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valrerel.app.adapter.CommentAdapter;
import com.valrerel.app.data.CommentSource;
import com.valrerel.app.util.AppConfig;

public class CommentActivity extends BaseActivity {
    ListView commentList;
    EditText editText;
    LinearLayout loadingView;
    Button cancelButton;
    Button publishButton;
    ImageView backButton;
    String commentUrl;
    String postCommentUrl;
    String titleText;
    CommentSource commentSource;
    CommentAdapter commentAdapter;
    CommentReceiver commentReceiver;
    GestureDetector gestureDetector;
    //为activity绑定手势滑动事件的Listener
    private void initGestureDetector() {
        gestureDetector=new GestureDetector( this, new CommentGestureListener(this) );
    }
    //重载activity的dispatchTouchEvent方法，将拦截到的点击事件交给GestureDetector处理
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A gesture accepted by the detector closes the screen and consumes the event; other
        // events dispatch normally.
        if(gestureDetector.onTouchEvent(ev)) {
            finish();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Both click listeners are created with the activity object, before onCreate runs, and are
     * attached to the buttons there.
     */
    private View.OnClickListener cancelClickListener = new CommentClearListener(this);
    private View.OnClickListener publishClickListener = new CommentSendListener(this);
    private void initList(){
        // Needs commentUrl and commentList to be set, so it may only run after onCreate has read
        // the extras and found the views.
        commentSource = new CommentSource(this, commentUrl);
        commentAdapter = new CommentAdapter(this, commentSource);
        commentList.setAdapter(commentAdapter);
        new CommentLoadTask(this).execute();
    }
    public void loadComments(){
        new CommentRefreshTask(this).execute();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // All three values come from the extras bundle, and a key that is absent yields null.
        commentUrl = bundle.getString("commenturl");
        postCommentUrl = bundle.getString("postcommenturl");
        titleText = bundle.getString("title");
        loadingView = (LinearLayout)findViewById(R.id.comment_loading);
        commentList = (ListView)findViewById(R.id.comment_listview);
        cancelButton = (Button)findViewById(R.id.comment_foot_cancel);
        publishButton = (Button)findViewById(R.id.comment_foot_publish);
        editText = (EditText)findViewById(R.id.comment_foot_editer);
        backButton = (ImageView)findViewById(R.id.comment_head_back);
        backButton.setOnClickListener(new CommentBackListener(this));
        
        cancelButton.setOnClickListener(cancelClickListener);
        publishButton.setOnClickListener(publishClickListener);
        
        commentReceiver = new CommentReceiver(this);
        registerReceiver(commentReceiver, new IntentFilter(AppConfig.ACTION_COMMENT));
        // The receiver is registered before the first load is started.
        initList();
        initGestureDetector();
    }
    @Override  
    protected void onDestroy() {  
        super.onDestroy();  
        if (commentReceiver != null) {  
            unregisterReceiver(commentReceiver);  
        }  
    }
}
