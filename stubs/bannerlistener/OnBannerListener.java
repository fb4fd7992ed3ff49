// Stands in for the banner library's click listener (Banner's OnBannerListener).
package bannerlistener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
