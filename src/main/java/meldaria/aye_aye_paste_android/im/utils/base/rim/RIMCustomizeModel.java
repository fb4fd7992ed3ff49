package meldaria.aye_aye_paste_android.im.utils.base.rim;

/**
 * detail: 管理员 (10000) 自定义消息内容: type 1 消息推送, 2 通知推送, 3 合作卡片
 */
public class RIMCustomizeModel {

    private int type;
    private String msg;

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
