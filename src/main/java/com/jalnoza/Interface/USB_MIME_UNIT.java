package com.jalnoza.Interface;

import java.io.Serializable;

/**
 * Serialization includes the whole 1 MiB pContent array, whatever dwContentLen is.
 */
public class USB_MIME_UNIT implements Serializable {
    public String szFilename;//MIME part文件名
    public String szContentType;//Content-Type, 如application/pdf
    public String szName;//Query数据名称
    public byte[] pContent = new byte[1024 * 1024];//数据内容
    public int dwContentLen;//数据内容长度
}
