/*
 * Main screen of the app. onCreate sets the shared app ids and base URL, then restores login and
 * resets the receiver registry and the static favorite and play-history stores. It builds the
 * splash and guide controller, injects views, binds the shared title panel and adds five tab
 * pages, opening on the third. It then checks for updates and requests the full new-fan list,
 * which NewFanCallback appends to the static newFans list. onResume rebinds the title panel and
 * refreshes the personal tab, and onDestroy tries to unregister every receiver in the registry.
 */
package com.jalnorix.cxf.app;

import android.os.Bundle;

import com.viewinject.core.view.annotation.ViewId;
import com.viewinject.core.ViewInjector;
import com.valrerel.app.BaseActivity;
import com.jalnorix.bbs.app.AppConfig;
import com.jalnorix.bbs.util.AppHelper;
import com.jalnorix.bbs.widget.MyTabPage;
import com.jalnorix.cxf.app.entity.NewFan;
import com.jalnorix.cxf.app.entity.NewFanDetailEntity;
import com.jalnorix.cxf.app.home.UserPanel;
import com.jalnorix.cxf.app.hobby.HobbyFragment;
import com.jalnorix.cxf.app.timeline.TimelinePage;
import com.jalnorix.cxf.app.util.SharePanel;
import com.jalnorix.cxf.app.information.ArticleTabView;
import com.jalnorix.cxf.app.newfan.NewFanListPage;
import com.jalnorix.cxf.app.request.FavoriteNewFanList;
import com.jalnorix.cxf.app.request.NewFanRepository;
import com.jalnorix.cxf.app.request.PlayHistoryList;
import com.jalnorix.lib.share.ShareConfig;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    
    private StartupController startupController;
    
    /**
     * 用来存放新番剧集的列表
     */
    public static List<NewFan> newFans = new ArrayList<NewFan>();
    public static List<NewFanDetailEntity.NewFanVideo> newFanVideos = new ArrayList<NewFanDetailEntity.NewFanVideo>();
    /**
     * Both stores are created anew in every onCreate, replacing whatever an earlier activity
     * instance left in these static fields.
     */
    public static FavoriteNewFanList newFanStore;
    public static PlayHistoryList newFanVideoStore;
    private NewFanRepository newFanRepository;//接口集合    
    
    UserPanel personalTab;//个人中心
    
	@ViewId(value = R.id.tab_page)
	private MyTabPage tabPage;

	

	/**
	 * 获取全部新番
	 */
	private void loadNewFans() {
		newFanRepository = new NewFanRepository(this);
		// The reply arrives later through NewFanCallback, which adds the posts to the static
		// newFans list.
		newFanRepository.getAllNewFans("allnewfans", new NewFanCallback(this));
	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);
		
		ReceiverRegistry.wechatAppId = "YOUR_WECHAT_APP_ID";
		AppConfig.wxAppId = "YOUR_WECHAT_APP_ID";
		// Set before the pages are added: a page's first load formats its URL against it.
		AppConfig.baseUrl = "http://acg.gamesite.example/";
		// Signs the user of the key saved at the last sign-in back in (LoginSuccess follows).
		AppHelper.restoreLogin(this);
        ShareConfig.appId = "YOUR_WECHAT_APP_ID";
        
        // Empties the shared receiver list before this instance starts, so onDestroy only works on
        // receivers added since this onCreate.
        if(ReceiverRegistry.receivers != null){
        	ReceiverRegistry.receivers.clear();
        }
        
        newFanStore = new FavoriteNewFanList();
        newFanVideoStore = new PlayHistoryList();
        
		// Must follow setContentView: the controller looks up the splash and guide views in this
		// layout and starts the network check at once.
		startupController = new StartupController(this);
		// tabPage is only assigned by this injection, from its @ViewId annotation, and the page
		// setup below needs it.
		ViewInjector.inject(this);
		SharePanel.getInstance().bind(this);
        SharePanel.getInstance().showContent();
        personalTab = new UserPanel(tabPage, this);
        tabPage.addPage("个人中心", personalTab);
        tabPage.addPage("时间表", new TimelinePage(tabPage, this));
        tabPage.addPage("新番速递", new NewFanListPage(tabPage, this));
        tabPage.addPage("动漫资讯", new ArticleTabView(tabPage, this));
        tabPage.addPage("兴趣小组", new HobbyFragment(tabPage, this));
        initMenu();
		initMenuUserCenter();
		initMenuUserList();
		// Index 2 is the third page added above, the new-fan list page.
		tabPage.setCurrentPage(2);

        // Once a start: UpdateCheckListener toasts the result.
        checkUpdate();
        loadNewFans();
	}
    
    @Override
    protected void onDestroy(){
    	super.onDestroy();
    	// Each unregister has its own try, so an exception for one receiver, such as one never
    	// registered with this context, does not stop the others.
    	for(int i =0 ; i<ReceiverRegistry.receivers.size() ;i++){
    		try{
    			unregisterReceiver(ReceiverRegistry.receivers.get(i));
    		}catch(Exception e){
    			
    		}
    	}
    }
    
    @Override
    public void onResume(){
    	super.onResume();
    	// Other screens bind the shared title bar to themselves; take it back, or its buttons act
    	// on a finished screen.
    	SharePanel.getInstance().bind(this);
    	SharePanel.getInstance().showContent();
    	//设置个人中心信息
    	personalTab.refreshUserInfo();
    }
}
