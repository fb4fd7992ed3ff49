/*
 * Supplies the fragments for the chat emoji keyboard's tab pager and draws each tab's icon. When
 * tabCount is 1 there is one page per package in folders. getItem picks the fragment kind from the
 * package: tab type "0" gives a RecommendFragment, "1" a FacePageFragment, a default flag of "0"
 * an EmojiPageFragment, an emoji package an EmojiKeyboardFragment, and anything else an
 * EmojiKeyboardView. Destroyed pages of three of these kinds are kept in cachedFragments, and
 * takeCachedFragment hands one back when a page with the same key is built again. setFolders and
 * the other setters need to run before the pager asks for pages, because getItem reads their
 * fields directly.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageLoader2;
import com.ixdetec.bqmmplugin.rc.baseframe.ui.KeyedFragment;
import app.emoji.detail.DrawableFactory;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.EmoticonKeyboard;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.EmojiKeyboardView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.EmojiListener;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.EmojiPageFragment;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.EmojiKeyboardFragment;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.FacePageFragment;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.GridListener;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.KeyboardListener;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.KeyboardPageHost;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.LoadState;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.PackageListener;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard.RecommendFragment;
import data.Emoji;
import data.EmojiPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 聊天页面底部 展开的表情
 *
 */
public class KeyboardPagerAdapter extends FragmentStatePagerAdapter implements
        KeyboardPageHost {

    /**
     * When this is 1, there is one page per folder. Any other value gives a single page, and
     * getItem returns null for it.
     */
    private final int tabCount;
    /**
     * Holds pages kept after destroyItem for later reuse. Every access synchronizes on the list
     * itself.
     */
    private ArrayList<Fragment> cachedFragments;
    private EmoticonKeyboard stickerListener;
    private Context context;
    private KeyboardListener folderListener;
    private PackageListener packageListener;
    private EmojiListener emojiListener;
    private GridListener gridListener;
    private List<EmojiPackage> folders;
    private List<EmojiPackage> extraFolders;
    /**
     * Emoji lists keyed by package guid, handed to EmojiKeyboardView pages. extraEmojis does the
     * same for FacePageFragment pages.
     */
    private Map<String, List<Emoji>> packageEmojis = new HashMap<String, List<Emoji>>();
    private Map<String, List<Emoji>> extraEmojis = new HashMap<String, List<Emoji>>();

    /**
     * Picks the icon from the folder at position. Tab type "0" uses the bundled recommend asset,
     * and "1" loads the folder's preload image. A folder with a chat icon path, or a default flag
     * other than "0", loads its chat icon, with a fallback asset on error. Every other folder gets
     * the default chat icon asset. The image view id comes from the tab view's tag map.
     */
    @SuppressLint("NewApi")
    @Override
    public void setTabIcon(int position, View view) {
        Map<String, Object> values = (Map<String, Object>) view.getTag();
        ImageView imageView = (ImageView) view.findViewById((int) values
                .get("tabItemImageView"));
        String tabType = folders.get(position).getTabType();
        if (!TextUtils.isEmpty(tabType) && tabType.equals("0")) {
            imageView.setImageDrawable(DrawableFactory.loadAssetDrawable("bqmm_recommand3x.png", context));
        } else if ("1".equals(tabType)) {
            ImageLoader2.with(imageView).load(folders.get(position).getPreload());
        } else if (folders.get(position).getPathofchatIcon() != null || !folders.get(position).getIsDefaultPackage().equals("0")) {
            ImageLoader2.with(imageView).error(DrawableFactory.loadAssetDrawable("bqmm_default_not_download_chaticon.png", view.getContext()))
                    .load(folders.get(position).getChatIcon());
        } else {
            imageView.setImageDrawable(DrawableFactory.loadAssetDrawable("bqmm_default_chaticon.png", view.getContext()));
        }
    }

    public KeyboardPagerAdapter(FragmentManager fm, int tabCount, Context c) {
        super(fm);
        this.tabCount = tabCount;
        context = c;
        cachedFragments = new ArrayList<Fragment>();
    }

    /**
     * Removes and returns the cached KeyedFragment whose unique key equals uniqueKey. Cached
     * entries that are not KeyedFragments are dropped as the scan passes them. On a miss, the
     * cache is trimmed from the front, oldest first, until at most 8 remain, and null is returned.
     * A null or empty key returns null without touching the cache.
     */
    public Fragment takeCachedFragment(String uniqueKey) {
        if (uniqueKey == null || uniqueKey.equals("")) {
            return null;
        } else {
            synchronized (cachedFragments) {
                Iterator<Fragment> it = cachedFragments.iterator();
                while (it.hasNext()) {
                    Fragment f = it.next();
                    if (KeyedFragment.class.isInstance(f)) {
                        String fUniqueKey = ((KeyedFragment) f).getUniqueKey();
                        if (fUniqueKey != null
                                && fUniqueKey.equals(uniqueKey)) {
                            // Only face pages are refreshed before being handed back; other kinds
                            // come back exactly as cached.
                            if (fUniqueKey.startsWith((FacePageFragment.class
                                    .getName()))) {
                                FacePageFragment facePageFragment = (FacePageFragment) f;
                                facePageFragment.refreshData();
                            }
                            it.remove();
                            return f;
                        }
                    } else {
                        it.remove();
                    }
                }
                // Example: with 11 cached entries and no match, the first 3 are removed, leaving
                // 8.
                while (cachedFragments.size() > 8) {
                    cachedFragments.remove(0);
                }
                return null;
            }
        }
    }


    public List<EmojiPackage> getFolders() {
        return folders;
    }

    public void setFolderListener(KeyboardListener l) {
        folderListener = l;
    }

    /**
     * Only instances of these three types are cached before the base class destroys them. Other
     * pages are destroyed without being kept.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        synchronized (cachedFragments) {
            if (EmojiKeyboardView.class.isInstance(object) || EmojiPageFragment.class.isInstance(object) || EmojiKeyboardFragment.class.isInstance(object)) {
                cachedFragments.add((Fragment) object);
            }
            super.destroyItem(container, position, object);
        }
    }

    public void setPackageListener(PackageListener packageListener) {
        this.packageListener = packageListener;
    }

    public void setEmojiListener(EmojiListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    public void setGridListener(GridListener gridListener) {
        this.gridListener = gridListener;
    }

    /**
     * With tabCount 1, the count follows folders and is 0 before setFolders. Otherwise the pager
     * always reports one page.
     */
    @Override
    public int getCount() {
        if (tabCount == 1) {
            return folders == null ? 0 : folders.size();
        }
        return 1;
    }

    /**
     * Builds or reuses the page for position. Cache keys are the class name plus the folder guid,
     * so a page is reused only for the same package. Each newly created page gets the folder in
     * its arguments under "face_folder_path".
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Reads folders even when tabCount is not 1, so folders must be set before any page is
        // requested.
        EmojiPackage folder = folders.get(position);
        if (tabCount == 1) {

            if (folder.getTabType() != null && folder.getTabType().equals("0")) {
                // Recommend pages are always created fresh and are never taken from the cache.
                fragment = new RecommendFragment(position);

                if (stickerListener != null) {
                    ((RecommendFragment) fragment).setCallback(stickerListener);
                }
                if (extraFolders != null && extraFolders.size() > 0) {
                    ((RecommendFragment) fragment).setCategories(extraFolders);
                }


                Bundle bundle = new Bundle();
                bundle.putSerializable("face_folder_path", folders.get(position));
                fragment.setArguments(bundle);
            } else if (folder.getTabType() != null && folder.getTabType().equals("1")) {

                fragment = takeCachedFragment(FacePageFragment.class.getName() + folder.getGuid());
                if (fragment == null) {
                    fragment = new FacePageFragment(position);
                }

                ((FacePageFragment) fragment).setDisplayType(position);
                if (gridListener != null) {
                    ((FacePageFragment) fragment).setListener(gridListener);
                }
                if (extraEmojis != null && extraEmojis.get(folder.getGuid()) != null) {
                    ((FacePageFragment) fragment).setEmojiList(extraEmojis.get(folder.getGuid()));
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("face_folder_path", folders.get(position));
                // A reused fragment already has arguments, so the folder is merged into them.
                // setArguments is used only for a new fragment, which has none yet.
                if (fragment.getArguments() != null) {
                    fragment.getArguments().putAll(bundle);
                } else {
                    fragment.setArguments(bundle);
                }
            } else if (folder.getIsDefaultPackage().equals("0")) {

                fragment = takeCachedFragment(EmojiPageFragment.class.getName() + folder.getGuid());
                if (fragment == null) {
                    fragment = new EmojiPageFragment(position, LoadState.inited);
                }
                ((EmojiPageFragment) fragment).setPendingPage(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("face_folder_path", folders.get(position));
                if (fragment.getArguments() != null) {
                    fragment.getArguments().putAll(bundle);
                } else {
                    fragment.setArguments(bundle);
                }
            } else if (folder.isEmoji()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("face_folder_path", folders.get(position));
                // The bundle reaches only a newly instantiated fragment. A reused one keeps the
                // arguments it was created with, which hold the same folder because the cache key
                // includes the guid.
                fragment = takeCachedFragment(EmojiKeyboardFragment.class.getName() + folder.getGuid());
                if (fragment == null) {
                    fragment = Fragment.instantiate(context,
                            EmojiKeyboardFragment.class.getName(),
                            bundle);
                }

                ((EmojiKeyboardFragment) fragment).setPendingPage(position);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("face_folder_path", folders.get(position));
                fragment = takeCachedFragment(EmojiKeyboardView.class.getName() + folder.getGuid());
                if (fragment == null) {
                    fragment = Fragment.instantiate(context,
                            EmojiKeyboardView.class.getName(),
                            bundle);
                }
                ((EmojiKeyboardView) fragment).setPendingPage(position);
                // This is null only if setPackageEmojis was given null, since the field starts as
                // an empty map.
                if (packageEmojis != null && packageEmojis.get(folder.getGuid()) != null) {
                    ((EmojiKeyboardView) fragment).setEmojiList(packageEmojis.get(folder.getGuid()));
                }
            }

        }

        return fragment;
    }

    /**
     * Returns POSITION_NONE for pages of these five exact classes, so notifyDataSetChanged drops
     * them and rebuilds them through getItem. The check compares exact class names, so a subclass
     * falls through to the base behavior.
     */
    @Override
    public int getItemPosition(Object object) {
        if (object.getClass().getName().equals(RecommendFragment.class.getName()) || object.getClass().getName().equals(EmojiKeyboardFragment.class.getName()) || object.getClass().getName().equals(EmojiKeyboardView.class.getName()) || object.getClass().getName().equals(FacePageFragment.class.getName()) || object.getClass().getName().equals(EmojiPageFragment.class.getName())) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    public void setStickerListener(EmoticonKeyboard listener) {
        this.stickerListener = listener;
    }

    /**
     * Copies the list, so later changes to the caller's list are not seen until this is called
     * again. Passing null throws NullPointerException.
     */
    public void setFolders(List<EmojiPackage> folders) {
        this.folders = new ArrayList<EmojiPackage>(folders);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * The map is stored by reference, so later changes to it reach pages built afterwards.
     */
    public void setPackageEmojis(Map<String, List<Emoji>> packageEmojis) {
        this.packageEmojis = packageEmojis;
    }
    /**
     * Stored by reference. getItem hands it to recommend pages only when it is non-empty.
     */
    public void setExtraFolders(List<EmojiPackage> extraFolders) {
        this.extraFolders = extraFolders;
    }

    /**
     * Stored by reference and read by guid when face pages are built.
     */
    public void setExtraEmojis(Map<String, List<Emoji>> extraEmojis) {
        this.extraEmojis = extraEmojis;
    }
}
