package meldaria.aye_aye_paste_android.circle.widget.picbrowse;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Loads the browser's pages. show makes the opening image, which fades in over the layout and then
 * hands over to the pager; load fills a pager page; close returns no image of its own, so the
 * layout fades the page out.
 */
abstract class PageLoader {
    final PreviewLayout layout;

    PageLoader(PreviewLayout layout) {
        this.layout = layout;
    }

    abstract boolean isGif();

    PreviewImage show(int index) {
        final PreviewImage image = new PreviewImage(layout.getContext());
        image.setOnStateChangeListener(layout.getImageListener());
        image.setState(PreviewImage.STATE_OPENING);
        layout.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loadInto(image, index);
        image.setAlpha(0F);
        image.animate().alpha(1F).setDuration(layout.getConfig().getDuration())
                .withEndAction(() -> image.setState(PreviewImage.STATE_DONE)).start();
        return image;
    }

    void load(int index) {
        loadInto(layout.getAdapter().getImage(index), index);
    }

    PreviewImage close(int index) {
        return null;
    }

    private void loadInto(PreviewImage image, int index) {
        PreviewConfig config = layout.getConfig();
        String thumbnail = config.placeholderProvider == null ? null : config.placeholderProvider.getThumbnail(config, index);
        ImageLoaderFactory loader = config.imageLoaderFactory != null ? config.imageLoaderFactory : new ImageLoaderFactory();
        loader.load(image, config.getUrls().get(index), thumbnail, isGif(), config.placeholder, config.errorImage);
    }
}
