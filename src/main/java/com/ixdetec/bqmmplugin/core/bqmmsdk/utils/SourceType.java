package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

/**
 * 加载资源类型 String 或者 int（内置）
 */
enum SourceType {
    /**
     * Set by ImageRequest.load for a String argument and loaded through ImageLoader2.
     */
    UrlString,
    /**
     * Set for an Integer argument and applied directly with setImageResource.
     */
    ResourceId
}
