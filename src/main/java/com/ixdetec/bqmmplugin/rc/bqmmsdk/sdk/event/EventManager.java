/*
 * Keeps usage events in a local cache and uploads them in batches on a timer that adjusts itself.
 * scheduleUpdate compares the saved last-upload time with the saved interval, resizes the interval
 * from how many records are cached, and posts message 100 to a handler on the background looper.
 * When a run is due it also pops up to 100 records and sends them. The other static methods pass
 * page-view and count events to one shared EventTracker, which writes them into the same cache.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.BackgroundThread;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.client.service.callback.EventApi;

import data2.EmojiInfo;
import data2.EventRecord;

import java.util.List;

/**
 * 负责注册事件统计时钟、打开页面、接收事件动作调用
 */
public class EventManager {

    private final static Handler updateHandler;
    private static final EventTracker tracker = new EventTracker(); 
    /**
     * 初始化事件统计
     */
    static {
        // Built once when the class loads, so every scheduled message goes to the same looper.
        updateHandler = new UpdateHandler(BackgroundThread.getLooper()); 
    }
    
    /**
     * 定时上传本地缓存的事件数据
     */
    public static void scheduleUpdate() {
        //-- 将当前时间和上次更新的时间比较
        Context appContext = BQMMSdkManager.getInstance().getContext();
        SharedPreferences sp
        = PreferenceManager.getDefaultSharedPreferences(appContext);
        
        final long ts = System.currentTimeMillis();
        long lastUpdate = sp.getLong("event_update_last_time", 0);
        // -1 means no interval has been stored yet, which falls back to 86400000 ms, one day.
        int interval = sp.getInt("event_update_interval", -1);
        if (interval == -1)
            interval = 86400000;
        
        long need = lastUpdate + interval;
        
        /*
         * 如果当前时间晚于指定的上传时间
         */
        if (ts > need) {
            //-- 读取事件总数用于调整上传频率
            EmojiCacheDao mgr = EmojiCacheDao.getInstance();
            long resCount = mgr.countResources();
            
            // Example: 400 cached records give delta 100/400 = 0.25; 50 records give 2; 100 give
            // 1. With nothing cached, delta stays 2, so the interval grows.
            float delta = 2;
            
            if (resCount > 0) {
                float optimal = 100;
                
                delta = optimal / resCount;
                
                if (delta > 2)
                    delta = 2;
            }
            
            /*
             * 调整上传时间区间（加速或者减速）
             */
            if (delta < 0.5 || delta > 1.5) {
                // Deltas from 0.5 to 1.5 leave the interval as is. Otherwise a one-day interval
                // with delta 0.25 becomes six hours, and the result is clamped to between one
                // minute and 48 hours.
                interval = (int)(interval * delta);
                if (interval < 60000)
                    interval = 60000; //1分钟
                else if (interval > 172800000)
                    interval = 172800000; //48小时
            }
            // The upload time is not stored here but by EventUploadCallback on success, so an
            // empty cache or a failed post leaves the deadline passed for the next call.
            sp.edit().putInt("event_update_interval", interval)
                .commit();
            
            // 定时器开始时刻更新（UpdateHandler的作用）
            updateHandler.sendEmptyMessageDelayed(100, interval);
            
            /*
             * 准备上传本地缓存的事件数据
             */
            if (resCount <= 0)
                return;
            //-- 从本地缓存读取事件并上传，每次最多上传100个
            List<EventRecord> events = mgr.popResources(100);
            EventApi.postEvents(events, new EventUploadCallback(sp, ts, mgr, events));
        }
        else {
            // Not due yet: wakes after the time left, e.g. last upload 1000, interval 5000,
            // checked at 4000, so it waits 2000 ms.
            updateHandler.sendEmptyMessageDelayed(100, need - ts);
        }
    }
    
    /**
     * 记录结束页面打开间隔
     * @param title 页面标题
     */
    public static void endPageView(String title) {
        tracker.endPageView(title);
    }
    
    /**
     * 记录事件
     */
    public static void logEvent(String title, EmojiInfo param) {
        // A null param is logged and dropped, so no record reaches the cache.
        if (param == null) {
            Logger.log("event param is null");
            
            return;
        }
        
        tracker.sendCountEvent(title , param);
    }
    
    /**
     * 记录页面开始打开
     */
    public static void startPageView(String title) {
        tracker.startPageView(title);
    }
    
    /**
     * 记录普通事件
     */
    public static void logCount(String title) {
        tracker.sendCount(title);
    }

}
