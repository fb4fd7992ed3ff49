package json;

import model.ApiStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    /**
     * Reads the status of a reply such as {"code":0,"message":"",...}. The whole reply stays in
     * extra, where each API reads its own "data".
     */
    public static ApiStatus parseStatus(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        ApiStatus status = new ApiStatus();
        if (!json.isNull("code")) {
            status.setCode(json.getInt("code"));
        }
        status.setMessage(json.optString("message", null));
        status.setExtra(response);
        return status;
    }
}
