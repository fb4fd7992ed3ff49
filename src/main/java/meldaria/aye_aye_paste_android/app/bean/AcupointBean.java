/*
 * Builds the acupoint list from a JSON string resource and stores it in the SQLite database once.
 * judgeAcupointInit initialises SqliteManager and, when no acupoints are stored, calls
 * analyAcupointData. That method has analyAcupointJson parse groups T1 to T6 through
 * analyAcupoints and analyAcupoint. It then gives each bean a channel name by searching twelve
 * channel strings for the bean's name. Only T1 entries carry the isT1 flag, which two
 * name-specific cases read.
 */
package meldaria.aye_aye_paste_android.app.bean;

import android.content.Context;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.db.SqliteManager;
import meldaria.aye_aye_paste_android.app.widget.PinyinConverter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AcupointBean {


    /**
     * ArticleID : 76
     * ClassID : 1
     * Title : 少商
     */
    public String articleId;
    public String classId;
    public String channel = "";
    public String acupointName;
    public String acupointPingyin;
    /**
     * Set only for entries from the T1 group; analyAcupoint and the channel loop read it for their
     * name-specific exceptions.
     */
    boolean isT1 = false;


    /**
     * 功能：创建穴位实体bean
     *
     * @return 穴位实体
     */
    static AcupointBean analyAcupoint(JSONObject jsonObject, boolean isT1, PinyinConverter converter) {
        // A missing ArticleID, ClassID or Title makes getString throw, so the outer catch prints
        // the trace and returns null, and analyAcupoints drops that entry.
        try {
            AcupointBean acupointBean = new AcupointBean();
            acupointBean.articleId = jsonObject.getString("ArticleID");
            acupointBean.classId = jsonObject.getString("ClassID");
            acupointBean.acupointName = jsonObject.getString("Title");
            acupointBean.isT1 = isT1;
            String pinyin = acupointBean.acupointName;
            // Pinyin failures are caught on their own so the bean still survives; acupointPingyin
            // then stays null except for the one T1 name handled below.
            try {
                acupointBean.acupointPingyin = converter.getPinyin(pinyin);
            } catch (Exception e) {
                if (isT1 && pinyin != null && "天牖穴".equals(pinyin))
                    acupointBean.acupointPingyin = "tianyouxue";
            }
            return acupointBean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * 功能：生成穴位数据
     *
     * @param context 上下文
     */
    static ArrayList<AcupointBean> analyAcupointData(Context context) {
        // A null context returns null rather than an empty list.
        if (context == null) return null;
        ArrayList<AcupointBean> acupointBeens = analyAcupointJson(context);
        //设置穴位的类型
        if (acupointBeens != null) {
            // Index j of acupointChannel pairs with key j of hashMap, so resource c1 maps to key 0
            // and c12 to key 11; both must keep the same order.
            HashMap<Integer, String> hashMap = new HashMap<>();
            ArrayList<String> acupointChannel = new ArrayList<>();
            acupointChannel.add(context.getString(R.string.c1));
            acupointChannel.add(context.getString(R.string.c2));
            acupointChannel.add(context.getString(R.string.c3));
            acupointChannel.add(context.getString(R.string.c4));
            acupointChannel.add(context.getString(R.string.c5));
            acupointChannel.add(context.getString(R.string.c6));
            acupointChannel.add(context.getString(R.string.c7));
            acupointChannel.add(context.getString(R.string.c8));
            acupointChannel.add(context.getString(R.string.c9));
            acupointChannel.add(context.getString(R.string.c10));
            acupointChannel.add(context.getString(R.string.c11));
            acupointChannel.add(context.getString(R.string.c12));
            hashMap.put(0, "足太阳膀胱经");
            hashMap.put(1, "足厥阴肝经");
            hashMap.put(2, "足少阳胆经");
            hashMap.put(3, "手少阴心经");
            hashMap.put(4, "足太阴脾经");
            hashMap.put(5, "手阳明大肠经");
            hashMap.put(6, "手太阳小肠经");
            hashMap.put(7, "手太阴肺经");
            hashMap.put(8, "足阳明胃经");
            hashMap.put(9, "手厥阴心包经");
            hashMap.put(10, "足少阴肾经");
            hashMap.put(11, "手少阳三焦经");

            int size = acupointBeens.size();
            for (int i = 0; i < size; i++) {
                AcupointBean acupointBean = acupointBeens.get(i);
                String acupointNameInSubPart;
                int acupointChannelSize = acupointChannel.size();
                // There is no break on a match, so when several channel strings contain the name
                // the last matching index wins. A name found in none keeps the empty channel. The
                // test is a substring check on the whole channel string.
                for (int j = 0; j < acupointChannelSize; j++) {
                    acupointNameInSubPart = acupointChannel.get(j);
                    //包含这个穴位
                    if (acupointNameInSubPart.contains(acupointBean.acupointName)) {
                        // A T1 entry named exactly 阴交穴 skips index 4 and takes its channel from
                        // any other matching index; every other case assigns the map value
                        // directly.
                        if (acupointBean.isT1 && j == 4) {
                            if ("阴交穴".equals(acupointBean.acupointName)) continue;
                            acupointBean.channel = hashMap.get(j);
                        } else
                            acupointBean.channel = hashMap.get(j);
                    }
                }
            }
        }
        return acupointBeens;
    }

    /**
     * 功能：生成穴位bean
     *
     * @return 穴位bean
     */

    static ArrayList<AcupointBean> analyAcupointJson(Context context) {
        ArrayList<AcupointBean> acupointBeens = new ArrayList<>();
        PinyinConverter converter = new PinyinConverter();
        try {
            // The whole table is one JSON object held as a string resource, keyed T1 to T6, each
            // an array of objects.
            String acupointJSONData = context.getResources().getString(R.string.acuPoint);

            JSONObject jsonObject = new JSONObject(acupointJSONData);

            // Groups are parsed in order into one shared list. A missing group key makes
            // getJSONArray throw, and the catch ends parsing. Beans from earlier groups are still
            // returned, so the result is never null.
            AcupointBean.analyAcupoints(jsonObject.getJSONArray("T1"), true, converter, acupointBeens);
            AcupointBean.analyAcupoints(jsonObject.getJSONArray("T2"), false, converter, acupointBeens);
            AcupointBean.analyAcupoints(jsonObject.getJSONArray("T3"), false, converter, acupointBeens);
            AcupointBean.analyAcupoints(jsonObject.getJSONArray("T4"), false, converter, acupointBeens);
            AcupointBean.analyAcupoints(jsonObject.getJSONArray("T5"), false, converter, acupointBeens);
            AcupointBean.analyAcupoints(jsonObject.getJSONArray("T6"), false, converter, acupointBeens);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return acupointBeens;
    }

    static void analyAcupoints(JSONArray jsonArray, boolean isT1, PinyinConverter converter, ArrayList<AcupointBean> acupointBeens) {
        if (jsonArray == null) return;
        int length = jsonArray.length();
        AcupointBean acupointBean;
        for (int i = 0; i < length; i++) {
            acupointBean = null;
            try {
                // A non-object element makes getJSONObject throw and the empty catch skips it, as
                // does a null result, so one bad entry never stops the rest.
                acupointBean = AcupointBean.analyAcupoint(jsonArray.getJSONObject(i), isT1, converter);
            } catch (Exception e) {
            }
            if (acupointBean != null) acupointBeens.add(acupointBean);
        }
    }

    /**
     * 功能：初始化穴位数据，未初始化时写入数据库
     *
     * @param context
     */
    public static boolean judgeAcupointInit(Context context) {
        // The singleton is initialised with the context before hasAcupoints is checked. The parse
        // and insert run only when no acupoints are stored, so later calls skip the JSON work. The
        // result is false in every case.
        SqliteManager.INSTANCE.init(context);
        if (!SqliteManager.hasAcupoints())
            SqliteManager.insertAcupoints(analyAcupointData(context));
        return false;
    }

}
