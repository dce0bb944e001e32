/*
 * Converts between JSON and objects, either through Gson for any class or by hand for the server's
 * message list, which becomes a list of compact comment records.
 */
package com.talnelin.heartstoneyp.util;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.talnelin.heartstoneyp.bean.CompactDanmaku;
import com.talnelin.heartstoneyp.bean.Msgs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {  
	
	/**
	 * Returns null when the input is null or is not valid JSON for the class; syntax errors are
	 * printed, not thrown.
	 */
	public static <T> T fromJson(String jsonString, Class<T> pojoClass) {  
        T pojo = null;  
        if (jsonString != null) {  
            try {  
                pojo = new Gson().fromJson(jsonString, pojoClass);  
            } catch (JsonSyntaxException e) {  
                e.printStackTrace();  
            }  
        }  
        return pojo;  
    }  
      
    public static String toJson(Object classObj) {  
        return new Gson().toJson(classObj);  
    }  
    
    /**
     * Expects result.msgs to be an array of objects; on any missing key the loop stops and the
     * records built so far are returned.
     */
    public static ArrayList<CompactDanmaku> parseMessages(String jsonResult) {
    	ArrayList<CompactDanmaku> comments = new ArrayList<CompactDanmaku>();
		try {
			JSONObject jsonObj = new JSONObject(jsonResult);
			JSONObject result = jsonObj.getJSONObject("result");
	        JSONArray msgs = result.getJSONArray("msgs");
			
			//组装新字符串
			for (int i = 0; i < msgs.length(); i++) {
				JSONObject json = msgs.getJSONObject(i);
				CompactDanmaku comment = new CompactDanmaku();
				Msgs msg = new Msgs();
				msg.setTime(json.getString("time"));
				msg.setColor(json.getString("color"));
				msg.setMode(json.getString("mode"));
				msg.setSize(json.getString("size"));
				msg.setContent(json.getString("content"));
				msg.setUser_id(json.getString("user_id"));
				msg.setCreate_time(json.getString("create_time"));
				// Time, color, mode and size are joined by commas, e.g. time 12, color 255, mode 1
				// and size 25 give 12,255,1,25.
				comment.setC(msg.getTime() + "," + msg.getColor()+ "," + msg.getMode()+ "," + msg.getSize());
				comment.setM(msg.getContent());
				comments.add(comment);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return comments;
	}
}
