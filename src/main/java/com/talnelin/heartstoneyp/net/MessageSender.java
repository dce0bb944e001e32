/*
 * Sends one chat message to a server as a GET request built from the msg, time and video_id
 * entries of a map, adding the first session cookie when SessionManager has cookies. A 200 reply
 * is parsed as JSON into a ReturnInfo, which is returned in every case.
 */
package com.talnelin.heartstoneyp.net;

import com.talnelin.heartstoneyp.bean.ReturnInfo;
import com.talnelin.heartstoneyp.session.SessionManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageSender {

	private static String TAG = MessageSender.class.getName();
	
	/**
	 * Returns a ReturnInfo whether or not the call succeeds; its fields are filled only when the
	 * server answers 200 with JSON holding retn and desc, and every exception is printed and
	 * swallowed.
	 */
	public static ReturnInfo postMessage(String url, Map<String, String> params) {
		ReturnInfo info= new ReturnInfo();
		HttpClient httpClient = new DefaultHttpClient();  
        String msg = params.get("msg");  
        String time = params.get("time");
        String videoId = params.get("video_id");
        HttpPost httpPost;  
        httpPost = new HttpPost(url);  
        httpPost.addHeader("Content-Type", "application/json");
        httpPost.addHeader("charset", "UTF-8"); 
        JSONObject jsonObj = new JSONObject(); 
        try {  
        	// Only the message is URL-encoded; time and video_id go into the query as given, and a
        	// missing entry appears as the text null.
        	String encodedMsg = msg == null ? null : URLEncoder.encode(msg, "UTF-8");
        	// sent to the url given
        	HttpGet httpGet = new HttpGet(url +"?msg="+ encodedMsg + "&time="+time + "&video_id="+ videoId);
        	
            // Only the first stored cookie is sent, as name=value.
            if(SessionManager.getInstance().getCookies() != null) {
            	String cookie = SessionManager.getInstance().getCookies().get(0).getName() + "=" + SessionManager.getInstance().getCookies().get(0).getValue();
     
                httpGet.addHeader("Cookie",cookie);
            }
            
            HttpResponse response = httpClient.execute(httpGet);  
            if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
            	  String strResult = EntityUtils.toString(response.getEntity());  
            	  JSONObject jsonResult = new JSONObject(strResult);  
                  int retn = jsonResult.getInt("retn");  
                  String desc = jsonResult.getString("desc");  
                  info.setRetn(retn);
                  info.setDesc(desc);
                  // The object kept on the result is the raw, unencoded message.
                  info.setObject(msg);
            }
          
            
        } catch (JSONException e) {  
            e.printStackTrace();  
        } catch (UnsupportedEncodingException e) {  
            e.printStackTrace();  
        } catch (ClientProtocolException e) {  
            e.printStackTrace();  
        } catch (IOException e) {  
            e.printStackTrace();  
        } finally {
            // Each call creates its own client, so shutting its connection manager here releases
            // it on every path, including after an exception.
            httpClient.getConnectionManager().shutdown();
        }  
        return info;
	}

}
