/*
 * Builds statistics events and hands each one to the StatsManager singleton, which creates and
 * collects them. It reports counters, arbitrary stats, timed operations, GSLB results and
 * classified network or connection errors. Timed operations share a static start-time table. Each
 * recordEnd must follow a recordStart with the same type and key, or it only logs.
 * getChannelStatsString asks the manager for a batch, serializes it and text-encodes the bytes
 * into one string.
 */
package com.xiaomi.stats;

import com.xiaomi.push.service.ClientManager;
import com.xiaomi.push.service.XMPushService;

import java.util.Hashtable;

import events.StatsBatch;
import events.StatsEvent;
import events.StatsType;
import logging.PushLogger;

public class StatsReporter {
	/**
	 * Key for ping round-trip timing, always stored under type 0 by startPingRtt and endPingRtt.
	 */
	private static final int PING_RTT_KEY = StatsType.PING_RTT.getValue();
	public static void reportCounter(int type){
		StatsEvent c = StatsManager.getInstance().createEvent();
		c.setType(StatsType.CHANNEL_STATS_COUNTER.getValue());
		c.setCode(type);
		StatsManager.getInstance().addEvent(c);
	}


	/**
	 * Holds start times keyed by (type << 24 | key); shared by the synchronized recordStart and
	 * recordEnd.
	 */
	static class Timestamps {
		static Hashtable<Integer, Long> startTimes = new Hashtable<Integer, Long>();
	}
	/**
	 * 记录操作开始的时间
	 * @param aType 操作类型，表示哪个模块的操作
	 * @param aKey 操作的唯一标识
	 */
	public static synchronized void recordStart(int aType, int aKey) {
		// The key must stay below the type bits so the composite key is unambiguous, e.g. type 1,
		// key 5 gives 0x01000005.
		if (aKey < 0X00FFFFFF) {
			Timestamps.startTimes.put(aType << 24 | aKey, System.currentTimeMillis());
		} else {
			PushLogger.log("stats key should less than 16777215");
		}
	}

	public static void reportStat(int aType,int aKey,int aInterval,String aExtra,int aTxt){
		StatsEvent c = StatsManager.getInstance().createEvent();
		// The cast keeps only the low 8 bits of aType.
		c.setCategory((byte) aType);
		c.setType(aKey);
		c.setValue(aInterval);
		c.setDetail(aExtra);
		c.setCode(aTxt);
		StatsManager.getInstance().addEvent(c);
	}
	/**
	 * 记录操作结束的时间，并上报耗时
	 * @param aType 操作类型，表示哪个模块的操作
	 * @param aKey 操作的唯一标识
	 * @param aExtra 对于操作的描述信息
	 * @param aTxt 操作的返回值
	 */
	public static synchronized void recordEnd(int aType, int aKey, String aExtra, int aTxt) {
		long now = System.currentTimeMillis();
		// Must build the composite key exactly as recordStart does, or the lookup below misses and
		// only logs.
		int type = aType << 24 | aKey;
		if (Timestamps.startTimes.containsKey(type)) {
			StatsEvent c = StatsManager.getInstance().createEvent();
			c.setType(aKey);
			// Elapsed milliseconds since recordStart, narrowed to int.
			c.setValue((int) (now - Timestamps.startTimes.get(type)));
			c.setDetail(aExtra);
			// A negative aTxt (endPingRtt passes -1) leaves the code unset.
			if (aTxt > -1) {
				c.setCode(aTxt);
			}
			StatsManager.getInstance().addEvent(c);
			// Removing the entry means a second recordEnd without a new recordStart logs "not
			// found" instead of reporting again.
			Timestamps.startTimes.remove(type);
		} else {
			PushLogger.log("stats key not found");
		}
	}
	
	public static void startStatsTask(XMPushService aService, ClientManager.ClientInfo aTxt) {
		new StatsTask(aService, aTxt).start();
	}
	
	public static void reportGslbResult(String url,int delta,Exception e){
		StatsEvent c = StatsManager.getInstance().createEvent();
		// A positive delta is a success duration; zero or negative takes the error path, which
		// classifies the exception.
		if(delta > 0){
			c.setType(StatsType.GSLB_REQUEST_SUCCESS.getValue());
			c.setDetail(url);
			c.setValue(delta);
			StatsManager.getInstance().addEvent(c);
		}else{
			// Any NullPointerException raised here is swallowed, so no event is queued.
			try{
			ErrorClassifier.Result t = ErrorClassifier.classifyGslbError(e);
				c.setType(t.type.getValue());
				c.setReason(t.reason);
				c.setDetail(url);
				StatsManager.getInstance().addEvent(c);
			}catch(NullPointerException ignored){
			}
		}
	}

	public static void reportNetworkError( String url,Exception e) {
		// As in reportGslbResult, a NullPointerException drops the report silently.
		try{
		ErrorClassifier.Result t = ErrorClassifier.classifyNetworkError(e);
			StatsEvent c = StatsManager.getInstance().createEvent();
			c.setType(t.type.getValue());
			c.setReason(t.reason);
			c.setDetail(url);
			StatsManager.getInstance().addEvent(c);
		}catch(NullPointerException ignored){
		}

	}
	public static void startPingRtt(){
		recordStart(0, PING_RTT_KEY);
	}
	public static void endPingRtt(){
		recordEnd(0, PING_RTT_KEY, null, -1);
	}

	public static void reportConnectionError( String url,Exception e) {
		// A NullPointerException during classification or building drops the report silently.
		try{
		ErrorClassifier.Result t = ErrorClassifier.classifyConnectionError(e);
			StatsEvent c = StatsManager.getInstance().createEvent();
			c.setType(t.type.getValue());
			c.setReason(t.reason);
			c.setDetail(url);
				StatsManager.getInstance().addEvent(c);
		}catch(NullPointerException ignored){
		}

	}
public static String getChannelStatsString(){
	StatsBatch c = StatsManager.getInstance().buildBatch();
	byte[] t = null;
	String txt = null;
	// Returns null when the manager yields no batch or serialization returns null.
	if(c != null && (t = serialization.Serializer.serialize(c))!= null){
		txt = new String(encoding.TextEncoder.encode(t));
	}
	return txt;
}
}
