// Stand-in for RongCloud IMKit's IEmoticonClickListener: told when the emoticon bar's add button is tapped.
package io.rong.imkit.emoticon;

import android.view.View;

public interface IEmoticonClickListener {
    void onAddClick(View view);
}
