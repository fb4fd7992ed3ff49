/*
 * Plain data for one image or video message: default and high-resolution image URLs, video URL,
 * and video details.
 */
package meldaria.aye_aye_paste_android.im.bean.item;

public class PicDetailsItem {
    public int messageId = -1;
    public String oImgUrl;//高清图
    public String imgUrl;//默认图
    public String videoUrl;//视频地址
    public boolean isVideo;//是否是视频
    public VideoInfoItem videoInfoItem = new VideoInfoItem();//视频的详细信息
    public String md5FileName;
}
