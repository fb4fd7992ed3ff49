/*
 * Converts API response entities (AdBanner, Category, EmoticonPackage, Emoticon) into the local
 * data models, copying field by field. Banner and category conversion both go through
 * toEmojiDetailList, which passes flag true into toEmojiDetail. Each package in turn converts its
 * emoticons through toEmojis and toEmoji, so one call builds the whole nested tree. The list
 * helpers for packages and emojis return null for a null input list, not an empty one, so a
 * missing list in the response stays null in the model.
 */
package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import android.content.Context;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.MediaUtils;
import data.Emoji;
import data.EmojiBanner;
import data.EmojiCategory;
import data.EmojiPackage;
import entity.Category;
import entity.EmoticonPackage;
import entity.Emoticon;
import model.AdBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>将接口返回的数据转换为本地数据模型</p>
 */
public class EmojiDataConverter {

    /**
     * <p>将 AdBanner 转换为 EmojiBanner</p>
     *
     * @param context Android Context
     * @param groupResponse AdBanner
     *
     * @return EmojiBanner
     *
     */
    public static EmojiBanner toEmojiGroup(Context context, AdBanner groupResponse) {
        EmojiBanner emojiBanner = new EmojiBanner();

        emojiBanner.setGuid(groupResponse.getGuid());
        emojiBanner.setBannerName(groupResponse.getBannerName());
        emojiBanner.setCodeField(groupResponse.getCode());
        emojiBanner.setCreatetime(groupResponse.getCreateTime());
        emojiBanner.setUpdatetime(groupResponse.getUpdateTime());
        emojiBanner.setActive(groupResponse.isActive());

        // The nested packages are converted with the download flag set, so each one gets a
        // chat-icon file path and haddown true.
        emojiBanner.setEmojiPackages(toEmojiDetailList(context, groupResponse.getEmoticonPackages()));

        return emojiBanner;
    }

    /**
     * <p>将 Emoticon 转换为 data.Emoji</p>
     *
     * @param emojiResponse Emoticon
     *
     * @return data.Emoji
     */
    public static Emoji toEmoji(Emoticon emojiResponse) {
        Emoji emoji = new Emoji();

        emoji.setGuid(emojiResponse.getGuid());
        emoji.setEmoCode(emojiResponse.getEmoCode());
        // The response must carry a non-null text, because it is trimmed here.
        emoji.setEmoText(emojiResponse.getEmoText().trim());
        emoji.setMainImage(emojiResponse.getMainImage());
        emoji.setThumbail(emojiResponse.getThumbnail());

        // The package id is copied only when it is present, so a null in the response leaves the
        // new Emoji's own default.
        if (emojiResponse.getPackageId() != null) {
            emoji.setPackageId(emojiResponse.getPackageId());
        }

        emoji.setIsEmoji(emojiResponse.isEmoji());

        return emoji;
    }

    /**
     * <p>将 EmoticonPackage 转换为 data.EmojiPackage</p>
     *
     * @param context Android Context
     * @param emojiDetailResponse EmoticonPackage
     * @param flag boolean
     *
     * @return data.EmojiPackage
     */
    public static EmojiPackage toEmojiDetail(Context context, EmoticonPackage emojiDetailResponse, boolean flag) {
        EmojiPackage emojiPackage = new EmojiPackage();

        emojiPackage.setAuthor(emojiDetailResponse.getAuthor());
        emojiPackage.setBanner(emojiDetailResponse.getBanner());
        emojiPackage.setChatIcon(emojiDetailResponse.getChatIcon());

        // Only packages with the flag set get a local chat-icon path. MediaUtils.getFilePath
        // builds it from the package guid and the fixed arguments "" and 0; otherwise the path
        // stays unset.
        if (flag) {
            String pathofchatIcon = MediaUtils.getFilePath(context,emojiDetailResponse.getGuid(), "", 0);
            emojiPackage.setPathofchatIcon(pathofchatIcon);
        }

        emojiPackage.setCopyright(emojiDetailResponse.getCopyright());
        emojiPackage.setCover(emojiDetailResponse.getCover());
        emojiPackage.setCreatetime(emojiDetailResponse.getCreateTime());
        emojiPackage.setDisplayOrder(emojiDetailResponse.getDisplayOrder());
        emojiPackage.setGuid(emojiDetailResponse.getGuid());
        emojiPackage.setIntro(emojiDetailResponse.getIntro());
        emojiPackage.setName(emojiDetailResponse.getName());
        emojiPackage.setType(emojiDetailResponse.getType());
        emojiPackage.setUpdatetime(emojiDetailResponse.getUpdateTime());

        // The same flag is stored as haddown, so in this method haddown true always comes with a
        // pathofchatIcon.
        emojiPackage.setHaddown(flag);

        // Every converted package gets downstate "1", whatever the response holds; the screens set
        // the real state before showing it.
        emojiPackage.setDownstate("1");

        emojiPackage.setPromotion(emojiDetailResponse.getPromotion());
        emojiPackage.setEmoji(emojiDetailResponse.isEmoji());
        emojiPackage.setRecommendPic(emojiDetailResponse.getRecommendPic());
        emojiPackage.setPreload(emojiDetailResponse.getPreload());

        // A null emoticon list in the response gives a null emoji list here; an empty one gives an
        // empty list.
        emojiPackage.setEmojis(toEmojis(emojiDetailResponse.getEmoticons()));

        return emojiPackage;
    }

    /**
     * <p>将 Category 转换为 EmojiCategory</p>
     *
     * @param context Android Context
     * @param categoryResponse Category
     *
     * @return EmojiCategory
     */
    public static EmojiCategory toCategory(Context context, Category categoryResponse) {
        EmojiCategory emojiCategory = new EmojiCategory();

        emojiCategory.setGuid(categoryResponse.getGuid());
        emojiCategory.setCategoryName(categoryResponse.getCategoryName());
        emojiCategory.setCodeField(categoryResponse.getCode());

        emojiCategory.setActive(categoryResponse.isActive());
        // As with banners, the category's packages are converted with the flag true.
        emojiCategory.setEmojiPackages(toEmojiDetailList(context, categoryResponse.getEmoticonPackages()));

        return emojiCategory;
    }

    /**
     * Banner and category conversion use this shorthand for toEmojiDetailListFlagged with flag
     * true.
     */
    public static List<EmojiPackage> toEmojiDetailList(Context context, List<EmoticonPackage> list) {
        return toEmojiDetailListFlagged(context, list, Boolean.TRUE);
    }

    // 将 List<EmoticonPackage> 转换为 List<EmojiPackage>
    public static List<EmojiPackage> toEmojiDetailListFlagged(Context context, List<EmoticonPackage> list, Boolean flag) {
        if (list != null) {
            List<EmojiPackage> emojiDetails = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                EmoticonPackage item = list.get(i);

                emojiDetails.add(toEmojiDetail(context, item, flag));
            }
            return emojiDetails;
        }
        return null;
    }

    /**
     * Same null-in, null-out rule as the package helper, and the emoticon order is kept.
     */
    public static List<Emoji> toEmojis(List<Emoticon> list) {
        if (list != null) {
            List<Emoji> emojis = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                emojis.add(toEmoji(list.get(i)));
            }
            return emojis;
        }
        return null;
    }

    /**
     * This helper has no null check, so the list must be non-null. An empty list gives an empty
     * result.
     */
    public static List<EmojiCategory> toCategories(Context context, List<Category> list) {
        List<EmojiCategory> categories = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            categories.add(toCategory(context, list.get(i)));
        }
        return categories;
    }
}
