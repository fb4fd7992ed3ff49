package meldaria.aye_aye_paste_android.app.widget.banner;

/**
 * detail: 轮播图点击
 */
public interface OnBannerListener {
    /**
     * @param position 点击的图片位置 (从 0 开始)
     */
    void OnBannerClick(int position);
}
