package meldaria.aye_aye_paste_android.app.utils.http;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;

/**
 * detail: 分页接口的返回 {"code":"0000", "data":{"list":[...], "hasNextPage":true}}
 * <p>
 * Also reads "records" for "list", "isLastPage" for "hasNextPage", and a bare list under "data".
 * Without either flag, a page as long as the page size counts as followed by another.
 */
public final class PageJson<T> {

    public final List<T> list;
    public final boolean hasNextPage;

    private PageJson(List<T> list, boolean hasNextPage) {
        this.list = list;
        this.hasNextPage = hasNextPage;
    }

    /**
     * The page in an answer, or null when the answer is missing or not a success.
     *
     * @param listType the type of the whole list, e.g. new TypeToken&lt;List&lt;Bean&gt;&gt;(){}.getType()
     */
    public static <T> PageJson<T> parse(JSONObject result, Type listType, int pageSize) {
        if (result == null || !ResultCode.getResultCode(result.toString()).isSuccess()) {
            return null;
        }
        Object data = result.opt("data");
        JSONArray array = null;
        Boolean hasNext = null;
        if (data instanceof JSONArray) {
            array = (JSONArray) data;
        } else if (data instanceof JSONObject) {
            JSONObject obj = (JSONObject) data;
            array = obj.optJSONArray("list");
            if (array == null) {
                array = obj.optJSONArray("records");
            }
            if (obj.has("hasNextPage")) {
                hasNext = obj.optBoolean("hasNextPage");
            } else if (obj.has("isLastPage")) {
                hasNext = !obj.optBoolean("isLastPage");
            }
        }
        List<T> list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            List<T> parsed = JsonUtils.fromJson(array.toString(), listType);
            if (parsed != null) {
                list.addAll(parsed);
            }
        }
        return new PageJson<>(list, hasNext != null ? hasNext : list.size() >= pageSize);
    }
}
