package meldaria.aye_aye_paste_android.circle.widget.picbrowse;

/**
 * Loads a page as a still picture.
 */
class PlainPageLoader extends PageLoader {

    PlainPageLoader(PreviewLayout layout) {
        super(layout);
    }

    @Override
    boolean isGif() {
        return false;
    }
}
