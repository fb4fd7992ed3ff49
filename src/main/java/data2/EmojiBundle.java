/*
 * Mutable holder pairing a bundle name with a list of EmojiMessage2 entries; both fields are null
 * until set, and the getter returns the stored list itself.
 */
package data2;

import java.util.List;

public class EmojiBundle {
    private String name;
    private List<EmojiMessage2> emojis;

    public String getName() {
        return name;
    }

    public List<EmojiMessage2> getEmojis() {
        return emojis;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmojis(List<EmojiMessage2> emojis) {
        this.emojis = emojis;
    }
}
