/*
 * Represents one post in a circle feed as a large set of String fields plus nested objects: a
 * recommended-ad object, a list of comment snippets, a list of picture entries and a list of like
 * entries. Every class here only stores values through getters and setters; none computes,
 * validates or converts anything, so counts, flags and times stay raw text. The outer class and
 * each nested class implement Serializable, so an instance can be written out with its whole
 * object graph, including the product list inside the ad.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes. Each computed value therefore
 * changes whenever fields or public methods change, and previously serialized posts then fail to
 * deserialize.
 */
public class CommendBean implements Serializable {

    /**
     * All String fields start null and nothing in the class fills in defaults, so any getter can
     * return null when the source did not set it.
     */
    private String AddTime;
    private String AgentLevel;
    private String BrowseCount;
    private String CircleContent;
    private String CircleID;
    /**
     * Nine separate picture fields exist next to CirclePicList and nothing in this class links
     * them, so setting one does not update the others or the list.
     */
    private String CirclePic;
    private String CirclePic2;
    private String CirclePic3;
    private String CirclePic4;
    private String CirclePic5;
    private String CirclePic6;
    private String CirclePic7;
    private String CirclePic8;
    private String CirclePic9;
    /**
     * CircleShareCount and BrowseCount are also text, so an increment must parse the value, add to
     * it and write it back through the setter.
     */
    private String CircleShareCount;
    private String CircleTopic;
    /**
     * The Is-prefixed fields are Strings, not booleans, so tests against them are string
     * comparisons and a null value must be handled before comparing.
     */
    private String IsCircleAd;
    private String IsCireleLike;
    private String IsFriends;
    private String IsMore;
    private String IsPublic;
    private String IsShowAdd;
    private String IsTop;
    private String IsTopicTop;
    private String Mobile;
    private String NickName;
    private String ProvinceID;
    private String Remark;
    private String Sex;
    private String UserHeadImg;
    private String UserID;
    private String UserName;
    /**
     * LibraryIcon and libraryIcon are two distinct fields that differ only in the case of the
     * first letter. Each has its own getter and setter, and a value set on one never appears in
     * the other.
     */
    private String LibraryIcon;
    private String libraryIcon;
    /**
     * The type resolves to the nested CommendBean.CircleRecommendAdBean declared below, not the
     * top-level class of the same name in this package, because a member type shadows a package
     * type inside its enclosing class.
     */
    private CircleRecommendAdBean CircleRecommendAd;
    /**
     * Null until set. The setter keeps the caller's list reference and the getter returns it, so
     * changes made through either side are shared.
     */
    private List<ListCircleCommentsTopBean> ListCircleCommentsTop;
    /**
     * Declared as ArrayList rather than List, so setCirclePicList accepts only an ArrayList and
     * callers get ArrayList methods directly.
     */
    private ArrayList<CirclePicListBean> CirclePicList;
    private List<ListCireleLikeTOPBean> ListCireleLikeTOP;
    private String laiaiNumber;
    /**
     * CommentsCount and LikeCount are text and are independent of the sizes of
     * ListCircleCommentsTop and ListCireleLikeTOP; nothing here keeps them in step.
     */
    private String CommentsCount;
    private String LikeCount;

    public String getAddTime() {
        return AddTime;
    }

    public String getAgentLevel() {
        return AgentLevel;
    }

    public String getBrowseCount() {
        return BrowseCount;
    }

    public String getCircleContent() {
        return CircleContent;
    }

    public String getCircleID() {
        return CircleID;
    }

    public String getCirclePic() {
        return CirclePic;
    }

    public String getCirclePic2() {
        return CirclePic2;
    }

    public String getCirclePic3() {
        return CirclePic3;
    }

    public String getCirclePic4() {
        return CirclePic4;
    }

    public String getCirclePic5() {
        return CirclePic5;
    }

    public String getCirclePic6() {
        return CirclePic6;
    }

    public String getCirclePic7() {
        return CirclePic7;
    }

    public String getCirclePic8() {
        return CirclePic8;
    }

    public String getCirclePic9() {
        return CirclePic9;
    }

    public String getCircleShareCount() {
        return CircleShareCount;
    }

    public String getCircleTopic() {
        return CircleTopic;
    }

    public String getIsCircleAd() {
        return IsCircleAd;
    }

    public String getIsCireleLike() {
        return IsCireleLike;
    }

    public String getIsFriends() {
        return IsFriends;
    }

    public String getIsMore() {
        return IsMore;
    }

    public String getIsPublic() {
        return IsPublic;
    }

    public String getIsShowAdd() {
        return IsShowAdd;
    }

    public String getIsTop() {
        return IsTop;
    }

    public String getIsTopicTop() {
        return IsTopicTop;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getNickName() {
        return NickName;
    }

    public String getProvinceID() {
        return ProvinceID;
    }

    public String getRemark() {
        return Remark;
    }

    public String getSex() {
        return Sex;
    }

    public String getUserHeadImg() {
        return UserHeadImg;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getLibraryIcon() {
        return LibraryIcon;
    }

    /**
     * Lower-case accessor for the lower-case field. It returns a different value from
     * getLibraryIcon whenever the two fields were set differently.
     */
    public String getlibraryIcon() {
        return libraryIcon;
    }

    /**
     * Returns the nested ad type, so code holding the top-level CircleRecommendAdBean cannot pass
     * it to setCircleRecommendAd without copying the fields across.
     */
    public CircleRecommendAdBean getCircleRecommendAd() {
        return CircleRecommendAd;
    }

    public List<ListCircleCommentsTopBean> getListCircleCommentsTop() {
        return ListCircleCommentsTop;
    }

    public ArrayList<CirclePicListBean> getCirclePicList() {
        return CirclePicList;
    }

    /**
     * Returns the stored like list or null, so callers iterating it must check for null first.
     */
    public List<ListCireleLikeTOPBean> getListCireleLikeTOP() {
        return ListCireleLikeTOP;
    }

    public String getLaiaiNumber() {
        return laiaiNumber;
    }

    public String getCommentsCount() {
        return CommentsCount;
    }

    public String getLikeCount() {
        return LikeCount;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public void setAgentLevel(String AgentLevel) {
        this.AgentLevel = AgentLevel;
    }

    public void setBrowseCount(String BrowseCount) {
        this.BrowseCount = BrowseCount;
    }

    public void setCircleContent(String CircleContent) {
        this.CircleContent = CircleContent;
    }

    public void setCircleID(String CircleID) {
        this.CircleID = CircleID;
    }

    public void setCirclePic(String CirclePic) {
        this.CirclePic = CirclePic;
    }

    public void setCirclePic2(String CirclePic2) {
        this.CirclePic2 = CirclePic2;
    }

    public void setCirclePic3(String CirclePic3) {
        this.CirclePic3 = CirclePic3;
    }

    public void setCirclePic4(String CirclePic4) {
        this.CirclePic4 = CirclePic4;
    }

    public void setCirclePic5(String CirclePic5) {
        this.CirclePic5 = CirclePic5;
    }

    public void setCirclePic6(String CirclePic6) {
        this.CirclePic6 = CirclePic6;
    }

    public void setCirclePic7(String CirclePic7) {
        this.CirclePic7 = CirclePic7;
    }

    public void setCirclePic8(String CirclePic8) {
        this.CirclePic8 = CirclePic8;
    }

    public void setCirclePic9(String CirclePic9) {
        this.CirclePic9 = CirclePic9;
    }

    public void setCircleShareCount(String CircleShareCount) {
        this.CircleShareCount = CircleShareCount;
    }

    public void setCircleTopic(String CircleTopic) {
        this.CircleTopic = CircleTopic;
    }

    public void setIsCircleAd(String IsCircleAd) {
        this.IsCircleAd = IsCircleAd;
    }

    public void setIsCireleLike(String IsCireleLike) {
        this.IsCireleLike = IsCireleLike;
    }

    public void setIsFriends(String IsFriends) {
        this.IsFriends = IsFriends;
    }

    public void setIsMore(String IsMore) {
        this.IsMore = IsMore;
    }

    public void setIsPublic(String IsPublic) {
        this.IsPublic = IsPublic;
    }

    public void setIsShowAdd(String IsShowAdd) {
        this.IsShowAdd = IsShowAdd;
    }

    public void setIsTop(String IsTop) {
        this.IsTop = IsTop;
    }

    public void setIsTopicTop(String IsTopicTop) {
        this.IsTopicTop = IsTopicTop;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public void setProvinceID(String ProvinceID) {
        this.ProvinceID = ProvinceID;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public void setUserHeadImg(String UserHeadImg) {
        this.UserHeadImg = UserHeadImg;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setLibraryIcon(String LibraryIcon) {
        this.LibraryIcon = LibraryIcon;
    }

    /**
     * Writes only the lower-case field; setLibraryIcon must be called separately to change the
     * other one.
     */
    public void setlibraryIcon(String libraryIcon) {
        this.libraryIcon = libraryIcon;
    }

    public void setCircleRecommendAd(CircleRecommendAdBean CircleRecommendAd) {
        this.CircleRecommendAd = CircleRecommendAd;
    }

    public void setListCircleCommentsTop(List<ListCircleCommentsTopBean> ListCircleCommentsTop) {
        this.ListCircleCommentsTop = ListCircleCommentsTop;
    }

    /**
     * Stores the given ArrayList as is; passing null removes the picture list, and
     * getCirclePicList then returns null.
     */
    public void setCirclePicList(ArrayList<CirclePicListBean> CirclePicList) {
        this.CirclePicList = CirclePicList;
    }

    public void setListCireleLikeTOP(List<ListCireleLikeTOPBean> ListCireleLikeTOP) {
        this.ListCireleLikeTOP = ListCireleLikeTOP;
    }

    public void setLaiaiNumber(String laiaiNumber) {
        this.laiaiNumber = laiaiNumber;
    }

    public void setCommentsCount(String CommentsCount) {
        this.CommentsCount = CommentsCount;
    }

    public void setLikeCount(String LikeCount) {
        this.LikeCount = LikeCount;
    }

    /**
     * Adds article, product, like, comment-count and share fields and a product list to the fields
     * of the top-level ad class. It is static, so it can be built and serialized without an outer
     * CommendBean.
     */
    public static class CircleRecommendAdBean implements Serializable {

        private String ArticleID;
        private String CircleAdContent;
        private String CircleAdImgUrl;
        private String CircleAdTitle;
        private String CircleAdType;
        private String ClickUrl;
        private String CreateTime;
        private String ClickNum;
        private String CommentCount;
        private String IsAllowShare;
        private String IsLike;
        private String LikeCount;
        private String ProductID;
        private String TopicID;
        /**
         * Null until set. Every element must stay Serializable, because writing the ad writes each
         * product entry too.
         */
        private List<CircleRecommendProductListBean> CircleRecommendProductList;
        private String CircleRecommendProductType;

        public String getArticleID() {
            return ArticleID;
        }

        public String getCircleAdContent() {
            return CircleAdContent;
        }

        public String getCircleAdImgUrl() {
            return CircleAdImgUrl;
        }

        public String getCircleAdTitle() {
            return CircleAdTitle;
        }

        public String getCircleAdType() {
            return CircleAdType;
        }

        public String getClickUrl() {
            return ClickUrl;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getClickNum() {
            return ClickNum;
        }

        public String getCommentCount() {
            return CommentCount;
        }

        public String getIsAllowShare() {
            return IsAllowShare;
        }

        public String getIsLike() {
            return IsLike;
        }

        public String getLikeCount() {
            return LikeCount;
        }

        public String getProductID() {
            return ProductID;
        }

        public String getTopicID() {
            return TopicID;
        }

        /**
         * Returns the live product list, not a copy.
         */
        public List<CircleRecommendProductListBean> getCircleRecommendProductList() {
            return CircleRecommendProductList;
        }

        public String getCircleRecommendProductType() {
            return CircleRecommendProductType;
        }

        /**
         * The parameter differs from the field only in case, so the bare assignment targets the
         * field. Renaming the parameter to match the field exactly would make it assign to itself
         * and leave the field unchanged.
         */
        public void setArticleID(String articleID) {
            ArticleID = articleID;
        }

        public void setCircleAdContent(String CircleAdContent) {
            this.CircleAdContent = CircleAdContent;
        }

        public void setCircleAdImgUrl(String CircleAdImgUrl) {
            this.CircleAdImgUrl = CircleAdImgUrl;
        }

        public void setCircleAdTitle(String CircleAdTitle) {
            this.CircleAdTitle = CircleAdTitle;
        }

        public void setCircleAdType(String CircleAdType) {
            this.CircleAdType = CircleAdType;
        }

        public void setClickUrl(String ClickUrl) {
            this.ClickUrl = ClickUrl;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setClickNum(String clickNum) {
            ClickNum = clickNum;
        }

        public void setCommentCount(String commentCount) {
            CommentCount = commentCount;
        }

        public void setIsAllowShare(String isAllowShare) {
            IsAllowShare = isAllowShare;
        }

        public void setIsLike(String isLike) {
            IsLike = isLike;
        }

        /**
         * This LikeCount belongs to the ad object and is separate from CommendBean.LikeCount;
         * setting one does not change the other.
         */
        public void setLikeCount(String likeCount) {
            LikeCount = likeCount;
        }

        public void setProductID(String productID) {
            ProductID = productID;
        }

        public void setTopicID(String TopicID) {
            this.TopicID = TopicID;
        }


        public void setCircleRecommendProductList(List<CircleRecommendProductListBean> circleRecommendProductList) {
            CircleRecommendProductList = circleRecommendProductList;
        }

        public void setCircleRecommendProductType(String circleRecommendProductType) {
            CircleRecommendProductType = circleRecommendProductType;
        }

        /**
         * Holds one product as six String fields. Prices are kept as text, so any price arithmetic
         * or comparison must parse them first, and the caller has to handle null or non-numeric
         * values.
         */
        public static class CircleRecommendProductListBean implements Serializable {

            private String Description;
            private String OriginalPrice;
            private String Price;
            private String ProductID;
            private String ProductImg;
            private String ProductName;

            public String getDescription() {
                return Description;
            }

            public String getOriginalPrice() {
                return OriginalPrice;
            }

            public String getPrice() {
                return Price;
            }

            public String getProductID() {
                return ProductID;
            }

            public String getProductImg() {
                return ProductImg;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setDescription(String description) {
                Description = description;
            }

            public void setOriginalPrice(String originalPrice) {
                OriginalPrice = originalPrice;
            }

            public void setPrice(String price) {
                Price = price;
            }

            public void setProductID(String productID) {
                ProductID = productID;
            }

            public void setProductImg(String productImg) {
                ProductImg = productImg;
            }

            public void setProductName(String productName) {
                ProductName = productName;
            }
        }
    }

    /**
     * Holds one like entry with a circle id, a user image, and LaiaiNumber and Mobile values. Each
     * entry repeats CircleID, and nothing checks that it matches the enclosing post's CircleID.
     */
    public static class ListCireleLikeTOPBean implements Serializable {

        private String CircleID;
        /**
         * Spelled with a capital L here, while the outer class uses laiaiNumber; they are separate
         * fields in separate classes.
         */
        private String LaiaiNumber;
        private String Mobile;
        private String UserHeadImg;

        public String getCircleID() {
            return CircleID;
        }

        public String getLaiaiNumber() {
            return LaiaiNumber;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getUserHeadImg() {
            return UserHeadImg;
        }

        public void setCircleID(String CircleID) {
            this.CircleID = CircleID;
        }

        public void setLaiaiNumber(String LaiaiNumber) {
            this.LaiaiNumber = LaiaiNumber;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setUserHeadImg(String UserHeadImg) {
            this.UserHeadImg = UserHeadImg;
        }
    }

    /**
     * Holds one comment snippet made of a circle id, the comment text and a nickname. It carries
     * no comment id or time of its own.
     */
    public static class ListCircleCommentsTopBean implements Serializable {

        private String CircleID;
        private String CommentsContent;
        private String NickName;

        public String getCircleID() {
            return CircleID;
        }

        public String getCommentsContent() {
            return CommentsContent;
        }

        public String getNickName() {
            return NickName;
        }

        public void setCircleID(String CircleID) {
            this.CircleID = CircleID;
        }

        /**
         * Stores the text exactly as given, with no trimming or length checks.
         */
        public void setCommentsContent(String CommentsContent) {
            this.CommentsContent = CommentsContent;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }
    }
}
