/*
 * Binds one image load to an ImageView through a fluent builder: the placeholder, actions and
 * error drawable are set first, then load(Object) records the source and dispatches. applyImage
 * shows the placeholder and records this request in a static map keyed by the view's hash code. It
 * marks any earlier, different request for that view inactive, then either loads a URL through
 * ImageLoader2 or sets a resource at once. onLoaded and onFail act only while the request is still
 * active, so a late result for a reused view is dropped.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;

import java.lang.ref.WeakReference;

public class ImageRequest implements LoadCallback {

    private final Handler handler;
    /**
     * Set false when a newer, different request takes over the same view.
     */
    private boolean active;
    private int viewId;
    /**
     * Held weakly so a pending load does not keep a discarded view alive; every use checks the
     * reference for null.
     */
    private WeakReference<ImageView> viewRef;
    private Runnable failAction;
    private Runnable successAction;
    private Runnable startAction;
    private Runnable endAction;
    private Drawable errorDrawable;
    /**
     * Either a Drawable shown in the view while loading, or a separate View shown in its place
     * while the ImageView is hidden.
     */
    private Object placeholder;
    private SourceType sourceType;
    private Object source;
    private boolean clearBeforeLoad;
    /**
     * Shared by all requests and used only from applyImage and the callbacks, which run on the
     * main thread. It maps a view's hash code to the request in flight for that view.
     */
    private static final SparseArray<ImageRequest> viewCache = new SparseArray<>();

    public ImageRequest(ImageView imageView) {
        this.handler = new ImageRequestHandler(this, Looper.getMainLooper());
        this.active = true;
        this.clearBeforeLoad = false;
        this.viewRef = new WeakReference<>(imageView);
        this.viewId = imageView.hashCode();
    }

    private void dispatch() {
        // startAction runs on the calling thread, before the image is applied.
        if (startAction != null) {
            startAction.run();
        }
        // applyImage touches the view, so off the main thread it is posted to ImageRequestHandler
        // as message 100 instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyImage();
        } else {
            handler.sendEmptyMessage(100);
        }
    }

    final void applyImage() {
        ImageView imageView = viewRef.get();
        if (imageView != null) {
            if (clearBeforeLoad) {
                imageView.setImageDrawable(null);
            }
            Object obj = placeholder;
            if (obj != null) {
                if ((obj instanceof Drawable)) {
                    imageView.setImageDrawable((Drawable) obj);
                } else if ((obj instanceof View)) {
                    ((View) obj).setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                }
            }
            SparseArray sparseArray = viewCache;
            ImageRequest imageRequest = (ImageRequest) sparseArray.get(this.viewId);
            // A repeat of the identical request for this view does nothing and leaves the one
            // already in flight. Otherwise the earlier request is deactivated so its late result
            // cannot overwrite this one.
            if (!isSameRequest(imageRequest)) {
                if (imageRequest != null) {
                    imageRequest.active = false;
                }
                sparseArray.put(this.viewId, this);
                switch(sourceType) {
                    case UrlString:
                        // The result arrives through onLoaded or onFail; when the drawable is
                        // already cached, it arrives before this call returns.
                        ImageLoader2.load((String) source, "CACHE", 10, this);
                        return;
                    case ResourceId:
                        imageView.setImageResource((Integer) source);
                        // Resources load at once, so the map entry is cleared now and the success
                        // and end actions run here. A resource id never reaches onFail.
                        viewCache.remove(this.viewId);
                        Object view = this.placeholder;
                        if ((view instanceof View)) {
                            ((View) view).setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                        }
                        Runnable runnable = this.successAction;
                        if (runnable != null) {
                            runnable.run();
                        }
                        if (endAction != null) {
                            endAction.run();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override // LoadCallback interface methods
    public void onLoaded(Drawable drawable) {
        // An inactive request has been replaced for its view, so the result is dropped and no
        // action runs.
        if (active) {
            viewCache.remove(this.viewId);
            ImageView imageView = viewRef.get();
            if (imageView != null) {
                Object obj = this.placeholder;
                if ((obj instanceof View)) {
                    ((View) obj).setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                }
                imageView.setImageDrawable(drawable);
                Runnable runnable = this.successAction;
                if (runnable != null) {
                    runnable.run();
                }
            }
            // endAction runs even if the view has been collected, whereas successAction runs only
            // when the view still exists.
            if (endAction != null) {
                endAction.run();
            }
        }
    }

    public ImageRequest placeholderColor(int color) {
        this.placeholder = new ColorDrawable(color);
        return this;
    }

    public ImageRequest placeholderView(View view) {
        this.placeholder = view;
        return this;
    }

    public ImageRequest onSuccess(Runnable runnable) {
        this.successAction = runnable;
        return this;
    }

    public ImageRequest placeholderColorByName(String str) {
        return placeholderColor(ResourceHelper.getDefaultColor(str));
    }

    public ImageRequest placeholderColorByNameAlpha(String name, int defaultColor) {
        return placeholderColor(ResourceHelper.getColor(name, defaultColor));
    }

    public void load(Object obj) {
        // Strings are treated as URLs and Integers as resource ids.
        if ((obj instanceof String)) {
            this.sourceType = SourceType.UrlString;
        } else if ((obj instanceof Integer)) {
            this.sourceType = SourceType.ResourceId;
        }
        this.source = obj;
        dispatch();
    }

    public ImageRequest placeholder(Drawable drawable) {
        this.placeholder = drawable;
        return this;
    }

    /**
     * Runs when loading starts.
     */
    public ImageRequest onStart(Runnable runnable) {
        this.startAction = runnable;
        return this;
    }

    /**
     * Runs when loading ends, after success or failure.
     */
    public ImageRequest onEnd(Runnable runnable) {
        this.endAction = runnable;
        return this;
    }

    /**
     * Shown instead of bqmm_emoji_loadfail when loading fails.
     */
    public ImageRequest error(Drawable drawable) {
        this.errorDrawable = drawable;
        return this;
    }

    public ImageRequest onFailure(Runnable runnable) {
        this.failAction = runnable;
        return this;
    }

    public ImageRequest placeholderByName(String str) {
        return placeholder(ResourceHelper.getDrawable(str, null));
    }

    // 比较两个 request 的资源类型、source 与 viewId
    public boolean isSameRequest(Object obj) {
        if (obj == null || !(obj instanceof ImageRequest)) {
            return false;
        }
        ImageRequest imageRequest = (ImageRequest) obj;
        if (imageRequest.sourceType != this.sourceType || imageRequest.source != this.source || imageRequest.viewId != this.viewId) {
            return false;
        }
        return true;
    }

    // 当图片加载失败时
    @Override // LoadCallback interface methods
    public void onFail() {
        // Shows the error drawable (bqmm_emoji_loadfail unless one was given) and runs failAction,
        // unless this request was superseded.
        if (active) {
            // 移除缓存的 Request
            viewCache.remove(this.viewId);
            ImageView imageView = viewRef.get();
            if (imageView != null) {
                Object obj = placeholder;
                if ((obj instanceof View)) {
                    ((View) obj).setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                }
                imageView.setImageDrawable(errorDrawable != null ? errorDrawable : ResourceHelper.getDrawable("bqmm_emoji_loadfail", null));
                Runnable runnable = failAction;
                if (runnable != null) {
                    runnable.run();
                }
            }
            if (endAction != null) {
                endAction.run();
            }
        }
    }
}
