package com.ixdetec.bqmmplugin.rc.sop.api.auth.client.service.callback;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthCallback;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthService;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import data2.EventBatch;
import data2.EventRecord;
import model.ApiResult;
import model.ApiStatus;

/**
 * event api
 */
public class EventApi extends AuthService {
    /**
     * Check valid
     * @param result Api result
     * @return       True or false
     */
    final Boolean isValid(ApiResult<String> result) {
        // A reply counts as valid whenever data is present, whatever its status code.
        if (result.getData() == null) {
            return Boolean.FALSE;
        }

        return Boolean.TRUE;
    }

    /**
     * Post a event list to sop
     *
     * @param eventList  Event records list
     * @param callback   Post string callback
     */
    public static void postEvents(List<EventRecord> eventList, GenericCallback<String> callback) {
        // eventList is sent as given, and the reply reaches callback through EventApiCallback.
        EventApi eventApi = new EventApi();
        EventBatch eventBatch = new EventBatch();
        // The upload id is "im" or "remark", chosen from the current sticker prefix.
        eventBatch.setUploadId("bqmm_im".equals(app.sticker.StickerConstants.currentPrefix) ? "im" : "remark");
        eventBatch.setEvents(eventList);
        eventApi.postEventRequest(eventBatch, callback);
    }

    /**
     * Parse api response
     *
     * @param apiStatus     Api response Status
     *
     * @throws JSONException    parse exception
     */
    final ApiResult<String> parseResponse(ApiStatus apiStatus) throws JSONException {
        ApiResult<String> result = new ApiResult<>();
        result.setCode(apiStatus.getCode());
        result.setMessage(apiStatus.getMessage());

        JSONObject jsonObject = new JSONObject(apiStatus.getExtra());
        // A non-string data value comes back as its text, so isValid sees it as present.
        String detail = jsonObject.isNull("data") ? null : jsonObject.getString("data");

        result.setData(detail);

        return result;
    }

    /**
     * Post a events message to sop
     *
     * @param eventBatch    Event message bundle
     * @param callback      Post string callback
     * @see GenericCallback#onResult(ApiResult)
     * @see GenericCallback#onError(Throwable)
     */
    public void postEventRequest(EventBatch eventBatch, GenericCallback<String> callback) {
        AuthCallback authCallback = new EventApiCallback(this, callback);
        // AuthService.postJson serializes the batch.
        postJson("/callback/events", eventBatch, authCallback);
    }
}
