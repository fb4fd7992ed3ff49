/*
 * Handles the response to the package request made from the emoji preview page. On success with
 * data, it converts the returned emoticons into EmojiDetail.emojiList, attaches that list to
 * packageInfo and hands packageInfo to EventBus2 to start the download. The list is attached first
 * so the package passed to startDownload carries it. On an error code or a thrown error, it puts
 * downloadButton back into its idle download look and enables it again, undoing the busy state the
 * download click set.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import java.util.List;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiDataConverter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import entity.Emoticon;
import entity.EmoticonPackage;
import app.sticker.StringProvider;
import model.ApiResult;

class EmojiDetailLoadCallback implements GenericCallback<EmoticonPackage> {

    final EmojiDetail emojiDetail;

    EmojiDetailLoadCallback(EmojiDetail emojiDetail) {
        this.emojiDetail = emojiDetail;
    }

    @Override
    public void onResult(ApiResult<EmoticonPackage> result) {
        // Code 0 marks success; any other code goes to the reset branch below.
        if (result.getCode() == 0) {
            // A success code with no data changes nothing, so the button stays disabled in its
            // busy state.
            if (result.getData() != null) {
                EmoticonPackage emoticonPackage = result.getData();
                List<Emoticon> emoticons = emoticonPackage.getEmoticons();
                emojiDetail.emojiList = EmojiDataConverter.toEmojis(emoticons);
                emojiDetail.packageInfo.setEmojis(emojiDetail.emojiList);
                EventBus2.getInstance().startDownload(emojiDetail.packageInfo);
            }
        } else {
            Logger.log("errorcode=" + result.getCode() + "when getPackageDetail");
            // State 0, the download text and an enabled button restore the idle look, so the user
            // can click to try again.
            emojiDetail.downloadButton.setState(0);
            emojiDetail.downloadButton.setCurrentText(StringProvider.strings.downloadText);
            emojiDetail.downloadButton.setEnabled(true);
            emojiDetail.downloadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_download", 0xff36cab6));
            emojiDetail.downloadButton.setStockColor(ResourceHelper.getColor("bqmm_download_button_border_color_download", 0xffbcbcbc));
            emojiDetail.downloadButton.setBackgroundColor(ResourceHelper.getColor("bqmm_download_button_background_color_download", 0));
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.log("there are a error when getPackageDetail");
        // Same reset as the error-code branch, so a thrown error also leaves the button ready for
        // another attempt.
        emojiDetail.downloadButton.setState(0);
        emojiDetail.downloadButton.setCurrentText(StringProvider.strings.downloadText);
        emojiDetail.downloadButton.setEnabled(true);
        emojiDetail.downloadButton.setTextColor(ResourceHelper.getColor("bqmm_download_button_text_color_download", 0xff36cab6));
        emojiDetail.downloadButton.setStockColor(ResourceHelper.getColor("bqmm_download_button_border_color_download", 0xffbcbcbc));
        emojiDetail.downloadButton.setBackgroundColor(ResourceHelper.getColor("bqmm_download_button_background_color_download", 0));
    }
}
