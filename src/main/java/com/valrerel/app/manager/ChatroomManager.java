/*
 * Keeps the chatroom list, loading it from a JSON file in app storage and fetching from the server
 * when that file gives no room data. fetchRooms builds the request URL from the app's package name
 * and parses the reply. Only when the reply contains rooms does it replace the list and write the
 * raw bytes to the same file, which the next loadCache reads. getRooms refills one shared list
 * from the last parsed data, and callers receive that list by reference.
 */
package com.valrerel.app.manager;

import android.content.Context;

import com.valrerel.app.MainApp;
import com.valrerel.app.util.HttpGetClient;
import com.valrerel.app.util.JsonUtils;
import com.valrerel.app.json.ChatroomInfo;
import com.valrerel.app.json.ChatroomJson;

import java.util.ArrayList;
import java.util.List;

public class ChatroomManager
{
    private String filePath = "";
    private String fileName = "chatroom_list.xml";
    private String url = "http://tq.chatrooms.example/roomapi/TalkRoom?platform=2&bundle=%s";
    
    private List<ChatroomInfo> rooms = new ArrayList<ChatroomInfo>();
    private ChatroomJson data;
    
    public ChatroomManager(Context context)
    {
        // When the cache yields no rooms, the constructor runs the server fetch itself, on the
        // caller's thread.
        filePath = context.getFilesDir().getAbsolutePath() + "/" + fileName;

        boolean isInited = loadCache();
        if ( !isInited ) {
            fetchRooms();
        }
    }
    
    public List<ChatroomInfo> getRooms( )
    {
        if (data != null && data.Data != null) {
            rooms.clear();
            rooms.addAll(data.Data);
        }
        
        return rooms;
    }
    
    public boolean loadCache( )
    {
        boolean isInited = false;
        if ( "" != filePath) {
            data = JsonUtils.readJsonFile(filePath, ChatroomJson.class);
            if ( data != null && data.Data != null ) {
                isInited = true;
                rooms.clear();
                rooms.addAll(data.Data);
            }
        }

        return isInited;
    }
    
    /** The last parsed room data, null when neither the cache nor the server gave any. */
    public ChatroomJson getData( )
    {
        return data;
    }

    // Load from server
    public List<ChatroomInfo> fetchRooms( )
    {
        try {
            String newUrl = String.format(url, MainApp.getContext().getApplicationContext().getPackageName());
            HttpGetClient client = new HttpGetClient();
            byte[] response = client.get(newUrl);
            data = JsonUtils.parseJson(response, ChatroomJson.class);
            // After a failed parse, data is already null, so getData returns null while rooms
            // keeps its earlier content.
            if ( data == null || data.Data == null ) {
                return rooms;
            }
            
            rooms.clear();
            rooms.addAll(data.Data);

            JsonUtils.saveBytes(response, filePath);
        }
        catch (Exception e) {
            // Any failure is only logged, and the method still returns the previous list.
            e.printStackTrace();
        }

        return rooms;
    }
     
    
}
