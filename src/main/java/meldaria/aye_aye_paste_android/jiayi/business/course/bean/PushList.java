/*
 * Describes a push or ad slot: the outer object holds one UserPushVoBean, which names the display
 * position, says whether to show it and carries a PushVoBean with the image, link and linked
 * product.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

public class PushList {

    public UserPushVoBean userPushVo;

    public static class UserPushVoBean {

        //首页轮播广告位，首页弹窗广告位，视频播放详情页面弹窗广告位, 页面弹窗广告位
        public String positionCode;
        public String positionName;
        /**
         * Whether the slot is shown; it is kept apart from the push content itself.
         */
        public boolean isShow;

        public PushVoBean pushVo;

        public static class PushVoBean {

            public int pushId;
            public String pushName;
            public String imgUrl;
            public int pushType; // 1无效果 2视频播放链接 3网页链接
            /**
             * How this link is used depends on pushType.
             */
            public String linkUrl;
            public String pushContent;
            public String orderNo;

            public int productId;
            public int productType;
            public String description;
            public int pushPositionId;
            public int courseType;//1直播  2录播


        }
    }
}
