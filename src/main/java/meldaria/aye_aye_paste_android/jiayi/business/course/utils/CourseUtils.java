/*
 * Static helpers for the course screens: formatting of play times, message timestamps, sizes and
 * prices; finding a chapter's position in the flattened catalogue lists; local cache paths and
 * cache checks; and the dialogs and share-report request used around playback and purchase. The
 * date helpers share parse, which accepts only yyyy-MM-dd HH:mm:ss text and otherwise returns
 * null. Each of them then falls back to the input text, or an empty string for null. The methods
 * keep no state.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogue;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogueChild;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.DownloadManager;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.HintDialogUtils;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.orhanobut.dialogplus.DialogPlus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 课程相关的工具方法: 时间与大小格式化, 目录查找, 缓存文件, 流量提示与分享记录
 */
public class CourseUtils {

    /**
     * The only server time format the parsers accept.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 播放时长, 毫秒转为 mm:ss, 超过一小时为 HH:mm:ss
     */
    public static String getPlayTime(long millis) {
        // Negative input is clamped to 0. Example: 3725000 ms is 3725 s, which gives 1 hour, 2
        // minutes and 5 seconds, shown as 01:02:05; 125000 ms gives 02:05.
        long seconds = Math.max(0, millis / 1000);
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        seconds = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * 留言时间: 刚刚, x分钟前, x小时前, 今年内为 MM-dd HH:mm, 更早为 yyyy-MM-dd
     */
    public static String getLeaveMessageTime(String gmtCreate) {
        Date date = parse(gmtCreate);
        // Unparseable text is shown as received; null becomes an empty string.
        if (date == null) {
            return gmtCreate == null ? "" : gmtCreate;
        }
        // A time in the future gives a negative span and falls into the first branch.
        long span = System.currentTimeMillis() - date.getTime();
        if (span < 60 * 1000L) {
            return "刚刚";
        }
        if (span < 60 * 60 * 1000L) {
            // Whole minutes, rounded down: a span of 150000 ms shows 2.
            return span / (60 * 1000L) + "分钟前";
        }
        if (span < 24 * 60 * 60 * 1000L) {
            // Whole hours, rounded down: 5400000 ms (90 minutes) shows 1.
            return span / (60 * 60 * 1000L) + "小时前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // Beyond a day, the calendar year decides the format, so even a two-day-old message from
        // the previous year shows the full date.
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * 去掉秒: yyyy-MM-dd HH:mm
     */
    public static String subtimesecond(String time) {
        Date date = parse(time);
        return date == null ? (time == null ? "" : time) : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * 去掉年与秒: MM-dd HH:mm
     */
    public static String subtimesecondtwo(String time) {
        Date date = parse(time);
        return date == null ? (time == null ? "" : time) : new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            // A fresh formatter is created per call, because SimpleDateFormat keeps mutable state
            // and cannot be shared across threads.
            return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getCoursePrice(double price) {
        // Prefixes the yuan sign to the text from PriceFormatUtils.
        return "¥" + PriceFormatUtils.formatDoubleData(price);
    }

    /**
     * 字节数转为合适的单位, 如 1536 为 1.50KB
     */
    public static String byte2FitMemorySize(long byteNum) {
        // Negative sizes show as 0B.
        if (byteNum < 0) {
            return "0B";
        } else if (byteNum < 1024) {
            return byteNum + "B";
        } else if (byteNum < 1024 * 1024) {
            // Locale.getDefault() decides the decimal mark, so some locales show 1,50KB.
            return String.format(Locale.getDefault(), "%.2fKB", byteNum / 1024.0);
        } else if (byteNum < 1024 * 1024 * 1024) {
            // 1024 * 1024 * 1024 is 1073741824 and still fits in an int, so the bound is exact;
            // 5242880 bytes shows as 5.00MB.
            return String.format(Locale.getDefault(), "%.2fMB", byteNum / 1048576.0);
        }
        return String.format(Locale.getDefault(), "%.2fGB", byteNum / 1073741824.0);
    }

    /**
     * 富文本内容包成可在 WebView 中自适应宽度的页面
     */
    public static String getHtmlCode(String body) {
        // The viewport and the image rule keep wide images inside the screen width; a null body
        // gives an empty page body.
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;padding:0;word-wrap:break-word;}</style>"
                + "</head><body>" + (body == null ? "" : body) + "</body></html>";
    }

    /**
     * 序列化后再读回, 得到互不影响的副本
     */
    public static Object deepCopy(Serializable object) {
        // Works only if every object reached from the argument is serializable. Any failure, such
        // as a non-serializable field, is printed and gives null, so callers must check for null
        // and cast the result.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 课程目录(一级目录与其展开的二级目录)中查找章节
     *
     * @return {一级目录在列表中的位置, 章节在其二级目录中的位置}, 找不到时为 {-1, -1}
     */
    public static int[] getIndexByCourseList(int courseCatalogueId, List<MultiItemEntity> data) {
        // Only catalogue parent entries are searched and other items are skipped; i counts all
        // items, so it is the parent's position in the flat list.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                MultiItemEntity item = data.get(i);
                if (item instanceof CourseDetail.CourseDetailBean.CourseCatalogueParentListBean) {
                    List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> children =
                            ((CourseDetail.CourseDetailBean.CourseCatalogueParentListBean) item).getSubItems();
                    for (int j = 0; children != null && j < children.size(); j++) {
                        if (children.get(j).courseCatalogueId == courseCatalogueId) {
                            // If an id appears twice, the first match wins.
                            return new int[]{i, j};
                        }
                    }
                }
            }
        }
        // {-1, -1} also covers a null list.
        return new int[]{-1, -1};
    }

    /**
     * 视频目录中查找章节, 返回值同 getIndexByCourseList
     */
    public static int[] getIndexByVideoList(int courseCatalogueId, List<MultiItemEntity> data) {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                MultiItemEntity item = data.get(i);
                // Same walk as above, but over the video catalogue's parent and child types.
                if (item instanceof VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean) {
                    List<VideoCatalogueChild.CourseCatalogueChildrenListBean> children =
                            ((VideoCatalogue.CatalogueItemVoBean.CatalogueParentItemVoListBean) item).getSubItems();
                    for (int j = 0; children != null && j < children.size(); j++) {
                        if (children.get(j).courseCatalogueId == courseCatalogueId) {
                            return new int[]{i, j};
                        }
                    }
                }
            }
        }
        return new int[]{-1, -1};
    }

    /**
     * 章节缓存文件: 应用外部文件目录下 jiayi/课程名/章节名
     */
    public static File getJiayiChacheFile(Context context, String courseName, String catalogueName) {
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files directory is then used instead.
        File root = context.getExternalFilesDir("jiayi");
        if (root == null) {
            root = new File(context.getFilesDir(), "jiayi");
        }
        // Slashes and backslashes become underscores so a name cannot add directory levels, e.g.
        // "A/B" becomes "A_B"; a null name becomes the text "null".
        File dir = new File(root, String.valueOf(courseName).replaceAll("[/\\\\]", "_"));
        // Only the course directory is created; the returned chapter file is not created here.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, String.valueOf(catalogueName).replaceAll("[/\\\\]", "_"));
    }

    /**
     * 章节的任一清晰度已缓存到本地
     */
    public static boolean isHaveLocal(Activity activity, VideoCatalogueChild.CourseCatalogueChildrenListBean chapter) {
        if (chapter == null || chapter.playAddressVoList == null) {
            return false;
        }
        for (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean address : chapter.playAddressVoList) {
            // For a finished download whose file exists this is the local path, otherwise the URL;
            // the existence check below then decides.
            String path = DownloadManager.getVideoPlayAddress(activity, address.videoUrl);
            if (FileUtils.isFileExists(path)) {
                // One cached quality is enough.
                return true;
            }
        }
        return false;
    }

    /**
     * 移动网络提示弹框, 点击按钮后关闭
     *
     * @param onCancel 取消, 可为 null
     * @param onCommit 继续
     */
    public static DialogPlus getWifiDialog(Context context, final View.OnClickListener onCancel, final View.OnClickListener onCommit) {
        // Reuses the study-card dialog layout, replacing its title, message and button texts.
        View view = View.inflate(context, R.layout.dialog_buy_study_card, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvCommit = (TextView) view.findViewById(R.id.tv_commit);
        tvTitle.setText("提示");
        tvContent.setText("当前为非WiFi网络，继续将使用移动数据流量，是否继续？");
        tvCancel.setText("取消");
        tvCommit.setText("继续");
        // Not cancelable, so the back key and outside touches do not close it; only the two
        // buttons do.
        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentBackgroundResource(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setHeader(view)
                .setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1))
                .setCancelable(false)
                .create();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs; a null callback just closes it.
                dialog.dismiss();
                if (onCancel != null) {
                    onCancel.onClick(v);
                }
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onCommit != null) {
                    onCommit.onClick(v);
                }
            }
        });
        return dialog;
    }

    /**
     * Builds and shows the dialog in one step; the dialog instance is not returned.
     */
    public static void showWifiDialog(Activity activity, View.OnClickListener onCancel, View.OnClickListener onCommit) {
        getWifiDialog(activity, onCancel, onCommit).show();
    }

    /**
     * 购买学习卡成功后, 提示去使用学习卡学习该课程
     */
    public static void dialogBuyStudyCard(final Activity activity, String productName) {
        // A null product name shows empty title marks 《》.
        HintDialogUtils.showDialog(activity, "购买成功",
                "学习卡已放入\"我的学习卡\"，使用后即可学习《" + (productName == null ? "" : productName) + "》",
                "稍后", "去使用", new HintDialogUtils.DialogCallBack() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onCommit() {
                        // Only the confirm button acts, opening the study-card screen through
                        // JiaYiIntentUtils; cancel just closes the dialog.
                        JiaYiIntentUtils.enterIntoMyLearningCard(activity);
                    }
                });
    }

    /**
     * 分享成功后记录分享
     */
    public static void sharedSucced(BaseIView view) {
        // Reports a completed share through the course API; success and failure are both ignored.
        BaseEmptySubscriber subscriber = BaseRetrofit.jiayi().shareSucceed()
                .compose(BaseRxSchedulers.<BaseEntity>io_main())
                .subscribeWith(new BaseEmptySubscriber() {
                    @Override
                    public void onSuccess(String msg) {
                    }

                    @Override
                    public void onFailure(Throwable e, String msg, String code) {
                    }
                });
        // Handing the subscriber to the view lets it be disposed together with the view's other
        // requests.
        view.addDisposable(subscriber);
    }
}
