package com.ixdetec.bqmmplugin.core.bqmmsdk.utils;

import android.content.Context;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.MediaUtils;
import data.Emoji;
import data.EmojiBanner;
import data.EmojiCategory;
import data.EmojiPackage;
import response.CategoryResponse;
import response.EmojiDetailResponse;
import response.EmojiResponse;
import response.GroupResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>将接口返回的数据转换为本地数据模型</p>
 */
public class EmojiDataConverter {

    /**
     * <p>将 GroupResponse 转换为 EmojiBanner</p>
     *
     * @param context Android Context
     * @param groupResponse GroupResponse
     *
     * @return EmojiBanner
     *
     */
    public static EmojiBanner toEmojiGroup(Context context, GroupResponse groupResponse) {
        // context is needed only for the chat icon paths of the nested packages.
        EmojiBanner emojiBanner = new EmojiBanner();

        emojiBanner.setGuid(groupResponse.getGuid());
        emojiBanner.setBannerName(groupResponse.getBannerName());
        emojiBanner.setCodeField(groupResponse.getCodeField());
        emojiBanner.setCreatetime(groupResponse.getCreatetime());
        emojiBanner.setUpdatetime(groupResponse.getUpdatetime());
        emojiBanner.setActive(groupResponse.getActive());

        // This is null when the response has no package list, because toEmojiDetailList passes
        // null through.
        emojiBanner.setEmojiPackages(toEmojiDetailList(context, groupResponse.getEmojiPackages()));

        return emojiBanner;
    }

    /**
     * <p>将 EmojiResponse 转换为 data.Emoji</p>
     *
     * @param emojiResponse EmojiResponse
     *
     * @return data.Emoji
     */
    public static Emoji toEmoji(EmojiResponse emojiResponse) {
        Emoji emoji = new Emoji();

        emoji.setGuid(emojiResponse.getGuid());
        emoji.setEmoCode(emojiResponse.getEmoCode());
        // emoText must be non-null, since it is trimmed without a check.
        emoji.setEmoText(emojiResponse.getEmoText().trim());
        emoji.setMainImage(emojiResponse.getMainImage());
        emoji.setThumbail(emojiResponse.getThumbail());

        // packageId is copied only when present; otherwise the Emoji keeps its own default.
        if (emojiResponse.getPackageId() != null) {
            emoji.setPackageId(emojiResponse.getPackageId());
        }

        emoji.setIsEmoji(emojiResponse.getIsEmoji());

        return emoji;
    }

    /**
     * <p>将 EmojiDetailResponse 转换为 data.EmojiPackage</p>
     *
     * @param context Android Context
     * @param emojiDetailResponse EmojiDetailResponse
     * @param flag boolean
     *
     * @return data.EmojiPackage
     */
    public static EmojiPackage toEmojiDetail(Context context, EmojiDetailResponse emojiDetailResponse, boolean flag) {
        // flag marks the package as downloaded, and only then is the chat icon path filled in.
        EmojiPackage emojiPackage = new EmojiPackage();

        emojiPackage.setAuthor(emojiDetailResponse.getAuthor());
        emojiPackage.setBanner(emojiDetailResponse.getBanner());
        emojiPackage.setChatIcon(emojiDetailResponse.getChatIcon());

        if (flag) {
            // The chat icon path is derived from the package guid.
            String pathofchatIcon = MediaUtils.getFilePath(context,emojiDetailResponse.getGuid(), "", 0);
            emojiPackage.setPathofchatIcon(pathofchatIcon);
        }

        emojiPackage.setCopyright(emojiDetailResponse.getCopyright());
        emojiPackage.setCover(emojiDetailResponse.getCover());
        emojiPackage.setCreatetime(emojiDetailResponse.getCreatetime());
        emojiPackage.setDisplayOrder(emojiDetailResponse.getDisplayOrder());
        emojiPackage.setGuid(emojiDetailResponse.getGuid());
        emojiPackage.setIntro(emojiDetailResponse.getIntro());
        emojiPackage.setName(emojiDetailResponse.getName());
        emojiPackage.setType(emojiDetailResponse.getType());
        emojiPackage.setUpdatetime(emojiDetailResponse.getUpdatetime());

        emojiPackage.setHaddown(flag);

        // Every converted package gets status "1", whatever the response holds.
        emojiPackage.setStatus("1");

        emojiPackage.setPromotion(emojiDetailResponse.getPromotion());
        emojiPackage.setEmoji(emojiDetailResponse.getEmoji());
        emojiPackage.setRecommendPic(emojiDetailResponse.getRecommendPic());
        emojiPackage.setPreload(emojiDetailResponse.getPreload());

        // emojis stays null when the response has no emoji list.
        emojiPackage.setEmojis(toEmojis(emojiDetailResponse.getEmojis()));

        return emojiPackage;
    }

    /**
     * <p>将 CategoryResponse 转换为 EmojiCategory</p>
     *
     * @param context Android Context
     * @param categoryResponse CategoryResponse
     *
     * @return EmojiCategory
     */
    public static EmojiCategory toCategory(Context context, CategoryResponse categoryResponse) {
        EmojiCategory emojiCategory = new EmojiCategory();

        emojiCategory.setGuid(categoryResponse.getGuid());
        emojiCategory.setCategoryName(categoryResponse.getCategoryName());
        emojiCategory.setCodeField(categoryResponse.getCodeField());

        emojiCategory.setActive(categoryResponse.getActive());
        // This is null when the response has no package list.
        emojiCategory.setEmojiPackages(toEmojiDetailList(context, categoryResponse.getEmojiPackages()));

        return emojiCategory;
    }

    public static List<EmojiPackage> toEmojiDetailList(Context context, List<EmojiDetailResponse> list) {
        // The flag is always TRUE here, so every banner and category package is marked downloaded
        // and gets a chat icon path.
        return toEmojiDetailListFlagged(context, list, Boolean.TRUE);
    }

    // 将 List<EmojiDetailResponse> 转换为 List<EmojiPackage>
    public static List<EmojiPackage> toEmojiDetailListFlagged(Context context, List<EmojiDetailResponse> list, Boolean flag) {
        // A null list gives null, not an empty list. flag must be non-null, since it is unboxed
        // for toEmojiDetail.
        if (list != null) {
            List<EmojiPackage> emojiDetails = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                EmojiDetailResponse item = list.get(i);

                emojiDetails.add(toEmojiDetail(context, item, flag));
            }
            return emojiDetails;
        }
        return null;
    }

    /**
     * A null list gives null, not an empty list.
     */
    public static List<Emoji> toEmojis(List<EmojiResponse> list) {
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
     * Unlike the other list converters, this one requires a non-null list.
     */
    public static List<EmojiCategory> toCategories(Context context, List<CategoryResponse> list) {
        List<EmojiCategory> categories = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            categories.add(toCategory(context, list.get(i)));
        }
        return categories;
    }
}
