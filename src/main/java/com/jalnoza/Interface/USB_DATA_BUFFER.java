/*
 * A named data block held in a preallocated 1 MiB byte array.
 */
package com.jalnoza.Interface;

public class USB_DATA_BUFFER {
    public byte[] pDataBuffer = new byte[1024 * 1024];   //数据内容
    public int dwDataSize;//数据内容长度
    public String szName;//名称
}
