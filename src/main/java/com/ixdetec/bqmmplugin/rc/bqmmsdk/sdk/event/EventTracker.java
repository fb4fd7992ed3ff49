/*
 * Turns page-view and count calls into EventRecord rows and saves each one to the EmojiCacheDao
 * cache at once. Page views are timed by keeping a start time per title in memory until the
 * matching end call. Optional EmojiInfo parameters are flattened into a JSON string.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;

import data2.EmojiInfo;
import data2.EventRecord;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责收集应用使用过程中的有关事件数据
 */
public class EventTracker {
    
    /**
     * Start time per page title; -1 marks a view that has already been ended.
     */
    private Map<String, Long> pageStartTimes = new HashMap<String, Long> ();
    
    private EmojiCacheDao sdkManager;
    
    /**
     * 构造事件JSON字符串
     */
    private String toJson(EmojiInfo param) {
        // Fields equal to -1, null or empty are left out, e.g. an EmojiInfo holding only a
        // duration of "3000" yields {"duration":"3000"}.
        JSONObject json = new JSONObject();
        
        try {
            if (param.getIndex() != -1)
                json.put("index", param.getIndex());
            
            if (!isEmpty(param.getDuration()))
                json.put("duration", param.getDuration());
            
            if (!isEmpty(param.getEmojiCode()))
                json.put("emojiCode", param.getEmojiCode());
            
            if (!isEmpty(param.getEmojiId()))
                json.put("emojiId", param.getEmojiId());
            
            if (!isEmpty(param.getIsNew()))
                json.put("isNew", param.getIsNew());
            
            if (!isEmpty(param.getPackageId()))
                json.put("packageId", param.getPackageId());
            
            if (param.getPromotion() != -1)
                json.put("promotion", param.getPromotion());
            
            if (!isEmpty(param.getCategoryId()))
                json.put("categoryId", param.getCategoryId());
            
            if (!isEmpty(param.getUnicodeString()))
                json.put("unicodeString", param.getUnicodeString());

            if (!isEmpty(param.getKeyword())) {
                json.put("keyword", param.getKeyword());
            }

        } catch (JSONException e) {
            // On a JSON error the fields added before it are still returned.
            e.printStackTrace();
        }
        
        return json.toString();
    }
    
    private EventRecord buildEvent(String title, String type, String ts, EmojiInfo param) {
        EventRecord er = new EventRecord();
        er.setEventTitle(title);
        er.setEventType(type);
        er.setTimestamp(ts);
        
        // Count events without parameters leave the event param unset.
        if (param != null)
            er.setEventParam(toJson(param));
                
        return er;
    }
    
    /**
     * 将事件数据缓存到本地
     */
    private void sendEvent(EventRecord er) {
        // Looks up the DAO singleton on each save instead of holding one from construction.
        sdkManager = EmojiCacheDao.getInstance();
        sdkManager.saveResource(er);
    }
    
    private boolean isEmpty(String str) {
        return str == null || str.equals("");
    }
    
    /**
     * 记录结束页面打开
     */
    public void endPageView(String title) {
        // With no recorded start, or a view already ended, nothing is logged.
        if (pageStartTimes.get(title) == null)
            return;
        
        long pt = pageStartTimes.get(title);
        if (pt == -1)
            return;
                
        long endTS = System.currentTimeMillis();
        // Example: started at 1000 and ended at 4000 gives type "pageView", duration "3000" and
        // timestamp "4000".
        long duration = endTS - pageStartTimes.get(title);
        
        String timeStamp = endTS + "";
        
        EmojiInfo param = new EmojiInfo();
        param.setDuration(String.valueOf(duration));
        
        EventRecord er = buildEvent(title, "pageView", timeStamp, param);
        
        // Resetting to -1 turns a second end call for this title into a no-op until startPageView
        // runs again.
        pageStartTimes.put(title, -1L);
        
        sendEvent(er);
    }
    /**
     * 记录自定义事件
     * @param param 事件参数
     */
    public void sendCountEvent(String title, EmojiInfo param) {
        String timeStamp = System.currentTimeMillis() + "";
        // Same "count" type as sendCount, but it carries the parameters as JSON.
        EventRecord er = buildEvent(title, "count", timeStamp, param);
        sendEvent(er);
    }
    
    /**
     * 纪录启动页面打开时间
     */
    public void startPageView(String title) {
        long startTS = System.currentTimeMillis();

        // A repeated start overwrites the earlier time, so only the latest start is measured.
        pageStartTimes.put(title, startTS);
    }
    
    /**
     * 记录普通事件
     */
    public void sendCount(String title) {
        String timeStamp = System.currentTimeMillis() + "";
        EventRecord er = buildEvent(title, "count", timeStamp, null);
        sendEvent(er);
    }
}
