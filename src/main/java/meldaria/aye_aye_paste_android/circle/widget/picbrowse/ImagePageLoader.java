package meldaria.aye_aye_paste_android.circle.widget.picbrowse;

/**
 * The loader of a page whose URL is not a GIF.
 */
class ImagePageLoader extends PlainPageLoader {

    ImagePageLoader(PreviewLayout layout) {
        super(layout);
    }
}
