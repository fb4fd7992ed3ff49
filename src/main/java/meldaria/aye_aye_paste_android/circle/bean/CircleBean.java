/*
 * Models one circle post: author identity, publish time and text, four boolean flags, like and
 * comment counts, and lists of comments, likes, topic strings and pictures. The four lists start
 * as empty ArrayLists, so their getters return a non-null list unless a setter has stored null,
 * and they return the stored list itself. Comments and likes use CommentsBean and LikesBean from
 * this package, while picture data lives in the nested PicturesBean. CircleListBean,
 * FriendListBean, HotListBean, NewTopicDetailBean and CirCleDetailBean all carry instances of this
 * class.
 */
package meldaria.aye_aye_paste_android.circle.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircleBean implements Serializable {
    /**
     * circleId is a String while userId and laiaiNo are ints. CommentsBean and LikesBean hold
     * laiaiNo as a String, so comparing a post's number with a commenter's needs a conversion such
     * as String.valueOf.
     */
    private String circleId;
    private int userId;
    private int laiaiNo;
    private String groupId;
    private String avatar;
    private String nickName;
    private String publishTime;
    private String content;
    /**
     * The four flags default to false. Their getters are named isIsLibraryIcon, isIsMore, isIsLike
     * and isIsAddFriend, so java.beans introspection reports them as properties isLibraryIcon,
     * isMore, isLike and isAddFriend.
     */
    private boolean isLibraryIcon;
    private boolean isMore;
    private boolean isLike;
    private boolean isAddFriend;
    /**
     * likeCount and commentCount are stored on their own. Nothing here keeps them equal to
     * likes.size() or comments.size(), so a list can hold fewer entries than its count says.
     */
    private int likeCount;
    private int commentCount;
    /**
     * These initializers give a freshly constructed bean empty lists. A setter called with null
     * replaces a list with null, after which its getter returns null.
     */
    private List<CommentsBean> comments = new ArrayList<>();
    private List<LikesBean> likes = new ArrayList<>();
    private List<String> topics = new ArrayList<>();
    private List<PicturesBean> pictures = new ArrayList<>();

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getLaiaiNo() {
        return laiaiNo;
    }

    public void setLaiaiNo(int laiaiNo) {
        this.laiaiNo = laiaiNo;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isIsLibraryIcon() {
        return isLibraryIcon;
    }

    public void setIsLibraryIcon(boolean isLibraryIcon) {
        this.isLibraryIcon = isLibraryIcon;
    }

    public boolean isIsMore() {
        return isMore;
    }

    public void setIsMore(boolean isMore) {
        this.isMore = isMore;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean isIsAddFriend() {
        return isAddFriend;
    }

    public void setIsAddFriend(boolean isAddFriend) {
        this.isAddFriend = isAddFriend;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public List<LikesBean> getLikes() {
        return likes;
    }

    public void setLikes(List<LikesBean> likes) {
        this.likes = likes;
    }

    public List<String> getTopics() {
        return topics;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }

    public List<PicturesBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<PicturesBean> pictures) {
        this.pictures = pictures;
    }

    /**
     * width and height are Strings, so any layout arithmetic needs parsing first; for example,
     * Integer.parseInt("640") yields 640. picture and thumb are separate strings, and nothing
     * links one to the other.
     */
    public static class PicturesBean implements Serializable {
        private String picture;
        private String thumb;
        private String width;
        private String height;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }
}
