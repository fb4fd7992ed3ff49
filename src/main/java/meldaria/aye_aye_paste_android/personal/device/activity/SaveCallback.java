package meldaria.aye_aye_paste_android.personal.device.activity;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;

import com.alibaba.fastjson.JSONObject;

import dev.utils.app.toast.ToastUtils;

/**
 * Finishes the activity only when the server reports success. Otherwise the server message is
 * passed to ToastUtils.showShort and the form stays open for another try.
 */
class SaveCallback extends AbsCallback<JSONObject> {
    final TesterPreferenceEditActivity activity;

    SaveCallback(TesterPreferenceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpRequest2 request, JSONObject object) {
        ResultCode resultCode = ResultCode.getResultCode(object);
        if (resultCode.isSuccess()) {
            ToastUtils.showShort("保存成功!");
            activity.finish();
        } else {
            ToastUtils.showShort(resultCode.getMessage());
        }
    }

    @Override
    public void onFailure(HttpRequest2 request, Exception e) {
        ToastUtils.showShort("保存失败!");
    }
}
