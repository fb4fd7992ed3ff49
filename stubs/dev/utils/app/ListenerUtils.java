// Stand-in for DevUtils (dev.utils.app): the touch listener currently set on a view.
package dev.utils.app;

import android.view.View;

import java.lang.reflect.Field;

public final class ListenerUtils {

    private ListenerUtils() {
    }

    public static View.OnTouchListener getOnTouchListener(View view) {
        if (view == null) return null;
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) return null;
            Field listenerField = info.getClass().getDeclaredField("mOnTouchListener");
            listenerField.setAccessible(true);
            return (View.OnTouchListener) listenerField.get(info);
        } catch (Exception e) {
            return null;
        }
    }
}
