/*
 * Lists a shop's recommended projects, each pairing an itemsId with a banner path.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.io.File;
import java.util.List;

/**
 * <p>
 * 推荐的项目
 */

public class AddRecommendProjectBean {


    /**
     * shopId : 20
     * itemsRecommendList : [{"itemsId":2,"bannerPath":"01.jpg"},{"itemsId":3,"bannerPath":"02.jpg"}]
     */

    public int shopId;
    public List<ItemsRecommendListBean> itemsRecommendList;

    /**
     * Along with the two request fields, each entry carries display and local-image state: name,
     * load status, file path, File, a loading flag and a checked flag.
     */
    public static class ItemsRecommendListBean {
        /**
         * itemsId : 2
         * bannerPath : 01.jpg
         */
        public int itemsId;
        public String bannerPath;

        /**
         * These fields sit beside itemsId and bannerPath; the code here sets none of them.
         */
        public String projectName;
        // 当前加载状态(默认0, 加载中1, 加载失败2, 加载成功4)
        public int loadStatus;
        // 本地路径
        public String filePath; // /storage/emulated/0/DCIM/Screenshots/11111.jpg
        // 对应管理
        public File picFile;
        // 是否正在加载
        public boolean isLoading;
        /**
         * A plain boolean that defaults to false until set.
         */
        public boolean isChecked;
    }
}
