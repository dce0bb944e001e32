package com.talnelin.heartstoneyp.util;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.talnelin.heartstoneyp.bean.CompactDanmaku;
import com.talnelin.heartstoneyp.bean.DanmakuMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {  
	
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
    
    public static ArrayList<CompactDanmaku> parseMessages(String jsonResult) {
    	ArrayList<CompactDanmaku> msgs1 = new ArrayList<CompactDanmaku>();
		try {
			JSONObject jsonObj = new JSONObject(jsonResult);
			JSONObject jsonResult2 = jsonObj.getJSONObject("result");
	        JSONArray j = jsonResult2.getJSONArray("msgs");
			
			//组装新字符串
			for (int i = 0; i < j.length(); i++) {
				JSONObject job = j.getJSONObject(i);
				CompactDanmaku d = new CompactDanmaku();
				DanmakuMessage m = new DanmakuMessage();
				m.setTime(job.getString("time"));
				m.setColor(job.getString("color"));
				m.setMode(job.getString("mode"));
				m.setSize(job.getString("size"));
				m.setContent(job.getString("content"));
				m.setUser_id(job.getString("user_id"));
				m.setCreate_time(job.getString("create_time"));
				d.setC(m.getTime() + "," + m.getColor()+ "," + m.getMode()+ "," + m.getSize());
				d.setM(m.getContent());
				msgs1.add(d);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return msgs1;
	}
}
