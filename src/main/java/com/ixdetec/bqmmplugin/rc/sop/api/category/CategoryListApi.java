/*
 * Fetches the full category list and converts the JSON reply into Category objects.
 * fetchCategories passes the fixed path and a CategoryListCallback to the inherited get, and the
 * callback then uses this instance's parseResponse and isResponseValid. Private helpers descend
 * from categories to emoticon packages to emoticons and tags. Any JSONException from missing
 * required keys or wrong types leaves parseResponse and is reported through the callback.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.category;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthService;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;
import entity.Category;
import entity.Emoticon;
import entity.EmoticonPackage;
import entity.EmoticonTag;
import model.ApiResult;
import model.ApiStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListApi extends AuthService {
    /**
     * Keeps array order. A null array returns null, not an empty list, and any element that is not
     * an object throws.
     */
    private List<Category> parseCategories(JSONArray jsonObj) throws JSONException {
        if (jsonObj==null){
            return null;
        }
        List<Category> all=new ArrayList<Category>();
        for (int i=0;i<jsonObj.length();i++){
            Category c= parseCategory(jsonObj.getJSONObject(i));
            all.add(c);
        }
        return all;
    }
    private Category parseCategory(JSONObject jsonObj) throws JSONException {
        if (jsonObj==null)return null;
        Category c=new Category();
        // A category needs guid, category_name, code and an emoticion_packages array. If any is
        // missing, getString or getJSONArray throws and the entire response fails.
        c.setGuid(jsonObj.getString("guid"));
        c.setCategoryName(jsonObj.getString("category_name"));
        c.setEmoticonPackages(parseEmoticonPackages(jsonObj.getJSONArray("emoticion_packages")));
        c.setCode(jsonObj.getString("code"));
        // isActive and region are set only when present and not JSON null.
        if (!jsonObj.isNull("isActive")&&jsonObj.get("isActive")!=null)
            c.setActive(jsonObj.getBoolean("isActive"));
        if (!jsonObj.isNull("region")&&jsonObj.get("region")!=null)
            c.setRegion(jsonObj.getString("region"));
        return c;
    }

    private List<EmoticonPackage> parseEmoticonPackages(JSONArray jsonObj) throws JSONException {
        if (jsonObj ==null)return null;
        List<EmoticonPackage> all=new ArrayList<EmoticonPackage>();
        for (int i=0;i<jsonObj.length();i++){
            EmoticonPackage ep=parseEmoticonPackage(jsonObj.getJSONObject(i));
            all.add(ep);
        }
        return  all;
    }
    private EmoticonPackage parseEmoticonPackage(JSONObject jsonObj) throws JSONException {
        if (jsonObj==null) return null;
        EmoticonPackage ep=new EmoticonPackage();
        // isNull covers both an absent key and JSON null, so each package field is set only when
        // it has a value.
        if (!jsonObj.isNull("guid")) ep.setGuid(jsonObj.getString("guid"));
        if (!jsonObj.isNull("name")) ep.setName(jsonObj.getString("name"));
        if (!jsonObj.isNull("banner")) ep.setBanner(jsonObj.getString("banner"));
        if (!jsonObj.isNull("intro")) ep.setIntro(jsonObj.getString("intro"));
        if (!jsonObj.isNull("copyright")) ep.setCopyright(jsonObj.getString("copyright"));
        if (!jsonObj.isNull("author")) ep.setAuthor(jsonObj.getString("author"));
        // The timestamps are read as milliseconds since the epoch; for example, 2000 means two
        // seconds past it.
        if (!jsonObj.isNull("createtime")) ep.setCreateTime(new Date(jsonObj.getLong("createtime")));
        if (!jsonObj.isNull("updatetime")) ep.setUpdateTime(new Date(jsonObj.getLong("updatetime")));
        if (!jsonObj.isNull("display_order")) ep.setDisplayOrder(jsonObj.getInt("display_order"));
        if (!jsonObj.isNull("emoticions")) ep.setEmoticons(parseEmoticons(jsonObj.getJSONArray("emoticions")));
        if (!jsonObj.isNull("tags")) ep.setTags(parseTags(jsonObj.getJSONArray("tags")));
        if (!jsonObj.isNull("type")) ep.setType(jsonObj.getString("type"));
        if (!jsonObj.isNull("chat_icon")) ep.setChatIcon(jsonObj.getString("chat_icon"));
        if (!jsonObj.isNull("cover")) ep.setCover(jsonObj.getString("cover"));
        if (!jsonObj.isNull("promotion")) ep.setPromotion(jsonObj.getInt("promotion"));
        if (!jsonObj.isNull("is_emoji")) ep.setEmoji(jsonObj.getBoolean("is_emoji"));
        if (!jsonObj.isNull("recommend_pic")) ep.setRecommendPic(jsonObj.getString("recommend_pic"));
        if (!jsonObj.isNull("md5_code")) ep.setMd5Code(jsonObj.getString("md5_code"));
        if (!jsonObj.isNull("preload")) ep.setPreload(jsonObj.getString("preload"));
        if (!jsonObj.isNull("restrict_region")) ep.setRestrictRegion(jsonObj.getString("restrict_region"));
        return ep;
    }
    private List<Emoticon> parseEmoticons(JSONArray jsonObj) throws JSONException {
        if (jsonObj == null) return null;
        List<Emoticon> all = new ArrayList<Emoticon>();
        for (int i=0;i<jsonObj.length();i++){
            Emoticon e=parseEmoticon(jsonObj.getJSONObject(i));
            all.add(e);
        }
        return  all;
    }
    private Emoticon parseEmoticon(JSONObject jsonObjemo) throws JSONException {
        if (jsonObjemo==null) return  null;
        Emoticon em=new Emoticon();
        // Emoticons require guid, emo_text, emo_code and thumbail. The remaining four fields are
        // optional.
        em.setGuid(jsonObjemo.getString("guid"));
        em.setEmoText(jsonObjemo.getString("emo_text"));
        em.setEmoCode(jsonObjemo.getString("emo_code"));
        em.setThumbnail(jsonObjemo.getString("thumbail"));
        if (!jsonObjemo.isNull("main_image")) em.setMainImage(jsonObjemo.getString("main_image"));
        if (!jsonObjemo.isNull("tags")&&jsonObjemo.get("tags")!=null) em.setTags(parseTags(jsonObjemo.getJSONArray("tags")));
        if (!jsonObjemo.isNull("package_id")&&jsonObjemo.get("package_id")!=null) em.setPackageId(jsonObjemo.getString("package_id"));
        if (!jsonObjemo.isNull("is_emoji")) em.setEmoji(jsonObjemo.getBoolean("is_emoji"));
        return em;
    }

    /**
     * Every tag needs guid and label, and an empty array yields an empty list.
     */
    private List<EmoticonTag> parseTags(JSONArray jsonObj) throws JSONException {
        if (jsonObj==null)return null;
        List<EmoticonTag> all = new ArrayList<EmoticonTag>();
        for (int i=0;i<jsonObj.length();i++){
            JSONObject jo=jsonObj.getJSONObject(i);
            EmoticonTag et =new EmoticonTag();
            et.setGuid(jo.getString("guid"));
            et.setLabel(jo.getString("label"));
            all.add(et);
        }
        return  all;
    }
    /**
     * Code and message come straight from the status. The extra text must parse as a JSON object,
     * or JSONException is thrown. From that object, data becomes one category and data_list
     * becomes the item list, and either may be absent.
     */
    ApiResult<Category> parseResponse(ApiStatus apistatus) throws JSONException {
        ApiResult<Category> ret=new ApiResult<Category>();
        ret.setCode(apistatus.getCode());
        ret.setMessage(apistatus.getMessage());
        JSONObject jo=new JSONObject(apistatus.getExtra());
        JSONObject jdata=null;
        JSONArray jdatalst=null;
        if (!jo.isNull("data")){
            jdata = jo.getJSONObject("data");
        }
        if (!jo.isNull("data_list")){
            jdatalst = jo.getJSONArray("data_list");
        }
        // A missing data or data_list key reaches the helpers as null and is stored as null.
        ret.setData(parseCategory(jdata));
        ret.setItems(parseCategories(jdatalst));
        return ret;
    }

    /**
     * Requests /category with no parameters, and results reach the caller through the callback.
     */
    public void fetchCategories(GenericCallback<Category> callback){
        CategoryListCallback cb=new CategoryListCallback(this,callback);
        get("/category",cb);
    }
    /**
     * Returns true when data has a non-null guid, otherwise only when items holds at least one
     * category. A null or empty item list with no usable data yields false.
     */
    protected Boolean isResponseValid(ApiResult<Category> categoryApiResult) {
        Category apc=categoryApiResult.getData();
        List<Category> lst=categoryApiResult.getItems();
        if (apc == null || apc.getGuid() == null) {
            if (lst != null) {
                if (!lst.isEmpty()) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

}
