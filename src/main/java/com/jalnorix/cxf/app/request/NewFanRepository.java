/*
 * Groups the new-fan and post/topic calls behind one repository. List and detail reads go through
 * the cached loader. Comment pages go through plain load, and writes such as starring, voting and
 * post updates are wrapped in HttpTask objects and passed to runTask. Every method delivers its
 * outcome through the given callback; only the two get methods also return a value.
 */
package com.jalnorix.cxf.app.request;

import android.content.Context;

import com.jalnorix.bbs.http.callback.ResponseCallback;
import com.jalnorix.bbs.http.request.BaseHttpRequest;
import com.jalnorix.bbs.http.response.CommentListResponse;
import com.jalnorix.cxf.app.entity.NewFanDetailEntity;
import com.jalnorix.cxf.app.entity.NewFanEntity;

import java.util.Map;

/**
 * For getting new fans list cache and download new fans
 * 
 */
public class NewFanRepository extends BaseHttpRequest {

	public NewFanRepository(Context context) {
		super(context);
	}


	/**
	 * Get new fan detail from url, cached under cacheKey
	 */
	public NewFanDetailEntity getNewFanDetail(String url, String cacheKey, ResponseCallback callback ) {
		return super.loadWithCache(url, cacheKey, NewFanDetailEntity.class, callback);
	}
	
	/**
	 * Uses a fixed absolute URL with limit=50, passed to the loader without going through
	 * formatUrl.
	 */
	public NewFanEntity getNewFans(String cacheKey, ResponseCallback callback) {
		String path =  "http://api.animeportal.example/index.php?c=acg&a=lists&limit=50" ;
		return super.loadWithCache(path, cacheKey, NewFanEntity.class, callback);
	}
	/**
	 * Download comments listing by multiple parameter
	 */
	public void getPostCommentsPaged(int postId,int count,int limit,ResponseCallback callback){
		// Arguments fill the template in order: postId goes into the path, count into ef, and
		// limit into count. For example, 12, 40 and 20 give "/Post/12?ef=40&count=20&order=1&vi=3"
		// before formatUrl's own handling.
		String path =  formatUrl("/Post/%d?ef=%d&count=%d&order=1&vi=3",postId,count,limit);
		super.load(path, CommentListResponse.class, callback);
	}
	/**
	 * Download comments listing with order=2
	 */
	public void getPostCommentsSorted(int postId,int limit,ResponseCallback callback){
		// postId fills the path and limit fills count; the order is fixed at 2 and no ef offset is
		// sent.
		String path =  formatUrl("/Post/%d?count=%d&order=2",postId,limit);
		super.load(path, CommentListResponse.class, callback);
	}
	/**
	 * Add topic to star list
	 */
	public void starTopic(int talkId,ResponseCallback callback){
		// The star flag is fixed at 1 and sent with a GET through GetStringTask.
		String path = formatUrl("/Topic/%d?star=1",talkId);
		GetStringTask task =  new GetStringTask(path);
		super.runTask(task,callback);
	}
	public void updatePost(int pid, Map<String, Object> map,ResponseCallback callback){
		String path = formatUrl("/Post/%d", pid);
		// The map's entries are posted as form fields by PostFormTask.
		PostFormTask task =  new PostFormTask(path,map);
		super.runTask(task,callback);
	}
	public void setTopicStarred(int tid,int star , ResponseCallback callback) {
		// Unlike starTopic, the star value comes from the caller and the request is a POST through
		// GetRawTask.
		String path = formatUrl("/Topic/%d?star=%d", tid,star);
		GetRawTask task =  new GetRawTask(path);
		super.runTask(task,callback);
	}
	public void getAllNewFans(String cacheKey, ResponseCallback callback) {
		String path =  "http://api.animeportal.example/?c=Acg&a=lists&all=1&limit=50"  ;
		// The loader's return value is discarded, so the data reaches the caller only through the
		// callback.
		super.loadWithCache(path, cacheKey, NewFanEntity.class, callback);
	}
	public void votePost(final int postId,final int voteType,ResponseCallback callback){
		// VoteTask keeps this repository and builds its URL with formatUrl only when it runs.
		super.runTask(new VoteTask(this, postId, voteType), callback);
	}
}
