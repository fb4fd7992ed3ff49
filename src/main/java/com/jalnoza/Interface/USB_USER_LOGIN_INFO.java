package com.jalnoza.Interface;

public class USB_USER_LOGIN_INFO {
    public int dwTimeout;//超时时间
    public int dwDevIndex;//设备索引
    public int dwVID;//厂商ID
    public int dwPID;//产品ID
    public int dwFd;//文件描述符
    public byte byLoginMode;//登录方式
    public String szUserName;//用户名
    public String szPassword;//密码
}
