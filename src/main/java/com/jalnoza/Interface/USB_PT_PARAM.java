/*
 * Request envelope for a URL-addressed transfer, with input and output buffers and their sizes,
 * send and receive timeouts, and two named data blocks.
 */
package com.jalnoza.Interface;

public class USB_PT_PARAM {
    public USB_PT_PARAM()
    {
        // Filling both slots here means struData entries are not null on a new object.
        for(int i=0;i<2;i++){
            struData[i] = new USB_DATA_BUFFER();
        }
    }
    public String szRequestUrl;//请求URL路径
    public int dwRequestUrlLen;//请求URL路径的长度
    /**
     * Input is 5 MiB and output 1 MiB, so each instance allocates about 8 MiB once the two 1 MiB
     * data blocks are counted.
     */
    public byte[] pInBuffer = new byte[5 * 1024 * 1024];//资源文件输入数据缓冲
    public byte[] pOutBuffer = new byte[1024 * 1024];//资源文件输出数据缓冲
    public int dwInSize;//资源文件输入数据缓冲的大小
    public int dwOutSize;//在资源文件输出数据缓冲的大小
    public int dwSendTimeOut;//发送超时时间,0表示不使用该字段
    public int dwRecvTimeOut;//接收超时时间,0表示不使用该字段
    public byte byNumOfData;//数据个数
    public byte byNumOfMultiPart;//多段数据发送呢个
    public USB_DATA_BUFFER[] struData = new USB_DATA_BUFFER[2];
}
