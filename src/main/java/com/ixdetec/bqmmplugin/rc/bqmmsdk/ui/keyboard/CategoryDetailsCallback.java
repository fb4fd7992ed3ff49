/*
 * Handles the response to the default-category request: on code 0 it converts the category and
 * loads details for its first package. Otherwise it clears the keyboard's initializing flag and
 * reports "keyboard_init_fail", so initialization can be started again.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiDataConverter;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;
import entity.Category;
import model.ApiResult;

class CategoryDetailsCallback implements GenericCallback<Category> {
    
    final BQMMKeyboard keyboard;
    
    CategoryDetailsCallback(BQMMKeyboard keyboard) {
        this.keyboard = keyboard;
    }
    
    @Override
    public void onResult(ApiResult<Category> result) {
        if (result.getCode() == 0) {
            Category category = result.getData();
            // The conversion result is stored on the keyboard; only the first package's guid is
            // then requested.
            keyboard.categoryDetails = EmojiDataConverter.toCategory(keyboard.context, category);
            if (keyboard.categoryDetails != null) {
                keyboard.loadCategoryDetails(
                        keyboard.categoryDetails.getEmojiPackages().get(0).getGuid());
            }
        } else {
            Logger.log("errorcode=" + result.getCode() +"when getCategoryDetailsByCode");
            keyboard.initializing = false;
            keyboard.onStateChange("keyboard_init_fail");
        }
    }
    
    @Override
    public void onError(Throwable e) {
        keyboard.initializing = false;
        Logger.log("onError when getCategoryDetailsByCode");
        keyboard.onStateChange("keyboard_init_fail");
    }
}
