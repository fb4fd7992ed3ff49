/*
 * Lists four initialization states as plain constants with no fields or behavior.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

public enum LoadState {

    /**
     * 初始化。
     */
    init,

    /**
     * 初始化失败。
     */
    initFailed,

    /**
     * 初始化完成。
     */
    inited,

    /**
     * 初始化时发生错误。
     */
    error;
}
