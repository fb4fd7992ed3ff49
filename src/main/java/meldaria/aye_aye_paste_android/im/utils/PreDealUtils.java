/*
 * Static helpers shared by the chat screens. They fill values from the logged-in user's profile
 * held by UserLoginManager, cache dp sizes converted from dimension resources, normalize image
 * addresses and route image loads through ImageLoader2 with a fallback image, filter or sort
 * contact and member lists by a search string, start downloads for search results, and show or
 * dismiss dialogs and popups. Every with* method reads the same login bean at call time and
 * returns its argument unchanged when no user is logged in. Every filter method works the same
 * way: it snapshots the source, appends matches to a list the caller owns, and returns how many it
 * appended.
 */
package meldaria.aye_aye_paste_android.im.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.LoginBean;
import meldaria.aye_aye_paste_android.app.constants.AppPaths;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.im.bean.FriendBean;
import meldaria.aye_aye_paste_android.im.bean.GagUserBean;
import meldaria.aye_aye_paste_android.im.bean.GroupListBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberBean;
import meldaria.aye_aye_paste_android.im.bean.GroupMemberListAddBean;
import meldaria.aye_aye_paste_android.im.bean.NewFriendBean;
import meldaria.aye_aye_paste_android.im.bean.PhoneContactBean;
import meldaria.aye_aye_paste_android.im.bean.item.MediaItem;
import meldaria.aye_aye_paste_android.im.bean.item.RecentChatItem;
import meldaria.aye_aye_paste_android.im.bean.item.SearchPicItem;
import meldaria.aye_aye_paste_android.im.utils.dev.ImDevTools;
import meldaria.aye_aye_paste_android.im.utils.dev.down.DownCallManager;
import meldaria.aye_aye_paste_android.im.utils.im.SortKeyUtils;

import app.sort.GroupMemberComparator;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import dev.utils.common.DevCommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreDealUtils {
  private static final String TAG = "PreDealUtils";

  /**
   * -1 marks a value not yet computed. After the first call to the matching getter, the stored dp
   * value is returned without touching Resources again.
   */
  private static int dp100Cache = -1, dp80Cache = -1, dp84Cache = -1;

  /**
   * 附加自己的省份代码; 提供一个备用默认值
   *
   * @param ProvinceId 省份代码
   * @return 带省份ID的
   */
  public static String withProvinceId(String ProvinceId) {
    // The login bean is read on each call, so the result follows the current login. toCheckValue
    // gets the argument as its fallback and the user's value as the preferred one, the same
    // argument order that getImageUrlOrDefault uses with its default.
    LoginBean sBean = UserLoginManager.INSTANCE.loginBean;
    if (sBean != null)
      return DevCommonUtils.toCheckValue(ProvinceId, sBean.getProvinceID());
    return ProvinceId;
  }
  public static int getDp100() {
    // getDimension returns pixels already scaled for the screen density, so px2dp converts back to
    // dp; for example, 150px on a screen with density 3.0 gives 50.
    if (dp100Cache == -1) {
      Resources resources = BaseApplication.getAppContext().getResources();
      float px = resources.getDimension(R.dimen.x100);
      int dp = SizeUtils.px2dp(px); // 转成dp返回
      dp100Cache = dp;
      return dp;
    }
    return dp100Cache;
  }
  public static int getDp80() {
    // Same lazy caching as getDp100, for the x80 dimension.
    if (dp80Cache == -1) {
      Resources resources = BaseApplication.getAppContext().getResources();
      float px = resources.getDimension(R.dimen.x80);
      int dp = SizeUtils.px2dp(px); // 转成dp返回
      dp80Cache = dp;
      return dp;
    }
    return dp80Cache;
  }
  public static int getDp84() {
    // Same lazy caching as getDp100, for the x84 dimension that the default image loaders use as
    // their size.
    if (dp84Cache == -1) {
      Resources resources = BaseApplication.getAppContext().getResources();
      float px = resources.getDimension(R.dimen.x84);
      int dp = SizeUtils.px2dp(px); // 转成dp返回
      dp84Cache = dp;
      return dp;
    }
    return dp84Cache;
  }

  /**
   * 附加自己的性别; 提供一个备用默认值
   *
   * @param Sex 性别
   * @return 带性别的
   */
  public static String withSex(String Sex) {
    // Same preference pattern as withProvinceId, using the user's sex.
    LoginBean sBean = UserLoginManager.INSTANCE.loginBean;
    if (sBean != null)
      return DevCommonUtils.toCheckValue(Sex, sBean.getSex());
    return Sex;
  }

  /**
   * 附加自己的背景图片; 提供一个备用默认值
   *
   * @param BackgroundPicture 背景图片
   * @return 带背景图片的
   */
  public static String withBackgroundPicture(String BackgroundPicture) {
    // Same preference pattern, using the user's background picture.
    LoginBean sBean = UserLoginManager.INSTANCE.loginBean;
    if (sBean != null)
      return DevCommonUtils.toCheckValue(BackgroundPicture, sBean.getBackgroundPicture());
    return BackgroundPicture;
  }

  /**
   * 附加自己的头像; 提供一个备用默认值
   *
   * @param HeadImg 头像
   * @return 带头像的
   */
  public static String withUserHeadImg(String HeadImg) {
    // Same preference pattern, using the user's head image.
    LoginBean sBean = UserLoginManager.INSTANCE.loginBean;
    if (sBean != null)
      return DevCommonUtils.toCheckValue(HeadImg, sBean.getUserHeadImg());
    return HeadImg;
  }

  /**
   * 附加自己的名字; 提供一个备用默认值
   *
   * @param UserName 名字
   * @return 带名字的
   */
  public static String withUserName(String UserName) {
    // Same preference pattern, using the user's name.
    LoginBean sBean = UserLoginManager.INSTANCE.loginBean;
    if (sBean != null)
      return DevCommonUtils.toCheckValue(UserName, sBean.getUserName());
    return UserName;
  }

  /**
   * 附加自己的类型; 提供一个备用默认值
   *
   * @param UserType 类型
   * @return 带类型的
   */
  public static String withUserType(String UserType) {
    // Same preference pattern, using the user's type.
    LoginBean sBean = UserLoginManager.INSTANCE.loginBean;
    if (sBean != null)
      return DevCommonUtils.toCheckValue(UserType, sBean.getUserType());
    return UserType;
  }

  /**
   * 判断Activity是否正在结束
   *
   * @param atx 需要判断的Activity
   * @return
   */
  public static boolean isActivityFinishing(Activity atx) {
    // A null Activity counts as not finishing.
    return atx != null ? atx.isFinishing() : false;
  }
  public static boolean isContextFinishing(Context context) {
    try {
      // The cast throws for any Context that is not an Activity, such as the application context;
      // the catch turns that into false, as happens for null.
      return context != null ? ((Activity)context).isFinishing() : false;
    } catch (Exception e) {}
    return false;
  }

  /**
   * 是否http链接
   * @param imgAddress
   * @return
   */
  public static boolean isHttpUrl(String imgAddress) {
    return !TextUtils.isEmpty(imgAddress) && imgAddress.toLowerCase().startsWith("http");
  }

  /**
   * 手动下载搜索到的图片和视频
   * @param list
   */
  public static void downloadSearchPics(List<SearchPicItem> list) {
    int length = list.size();
    for (int i = 0; i < length; i++) {
      // Each item has its own try, so a failure on one entry, such as a video item without
      // videoInfoItem, is skipped and the loop goes on to the next.
      try {
        SearchPicItem item = list.get(i);
        if (item.isVideo) {
          File filePath = new File(ImDevTools.getInstance().getVideoPath(item.videoInfoItem.getVideoName(), ".mp4"));
          // When a copy already sits in the download folder under its md5 name, nothing starts.
          // Otherwise a local video file found through ImDevTools feeds a cached download, and the
          // remote videoUrl is fetched only when no local file exists.
          File tempFile = new File(AppPaths.DOWNLOAD_VIDEO_DIR + item.md5FileName);
          //如果存在于默认的下载文件夹则不需要下载
          if (!tempFile.exists()) {
            //本地存在视频文件
            if (filePath.exists()) {
              //如果这个文件没有被下载才去进行下载
              if (!DownCallManager.INSTANCE.isDownloading(item.md5FileName)) {
                DownCallManager.INSTANCE.startCachedDownload(item.md5FileName, filePath.getAbsolutePath(), true, false);
              }
            }
            else {
              DownCallManager.INSTANCE.startDownload(item.md5FileName, item.videoUrl, true, false);
            }
          }
        } else {
          String scResAddress = item.scResAddress;
          // Pictures are loaded through Glide as a bitmap. Glide delivers onResourceReady on the
          // main thread, so the save runs on a new thread to keep file writing off the UI thread.
          Glide.with(BaseApplication.getAppContext()).asBitmap().load(scResAddress).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
              Runnable runnable = new Runnable() {
                @Override
                public void run() {
                  AppHelper.saveBitmapWithToast(BaseApplication.getAppContext(), resource, false);
                }
              };
              new Thread(runnable).start();
            }
          });
        }
      } catch (Exception e) {}
    }
  }

  /**
   * 对于增加群成员时候的 排序问题
   * @param list
   */
  public static List<GroupMemberListAddBean.AllBean> sortGroupMembers(List<GroupMemberListAddBean.AllBean> list) {
    // A new list is built instead of sorting the input in place. The sort key is still written
    // into the same bean objects, so the caller's beans change too, and a bean whose key
    // computation throws is left out of the result.
    List copy = new ArrayList();
    int length = DevCommonUtils.length(list);
    for (int i = 0; i < length; i++) {
      try {
        GroupMemberListAddBean.AllBean b = list.get(i);
        int sortKey = SortKeyUtils.getGroupMemberAddSortKey(b);
        b.setPingyinSort(sortKey);
        copy.add(b);
      } catch (Exception e) {}
    }
    // Sorting runs only after every kept bean has had its key assigned in the loop above.
    Collections.sort(copy, new GroupMemberComparator());
    return copy;
  }

  /**
   * 统一加上图片域名
   * @param requestImgRes
   * @return
   */
  public static String normalizeImageUrl(String requestImgRes) {
    // Null comes back as null. Otherwise the image host prefix is applied through
    // addPrefixIfRelative, and that result is kept only if MediaItem.isHttpRes accepts it; if not,
    // the original string is returned untouched.
    if (requestImgRes != null) {
      String fullImgRes = DevCommonUtils.addPrefixIfRelative(requestImgRes, "http://img.example/");
      if (MediaItem.isHttpRes(fullImgRes)) {
        return fullImgRes;
      }
    }
    return requestImgRes;
  }

  public static void loadUserImage(Context ctx, ImageView imageView, String requestImgRes) {
    // Uses the default user image as the fallback and the cached x84 dp value as the load size.
    loadImageInternal(ctx, imageView, requestImgRes, "http://img.example/APPFiles/DefaultImg/UserImage.png", true, getDp84());
  }

  public static void loadUserImageWithSize(Context ctx, ImageView imageView, String requestImgRes, int imgSize) {
    loadImageInternal(ctx, imageView, requestImgRes, "http://img.example/APPFiles/DefaultImg/UserImage.png", true, imgSize);
  }

  public static void loadImageWithDefault(Context ctx, ImageView imageView, String requestImgRes, String defaultRes) {
    loadImageInternal(ctx, imageView, requestImgRes, defaultRes, true, getDp84());
  }
  public static void loadImageWithDefaultAndSize(Context ctx, ImageView imageView, String requestImgRes, String defaultRes, int imgSize) {
    loadImageInternal(ctx, imageView, requestImgRes, defaultRes, true, imgSize);
  }
  public static void loadDefaultUserImage(Context ctx, ImageView imageView, String requestImgRes) {
    // Passing false and -1 forces the unsized load path.
    loadImageInternal(ctx, imageView, requestImgRes, "http://img.example/APPFiles/DefaultImg/UserImage.png", false, -1);
  }
  /**
   * 统一加载User图片
   *
   * @param ctx
   * @param imageView
   * @param requestImgRes
   * @param checkDefaultSize 是否需要检查imgSize
   * @param imgSize
   */
  public static void loadImageInternal(Context ctx, ImageView imageView, String requestImgRes, String defaultRes, boolean checkDefaultSize, int imgSize) {
    // Any Throwable from loading is swallowed, so a failed image load never reaches the calling
    // view code.
    try {
      // A null or empty address is replaced by defaultRes, so the view shows the fallback image
      // instead of nothing.
      requestImgRes = TextUtils.isEmpty(requestImgRes) ? defaultRes : requestImgRes;
      int fitSize = 0;
      // The sized load runs only when asked for and when the size is positive. A caller that
      // passes 0 or less falls through to the plain load, with 0 by 0 and a null last argument.
      if (checkDefaultSize && imgSize > 0) {
        ImageLoader2.getInstance().loadWithSize(ctx, requestImgRes, imageView, imgSize);
      } else {
        ImageLoader2.getInstance().load(ctx, requestImgRes, imageView, fitSize, fitSize, null);
      }
    } catch (Throwable e) {}
  }

  /**
   * 统一关闭dialog
   *
   * @param dialog
   */
  public static void dismissDialog(Dialog dialog) {
    // Null is ignored, and only a dialog that is currently showing gets dismissed.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  /**
   * 统一关闭dialog
   *
   */
  public static void dismissDialogs(Dialog... dialogs) {
    // Null or empty varargs return at once. Null entries are skipped and only showing dialogs are
    // dismissed, so the array may mix open, closed and absent dialogs.
    if (dialogs == null || dialogs.length == 0) {
      return;
    }
    for (Dialog dialog : dialogs) {
      if (dialog != null && dialog.isShowing()) {
        dialog.dismiss();
      }
    }
  }

  /**
   * 统一关闭popupWindow
   *
   * @param pow
   */
  public static void dismissPopup(PopupWindow pow) {
    // Null is ignored, and only a popup that is showing gets dismissed.
    if (pow != null && pow.isShowing()) {
      pow.dismiss();
    }
  }

  /**
   * 统一关闭popupWindow
   *
   * @param pows
   */
  public static void dismissPopups(PopupWindow... pows) {
    // Same handling as dismissDialogs, applied to popups.
    if (pows == null || pows.length == 0) {
      return;
    }
    for (PopupWindow pow : pows) {
      if (pow != null && pow.isShowing()) {
        pow.dismiss();
      }
    }
  }

  /**
   * 通过通过provinceid代码获取省份
   *
   * @param ctx
   * @param provinceID
   */
  public static String getProvinceName(Context ctx, String provinceID, String defaultProvinceName) {
    // Null returns the caller's default, while the placeholder values "", "未知", "-1" and "0"
    // return "未知" instead.
    if (provinceID == null)
      return defaultProvinceName;

    try {
      if ("".equals(provinceID) || provinceID.equals("未知") || provinceID.equals("-1") || provinceID.equals("0")) {
        return "未知";
      } else {
        try {
          // Otherwise the ID indexes the provinces string array, after one literal code is mapped
          // to "其他" before indexing; for example, "3" returns element 3. A non-numeric ID, or one
          // outside the array, throws, is printed, and yields the default.
          String[] stringArray = ctx.getResources().getStringArray(R.array.provinces);
          if ("4832".equals(provinceID)) {
            return "其他";
          }
          return stringArray[Integer.parseInt(provinceID)];
        } catch (Exception e) {
          e.printStackTrace();
          return defaultProvinceName;
        }
      }
    } catch (Exception e) {
      return defaultProvinceName;
    }
  }

  /**
   * 高亮文字
   *
   * @param text
   * @param keyword1
   * @return
   */
  public static String highlightKeyword(String text, String keyword1) {
    try {
      // keyword1 is matched as literal text, so characters such as '.' or '(' match themselves.
      // A null argument lands in the catch and returns text as it was.
      return text.replace(keyword1, "<font color=\"#29CDA0\">" + keyword1 + "</font>");
    } catch (Exception e) {
      return text;
    }
  }

  /**
   * 显示转圈，原先的弹框
   *
   * @param ctx     一般直接用this
   * @param title   转圈上面显示的提示文字
   * @param message 转圈上面的提示文字
   */
  public static ProgressDialog showProgressDialog(Context ctx, String title, String message) {
    // Passes a 10000 ms timeout, so the dialog closes itself after 10 seconds unless dismissed
    // earlier.
    return showTimedProgressDialog(ctx, title, message, 10000L);
  }

  /**
   * 显示一个可计时的ProgressDialog
   * @param ctx
   * @param title
   * @param message
   * @param timeoutMillis
   * @return
   */
  public static ProgressDialog showTimedProgressDialog(Context ctx, String title, String message, final long timeoutMillis) {
    // A null context shows nothing and returns null, so callers must check the result.
    if (ctx != null) {

      final ProgressDialog progressDialog = ProgressDialog.show(ctx, title, message);
      // The user cannot cancel it, so the timer thread below is what makes the dialog go away.
      progressDialog.setCancelable(false);

      new Thread(new Runnable() {

        @Override
        public void run() {
          try {
            // An interrupt only ends the wait early; the dismissal still runs afterwards.
            Thread.sleep(timeoutMillis);
          } catch (InterruptedException e) {
          }
          try {
            // Dismissal is posted to the main looper because the dialog belongs to the UI thread.
            // The inner catch prints and absorbs any failure from dismiss.
            if (progressDialog != null)
              new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                  try {
                    progressDialog.dismiss();
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              });
          } catch (Exception e) {
            e.printStackTrace();
          }

        }
      }).start();
      return progressDialog;
    }
    return null;
  }

  /**
   * 显示转圈，原先的弹框，不可取消
   *
   * @param ctx     一般直接用this
   * @param title   转圈上面显示的提示文字
   * @param message 转圈上面的提示文字
   */
  public static ProgressDialog showProgressDialogNoCancel(Context ctx, String title, String message) {
    return showCancelableProgressDialog(ctx, title, message, false);
  }

  /**
   * Unlike showTimedProgressDialog, nothing dismisses this dialog automatically and ctx is not
   * checked for null; the caller must close it.
   */
  public static ProgressDialog showCancelableProgressDialog(Context ctx, String title, String message, boolean cancelable) {
    ProgressDialog pdDialog;

    pdDialog = ProgressDialog.show(ctx, title, message);
    pdDialog.setCancelable(cancelable);
    return pdDialog;
  }

  /**
   * 筛选新的朋友
   *
   * @param srcList
   * @param List
   * @param search
   */
  public static int filterNewFriends(List<NewFriendBean> srcList, List<NewFriendBean> List, String search) {
    // The loop reads a snapshot of srcList, so the destination may be the same list as the source
    // without the loop seeing the entries it appends. Matches are appended and the destination is
    // never cleared, so the count covers only this call; for example, 5 entries with 2 matching
    // append 2 and return 2.
    int cnt = 0;
    List<NewFriendBean> copy = new ArrayList<>(srcList);
    int length = copy.size();
    for (int i = 0; i < length; i++) {
      NewFriendBean b = copy.get(i);
      if (DevCommonUtils.isContains(true, search, b.getUserName(), b.getNickName(), b.getLaiaiNumber())) {
        List.add(b);
        cnt++;
      }
    }
    return cnt;
  }

  /**
   * 筛选朋友
   *
   * @param srcList
   * @param List
   * @param search
   */
  public static int filterFriends(List<FriendBean> srcList, List<FriendBean> List, String search) {
    // Same pattern as filterNewFriends. A friend matches when isContains finds the search in the
    // nickname, user name, remark or getLaiaiNumber value.
    int cnt = 0;
    List<FriendBean> copy = new ArrayList<>(srcList);
    int length = copy.size();
    for (int i = 0; i < length; i++) {
      FriendBean b = copy.get(i);
      if (DevCommonUtils.isContains(true, search, b.getNickName(), b.getUserName(), b.getRemark(), b.getLaiaiNumber(), b.getLaiaiNumber())) {
        List.add(b);
        cnt++;
      }
    }
    return cnt;
  }

  /**
   * 筛选群聊
   *
   * @param srcList
   * @param List
   * @param search
   */
  public static int filterGroups(List<GroupListBean.AllBean> srcList, List<GroupListBean.AllBean> List, String search) {
    // Same pattern, matching on the group name only.
    int cnt = 0;
    List<GroupListBean.AllBean> copy = new ArrayList<>(srcList);
    int length = copy.size();
    for (int i = 0; i < length; i++) {
      GroupListBean.AllBean b = copy.get(i);
      if (DevCommonUtils.isContains(true, search, b.getGroupName())) {
        List.add(b);
        cnt++;
      }
    }
    return cnt;
  }

  /**
   * 筛选群成员
   *
   * @param srcList
   * @param List
   * @param search
   */
  public static int filterGroupMembers(List<GroupMemberBean> srcList, List<GroupMemberBean> List, String search) {
    // Same pattern, checking both remark fields, the nickname, the user name and getLaiaiNumber.
    int cnt = 0;
    List<GroupMemberBean> copy = new ArrayList<>(srcList);
    int length = copy.size();
    for (int i = 0; i < length; i++) {
      GroupMemberBean b = copy.get(i);
      if (DevCommonUtils.isContains(true, search, b.getRemark(), b.getNickName(), b.getUserName(), b.getUremark(), b.getLaiaiNumber())) {
        List.add(b);
        cnt++;
      }
    }
    return cnt;
  }

  /**
   * 筛选增加群成员
   *
   * @param srcList
   * @param List
   * @param search
   */
  public static int filterGroupMemberListAdd(List<GroupMemberListAddBean.AllBean> srcList, List<GroupMemberListAddBean.AllBean> List, String search) {
    int cnt = 0;

    // Same snapshot-and-append pattern, checking remark, nickname and user name.
    List<GroupMemberListAddBean.AllBean> copy = new ArrayList<>(srcList);
    int length = copy.size();
    for (int i = 0; i < length; i++) {
      GroupMemberListAddBean.AllBean b = copy.get(i);

      if (DevCommonUtils.isContains(true, search, b.getRemark(), b.getNickName(), b.getUserName())) {
        List.add(b);
        cnt++;
      }
    }

    return cnt;
  }

  /**
   * 筛选禁言成员
   *
   * @param srcList
   * @param List
   * @param search
   */
  public static int filterGagUsers(List<GagUserBean.AllBean> srcList, List<GagUserBean.AllBean> List, String search) {
    int cnt = 0;
    // Same pattern for muted members, checking nickname, user name and getLaiaiNumber.
    List<GagUserBean.AllBean> copy = new ArrayList<>(srcList);
    int length = copy.size();
    for (int i = 0; i < length; i++) {
      GagUserBean.AllBean b = copy.get(i);
      if (DevCommonUtils.isContains(true, search, b.getNickName(), b.getUserName(), b.getLaiaiNumber())) {
        List.add(b);
        cnt++;
      }
    }
    return cnt;
  }

  /**
   * 筛选手机联系人
   *
   * @param srcList
   * @param List
   * @param search
   */
  public static int filterPhoneContacts(List<PhoneContactBean.AllBean> srcList, List<PhoneContactBean.AllBean> List, String search) {
    int cnt = 0;
    // Same pattern, where the mobile number is searched alongside the names and getLaiaiNumber.
    List<PhoneContactBean.AllBean> copy = new ArrayList<>(srcList);
    int length = copy.size();
    for (int i = 0; i < length; i++) {
      PhoneContactBean.AllBean b = copy.get(i);

      if (DevCommonUtils.isContains(true, search, b.getNickName(), b.getContactName(), b.getLaiaiNumber(), b.getMobile())) {
        List.add(b);
        cnt++;
      }
    }
    return cnt;
  }

  /**
   * 筛选最近聊天
   *
   * @param srcList
   * @param List
   * @param search
   */
  public static int filterRecentChats(List<RecentChatItem> srcList, List<RecentChatItem> List, String search) {
    int cnt = 0;

    // Same pattern, where a recent chat matches on its displayed name or its target id.
    List<RecentChatItem> copy = new ArrayList<>(srcList);
    int length = copy.size();
    for (int i = 0; i < length; i++) {
      RecentChatItem b = copy.get(i);

      if (DevCommonUtils.isContains(true, search, b.getRcName(), b.getTargetId())) {
        List.add(b);
        cnt++;
      }
    }

    return cnt;
  }

  /**
   * 附加自己的代理级别代码; 提供一个备用默认值
   *
   * @param AgentLevel 代理级别
   * @return 带代理级别的
   */
  public static String withAgentLevel(String AgentLevel) {
    LoginBean sBean = UserLoginManager.INSTANCE.loginBean;
    // Same preference as withProvinceId, written as a conditional expression.
    return sBean != null ? DevCommonUtils.toCheckValue(AgentLevel, sBean.getAgentLevel()) : AgentLevel;
  }

  /**
   * 获取有默认头像的Img: normalizeImageUrl -> 默认头像地址
   * @param userHeadImg 头像
   * @return normalizeImageUrl(requestImgRes) , 为空时返回默认头像地址
   */
  public static String getUserHeadImgOrDefault(String userHeadImg) {
    // The address is normalized first, and an empty result falls back to the default user image
    // address.
    return PreDealUtils.getImageUrlOrDefault(
            userHeadImg, "http://img.example/APPFiles/DefaultImg/UserImage.png");
  }

  /**
   * 获取有默认头像的Img
   * @param requestImgRes 需要优选的地址 1
   * @param defaultRes 2
   * @return 优选1或者2
   */
  public static String getImageUrlOrDefault(String requestImgRes, String defaultRes) {
    // normalizeImageUrl runs before the empty check, so a null input stays null and the default is
    // returned.
    return DevCommonUtils.toCheckValue(defaultRes, normalizeImageUrl(requestImgRes));
  }

  /**
   * 获取来源图标的资源Id
   * @param ctx 上下文
   * @return
   */
  public static int getSourceDrawableId(Context ctx) {
    // Looks up the drawable by name at run time. Resources.getIdentifier returns 0 when no such
    // drawable exists, so callers should check for 0 before using the ID.
    return ctx.getResources().getIdentifier("fromAye",
            "drawable",
            ctx.getPackageName());
  }

  /**
   * 附加自己的账号; 提供一个备用默认值
   *
   * @param accountNumber 账号
   * @return 带账号的
   */
  public static String withAccountNumber(String accountNumber) {
    LoginBean sBean = UserLoginManager.INSTANCE.loginBean;
    // The preferred value is the user's getLaiaiNumber.
    return sBean != null ? DevCommonUtils.toCheckValue(accountNumber, sBean.getLaiaiNumber()) : accountNumber;
  }

  /**
   * 附加自己的昵称，联系人昵称; 备用默认 (如果第一个为空情况下，设置第二个)
   *
   * @param nickName 昵称
   * @return
   */
  public static String withNickNameAndUserName(String nickName) {
    LoginBean sBean = UserLoginManager.INSTANCE.loginBean;
    // Tries the user's nickname, then the user name, and falls back to the argument only when both
    // are empty.
    return sBean != null ? DevCommonUtils.toCheckValues(nickName, sBean.getNickName(), sBean.getUserName()) : nickName;
  }

  /**
   * 附加手机号码
   *
   * @param mobile 手机号码
   * @return
   */
  public static String withMobile(String mobile) {
    LoginBean sBean = UserLoginManager.INSTANCE.loginBean;
    // Same preference pattern, using the user's mobile number.
    return sBean != null ? DevCommonUtils.toCheckValue(mobile, sBean.getMobile()) : mobile;
  }

  /**
   * 附加昵称
   *
   * @param nickName 昵称
   * @return
   */
  public static String withNickName(String nickName) {
    LoginBean sBean = UserLoginManager.INSTANCE.loginBean;
    // Same preference pattern, with the nickname alone and no user-name step.
    return sBean != null ? DevCommonUtils.toCheckValue(nickName, sBean.getNickName()) : nickName;
  }
}
