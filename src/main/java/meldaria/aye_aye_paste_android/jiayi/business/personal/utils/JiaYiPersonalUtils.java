/*
 * Formats second counts into countdown text, measures text width, launches external map apps or
 * their download pages, and fetches class info to show an allocation dialog. The countdown methods
 * split seconds with DAY_S, HOUR_S and MINUTE_S and build strings from the small
 * getDay/getHour/getMinute/getSecond/getOrderSecond helpers, which drop or pad zero parts. The
 * operate*Click methods check installation through isPackageInstalled, then open either the map
 * app by URI or its download page.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.TextPaint;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.ClassInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.ClassAllocationDialog;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;

import dev.utils.app.AppUtils;

/**
 * 时间及定位工具类
 */
public class JiaYiPersonalUtils {
    public static final int DAY_S = 86400;
    public static final int HOUR_S = 3600;
    public static final int MINUTE_S = 60;

    public static String BD_PACKAGE_NAME = "com.baidu.BaiduMap";
    public static String GD_PACKAGE_NAME = "com.autonavi.minimap";
    public static String BD_DOWNLOAD_URL = "https://sj.qq.com/myapp/detail.htm?apkName=com.baidu.BaiduMap";
    public static String GD_DOWNLOAD_URL = "https://sj.qq.com/myapp/detail.htm?apkName=com.autonavi.minimap";



    /**
     * Measures the whole current text as one line with the view's own paint, so the result follows
     * its font and size but ignores wrapping and padding.
     */
    public static float getTextWidth(TextView textView) {
        TextPaint paint = textView.getPaint();
        float width = getTextWidth(paint, textView.getText().toString());
        return width;
    }

    public static float getTextWidth(Paint paint, String str) {
        float iRet = paint.measureText(str);
        return iRet;
    }

    /**
     * Picks one format by range. For example, 59 gives 59 seconds, 120 gives 2 minutes, and 3725
     * gives 1 hour 2 minutes with the seconds dropped. 3600 gives just 1 hour because the zero
     * minute part comes back empty.
     */
    public static String getCountDownInfo(long second) {
        // Zero or negative seconds return an empty string without the prefix, as does any
        // exception below.
        if (second <= 0) {
            return "";
        }
        try {
            String result = "";
            if (0 <= second && second < MINUTE_S) { // 倒计时在一分钟之内
                result += getSecond(second % MINUTE_S);
            } else if (MINUTE_S <= second && second < HOUR_S) { // 倒计时在一小时之内
                result += getMinute(((second - second % MINUTE_S) / MINUTE_S));
            } else if (HOUR_S <= second && second < DAY_S) { // 倒计时在一天之内
                result += getHour(((second - second % HOUR_S) / HOUR_S)) + getMinute((second % HOUR_S) / MINUTE_S);
            } else { // 倒计时大于一天
                // Over a day, the hour is appended raw, so 86400 gives 1 day 0 hours while the
                // zero minutes vanish. 90061 gives 1 day 1 hour 1 minute.
                long day = (second - second % DAY_S) / DAY_S;
                long hour = ((second % DAY_S) - (second % DAY_S % HOUR_S)) / HOUR_S;
                long minute = (second % DAY_S % HOUR_S) / MINUTE_S;
                result += getDay(day)+ hour + "时" + getMinute(minute);
            }
            return "仅剩" + result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * For positive input, prints all four parts including zeros. For example, 90061 gives 1 day 1
     * hour 1 minute 1 second, and 60 gives 0 days 0 hours 1 minute 0 seconds.
     */
    public static String getCountDownInfotwo(long second) {
        if (second <= 0) {
            return "";
        }
        try {
            long day = (second - second % DAY_S) / DAY_S;
            long hour = ((second % DAY_S) - (second % DAY_S % HOUR_S)) / HOUR_S;
            long minute = ((second % HOUR_S)-(second % HOUR_S%MINUTE_S)) / MINUTE_S;
            long secondc = (second % MINUTE_S) / MINUTE_S;
                return "仅剩" +  day + "天" + hour + "时" + minute + "分" +second%MINUTE_S + "秒";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }



    /**
     * 获取订单倒计时信息
     */
    public static String getOrderCountDownInfo(long second) {
        // Below a day, produces a clock-style minutes:seconds string. For example, 45 gives 00:45,
        // 125 gives 2:05, and 3725 also gives 2:05 because whole hours are dropped. Minutes are
        // padded only when zero.
        if (second <= 0) {
            return "";
        }
        try {
            String result = "";
            if (0 <= second && second < MINUTE_S) { // 倒计时在一分钟之内
                result += "00:" + getOrderSecond(second % MINUTE_S);
            } else if (MINUTE_S <= second && second < HOUR_S) { // 倒计时在一小时之内
                long moment = second % MINUTE_S;
                result += ((second - moment) / MINUTE_S > 0 ? (second - moment) / MINUTE_S + "" : "00") + ":" + getOrderSecond(moment);
            } else if (HOUR_S <= second && second < DAY_S) { // 倒计时在一天之内，只显示小时以内的分和秒
                long hour = (second - second % HOUR_S) / HOUR_S;
                long moment = second - hour * HOUR_S;
                long minute = moment / MINUTE_S;
                result += (minute > 0 ? minute + "" : "00") + ":" + getOrderSecond(moment % MINUTE_S);
            } else { // 倒计时大于一天
                // From one day up, it switches to the same day/hour/minute text as
                // getCountDownInfo, without the prefix.
                long day = (second - second % DAY_S) / DAY_S;
                long hour = ((second % DAY_S) - (second % DAY_S % HOUR_S)) / HOUR_S;
                long minute = (second % DAY_S % HOUR_S) / MINUTE_S;
                result += getDay(day)+ hour + "时" + getMinute(minute);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * These unit helpers return an empty string for zero or negative values, so callers can
     * concatenate them and let missing parts disappear.
     */
    public static String getDay(long day) {
        if (day > 0) {
            return day + "天";
        }
        return "";
    }

    public static String getHour(long hour) {
        if (hour > 0) {
            return hour + "时";
        }
        return "";
    }

    public static String getMinute(long minute) {
        if (minute > 0) {
            return minute + "分";
        }
        return "";
    }

    public static String getSecond(long second) {
        if (second > 0) {
            return second + "秒";
        }
        return "";
    }

    /**
     * Unlike the unit helpers, this pads to two digits and maps zero or negative values to 00; for
     * example, 7 gives 07.
     */
    public static String getOrderSecond(long second) {
        if (second > 0) {
            return (second < 10 ? "0" + second : second + "");
        }
        return "00";
    }




    /**
     * 进入到高德地图
     */
    public static void enterGaoDeMap(Activity mAty, String lat, String lon, String hospitalName) {
        // Builds a route request with an empty start coordinate pair and a fixed start label,
        // using the given latitude, longitude and name as the destination. The values are
        // concatenated as they are.
        Uri mUri = Uri.parse("androidamap://route?sourceApplication=" + GD_PACKAGE_NAME
                + "&slat="
                + "" + "&slon="
                + ""
                + "&sname=" + "我的位置" + "&dlat=" + lat + "&dlon=" + lon
                + "&dname=" + hospitalName + "&dev=0" + "&t=2");

        // startActivity throws ActivityNotFoundException when no app handles the scheme, so
        // operateGaoDeClick checks installation before calling this.
        mAty.startActivity(new Intent("android.intent.action.VIEW", mUri));
    }

    /**
     * 进入到百度地图
     */
    public static void enterBaiDuMap(Activity mAty, String lat, String lon) {
        // 传入指定的经纬度
        mAty.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/geocoder?location=" + lat + ","
                + lon)));
    }


    /**
     * 进入到百度地图下载页面
     */
    public static void enterBaiDuMapDownload(Activity mAty) {
        // Opens the app's download page through whatever handles the https URL.
        Uri mUri = Uri.parse(BD_DOWNLOAD_URL);
        mAty.startActivity(new Intent("android.intent.action.VIEW", mUri));
    }

    /**
     * 进入到高德地图下载页面
     */
    public static void enterGaoDeMapDownload(Activity mAty) {
        Uri mUri = Uri.parse(GD_DOWNLOAD_URL);
        mAty.startActivity(new Intent("android.intent.action.VIEW", mUri));
    }

    /**
     * @param packageName 包名
     */
    public static boolean isPackageInstalled(String packageName) {
        // Asks the package manager, as other apps' data directories are not visible to this one.
        return AppUtils.isInstalledApp(packageName);
    }


    /**
     * Both install checks go through isPackageInstalled with the package constants above.
     */
    public static boolean isInstalledGaoDeMap() {
        return isPackageInstalled(GD_PACKAGE_NAME);
    }

    public static boolean isInstalledBaiDuMap() {
        return isPackageInstalled(BD_PACKAGE_NAME);
    }

    /**
     * 点击底部百度图标
     */
    public static void operateBaiDuClick(Activity mAty, String alat, String along) {
        // Falls back to the download page when the app is missing, so the map intent is fired only
        // after the package check passes.
        if (JiaYiPersonalUtils.isInstalledBaiDuMap()) {
            JiaYiPersonalUtils.enterBaiDuMap(mAty, alat, along);
        } else {
            JiaYiPersonalUtils.enterBaiDuMapDownload(mAty);
        }
    }

    /**
     * 点击底部高德图标
     */
    public static void operateGaoDeClick(Activity mAty, String alat, String along, String hospitalName) {
        if (JiaYiPersonalUtils.isInstalledGaoDeMap()) {
            JiaYiPersonalUtils.enterGaoDeMap(mAty, alat, along, hospitalName);
        } else {
            JiaYiPersonalUtils.enterGaoDeMapDownload(mAty);
        }
    }

    /**
     * 显示班级信息弹框
     *
     * @param mAty
     * @param classid
     */
    public static void showClassInfoDialog(Activity mAty, int classid){
                // Requests class info for classid and shows the allocation dialog on success.
                // Failures are silently dropped, and the subscriber is not stored, so the caller
                // gets no result back.
                BaseRetrofit.jiayi().getClassInfo(classid)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<ClassInfoBean>() {

                    @Override
                    public void onFailure(Throwable t, String code, String msg) {

                    }

                    @Override
                    public void onSuccess(final ClassInfoBean classInfoBean, String message) {
                        // Only a positive id is treated as an allocation. The finishing check
                        // keeps the dialog from being shown over an activity that is closing.
                        if (classInfoBean.id>0 && !mAty.isFinishing()) {
                            // The class name and student id are wrapped in font color tags, which
                            // Html.fromHtml turns into colored spans.
                            String contentStr = "已将您分配到<font color ='#49CEC9'>"+classInfoBean.classesName+"</font>，学号为<font color ='#49CEC9'>"+classInfoBean.studentId+"</font>。添加班主任微信，核对信息后即可入群。";
                            new ClassAllocationDialog(mAty, Html.fromHtml(contentStr), classInfoBean.qrCode,classInfoBean.weixinId).show();
                        }
                    }
                });
    }
}
