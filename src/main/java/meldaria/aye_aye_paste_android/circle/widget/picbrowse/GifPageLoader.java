package meldaria.aye_aye_paste_android.circle.widget.picbrowse;

/**
 * Loads a page as an animated GIF.
 */
class GifPageLoader extends PageLoader {

    GifPageLoader(PreviewLayout layout) {
        super(layout);
    }

    @Override
    boolean isGif() {
        return true;
    }
}
