/*
 * Lists the categories of IM and app operation logs, each tied to a text file name, a description
 * and an optional interval value that callers read through three getters.
 */
package meldaria.aye_aye_paste_android.im.utils.constants;

public enum OperateLogType {

    IM_DB_OPERATE("im_db_operate.txt","IM数据库操作分析",null),
    IM_DB_HELPER_OPERATE("im_db_helper_operate.txt","IM数据库DBHelper操作分析","HH"),

    IM_REQUEST_OPERATE("im_request_operate.txt","IM网络请求操作分析",null),
    IM_REQUEST_DATA_OPERATE("im_request_data_operate.txt","IM网络请求操作返回数据分析","HH"),

    IM_MESSAGE_OPERATE("im_message_operate.txt","IM消息处理操作分析","HH"),
    IM_MESSAGE_OPERATE_RESULT("im_message_operate_result.txt","IM消息操作结果分析","HH"),

    IM_STATUS_OPERATE("im_status_operate.txt","IM状态处理操作分析",null),
    IM_OTHER_OPERATE("im_other_operate.txt","IM其他操作分析",null),

    IM_CLICK_OPERATE("im_click_operate.txt","IM点击操作分析",null),
    APP_OTHER_OPERATE("app_operate.txt","APP常用其他操作记录分析",null),

    IM_IMAGE_OPERATE("im_image_operate.txt","IM图片操作分析","HH"),
    IM_VIDEO_OPERATE("im_video_operate.txt","IM视频操作分析","HH"),
    /**
     * Its file name does not follow the im_..._operate.txt form used by its neighbours.
     */
    IM_VIDEO_DOWNLOAD_OPERATE("im_video_down.txt","IM下载操作分析",null),

    IM_SELF_CHECK_OPERATE("im_self_check_operate.txt","IM自检操作分析",null),
    IM_SELF_CHECK_DATA_OPERATE("im_self_check_data_operate.txt","IM自检数据操作分析","HH")
    ;

    String fHint;
    String fName;
    /**
     * Holds either null or "HH" in the constants above, so callers of getIntervalTime must handle
     * null.
     */
    String intervalTime;

    /**
     * The arguments come in the order file name, description, interval, which differs from the
     * order the fields are declared in; swapping the first two strings in a constant would put the
     * description where the file name belongs.
     */
    OperateLogType(String fName,String fHint,String intervalTime){
        this.fName=fName;
        this.fHint=fHint;
        this.intervalTime=intervalTime;
    }

    public String getHint(){
        return this.fHint;
    }

    public String getFileName(){
        return this.fName;
    }

    public String getIntervalTime(){
        return this.intervalTime;
    }
}
