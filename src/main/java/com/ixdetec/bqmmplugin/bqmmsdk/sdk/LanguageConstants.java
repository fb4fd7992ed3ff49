/*
 * Language names given as English words rather than locale codes.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

/**
 * 语言常量类
 */
public class LanguageConstants {
    public static final String LANGUAGE_CHINESE = "Chinese";  // 中文
    public static final String LANGUAGE_ENGLISH = "English";  // 英文
}
