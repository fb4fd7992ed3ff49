// Stand-in for RongCloud IMKit's IEmojiItemClickListener: told which emoji (or delete) was tapped.
package io.rong.imkit.emoticon;

public interface IEmojiItemClickListener {
    void onEmojiClick(String emoji);

    void onDeleteClick();
}
