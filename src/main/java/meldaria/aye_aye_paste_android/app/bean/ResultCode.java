/*
 * Wraps one server JSON reply. A static getResultCode parses the text with fastjson, keeps its
 * code, msg and success fields, and stores the whole object back as a string in mResult. Empty
 * input gives code -1001 and unparsable input gives -1002, rather than an exception. The data
 * accessors parse mResult again with org.json on every call. Each falls back to an empty string,
 * 0, false or true when the result is empty or the expected path is missing, so none of them
 * throws.
 */
package meldaria.aye_aye_paste_android.app.bean;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultCode
{
    public static final String PARAMS_EMPTY = "-1001";
    public static final String ANALYSIS_ERROR = "-1002";
    public static final int baseNumber = -1000;

    private static final String TAG = "ResultCode";

    private String mCode;
    private String mMessage;
    private String mResult;
    private boolean mSuccess;

    private ResultCode(String code)
    {
        this.mCode = code;
    }

    /**
     * Null or empty text returns code -1001 with no stored result. Otherwise the object overload
     * fills the fields. A parse exception is swallowed and yields -1002, so callers see the
     * failure only through isSuccess and getCode.
     */
    public static ResultCode getResultCode(String json)
    {
        if (TextUtils.isEmpty(json))
        {
            return new ResultCode("-1001");
        }
        try
        {
            return getResultCode(JSON.parseObject(json));
        }
        catch (Exception e)
        {
        }
        return new ResultCode("-1002");
    }


    //根据服务器返回的参数判断参数
    public boolean isSuccess()
    {

        // Only the code string decides success here; the separate mSuccess flag is not consulted.
        return sucParams(mCode);
    }

    /**
     * 判断参数是是否成功
     */
    private boolean sucParams(String param)
    {
        // Exactly three codes count as success: "0000", "1" and "200". For example, "200" gives
        // true, while "201", "-1001" or null give false.
        if (param != null)
        {
            if (param.equals("0000"))
            {//分析数据成功
                return true;
            }
            else if (param.equals("1"))
            {
                return true;
            } else if (param.equals("200"))
            {
                return true;
            }
            else
            {
                return false;
            }


        }
        else
        {
            return false;
        }
    }


    public static ResultCode getResultCode(com.alibaba.fastjson.JSONObject json)
    {
        // The object starts at -1001, so a null object keeps that code with mResult null, and
        // every data accessor returns its default.
        ResultCode rc = new ResultCode("-1001");
        if (json != null) try
        {
            // A missing code or msg leaves null, and a missing success leaves false; mResult holds
            // the serialized object for the later accessors.
            rc.mResult = json.toJSONString();
            rc.mCode = json.getString("code");
            rc.mMessage = json.getString("msg");
            rc.mSuccess = json.getBooleanValue("success");
        }
        catch (Exception e)
        {
            Log.e(TAG, "getResultCode(json)", e);
            // If mCode still holds the initial literal, the failure is reported as -1002. A code
            // already read before the exception is kept.
            if (rc.mCode == "-1001")
            {
                rc.mCode = "-1002";
            }
        }
        return rc;
    }

    public String getCode()
    {
        return mCode;
    }

    public String getData()
    {
        if (TextUtils.isEmpty(this.mResult))
        {
            return "";
        }
        try
        {
            // data is read as an object first, so {"data":{"id":1}} gives {"id":1}. When data is a
            // plain value, the fallback returns it as a string, so {"data":"ok"} gives ok. With no
            // data key, both reads fail and the result is "".
            return new JSONObject(this.mResult).getJSONObject("data").toString();
        }
        catch (Exception e)
        {
            try
            {
                return new JSONObject(mResult).getString("data");
            } catch (JSONException e1)
            {
                e.printStackTrace();
            }

            e.printStackTrace();

        }
        return "";
    }

    public String getDataList()
    {
        if (TextUtils.isEmpty(this.mResult))
            return "";
        try
        {
            return new JSONObject(this.mResult).getJSONArray("data").toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    public int getDataTotal()
    {
        if (TextUtils.isEmpty(this.mResult))
            return 0;
        try
        {
            // This needs an object data with an int total. Any other shape yields 0, which looks
            // the same as a real total of zero.
            return new JSONObject(this.mResult).getJSONObject("data").getInt("total");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public String getMessage()
    {

        return mMessage;
    }

    public String getPageList()
    {
        if (TextUtils.isEmpty(this.mResult))
            return "";
        try
        {
            return new JSONObject(this.mResult).getJSONObject("data").getJSONArray("list").toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    public String getResult()
    {
        return mResult;
    }

    public boolean getSuccess() {
        return mSuccess;
    }

    public boolean isAllowAdd(int maxSize)
    {
        if (TextUtils.isEmpty(this.mResult))
            return false;
        try
        {
            // Returns true when pages is 0 or at least maxSize. With maxSize 5, pages 0 or 5 give
            // true, pages 3 gives false, and a missing pages field gives false.
            int pageCount = new JSONObject(this.mResult).getJSONObject("data").getInt("pages");
            if (pageCount == 0)
            {
                return true;
            }
            if (pageCount >= maxSize)
            {
                return true;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isLastPage()
    {
        // An empty result and a missing or malformed isLastPage are both treated as the last page.
        if (TextUtils.isEmpty(this.mResult))
        {
            return true;
        }
        try
        {
            return new JSONObject(this.mResult).getJSONObject("data").getBoolean("isLastPage");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return true;
    }
}
