/*
 * Creates each page's PreviewImage on first request and caches it by position, so the pager and
 * PageLoader.load work on the same view. destroyItem only detaches a page, so returning to it
 * reuses the cached view along with whatever it has already loaded.
 */
package meldaria.aye_aye_paste_android.circle.widget.picbrowse;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * One PreviewImage per URL. A tap closes the browser, a long press goes to the config's listener;
 * the load listener hears once that the opening page exists.
 */
class PreviewAdapter extends PagerAdapter {
    interface LoadListener {
        void onComplete();
    }

    private final PreviewLayout layout;
    private final int count;
    private final int current;
    /**
     * Entries are never removed, so the cache keeps one view for each position ever requested.
     */
    private final SparseArray<PreviewImage> images = new SparseArray<>();
    private LoadListener loadListener;
    /**
     * Set on the first notice, so onComplete fires at most once even when the opening page is
     * instantiated again.
     */
    private boolean completed;

    PreviewAdapter(PreviewLayout layout, int count, int current) {
        this.layout = layout;
        this.count = count;
        this.current = current;
    }

    void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    PreviewImage getImage(int position) {
        PreviewImage image = images.get(position);
        if (image == null) {
            image = createImage(position);
            images.put(position, image);
        }
        return image;
    }

    private PreviewImage createImage(final int position) {
        final PreviewImage image = new PreviewImage(layout.getContext());
        image.setOnClickListener(v -> layout.showPreview(position));
        // Checked when the view is created, so a listener set later is not attached to existing
        // pages; returning true consumes the press so no click follows it.
        if (layout.getConfig().getLongClickListener() != null) {
            image.setOnLongClickListener(v -> {
                layout.getConfig().getLongClickListener().onImageLongClick(image, position);
                return true;
            });
        }
        return image;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PreviewImage image = getImage(position);
        // A cached view may still sit in a former container, and adding a view that already has a
        // parent throws IllegalStateException.
        if (image.getParent() != null) {
            ((ViewGroup) image.getParent()).removeView(image);
        }
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Signals only for the opening page, once the pager has added it.
        if (position == current && !completed && loadListener != null) {
            completed = true;
            loadListener.onComplete();
        }
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
