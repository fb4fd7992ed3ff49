// Stand-in for RongCloud IMKit's IExtensionClickListener: the conversation told of the input bar's send key.
package io.rong.imkit;

import android.view.View;

public interface IExtensionClickListener {
    void onSendToggleClick(View v, String text);
}
