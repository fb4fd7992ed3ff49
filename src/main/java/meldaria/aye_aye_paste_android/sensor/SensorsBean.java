/*
 * Holds the properties of one analytics event as public final fields, and these are filled only
 * through the nested Builder. Callers either chain setters on a new Builder or parse JSON into a
 * Builder with createBuildByJSON or createByJSON, then call build(). The private constructor
 * copies every Builder field through the Builder's static getters, so later changes to the Builder
 * do not alter a bean already built. When ApiUrls.isOnlineEnv() is false, the String setters
 * replace a null argument with a fixed marker text, so a missing value shows up as text rather
 * than null. The Number setters store null as given.
 */
package meldaria.aye_aye_paste_android.sensor;

import meldaria.aye_aye_paste_android.app.constants.ApiUrls;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;

/**
 * 神策： 用实体类，采集数据
 */
public class SensorsBean {

    /**
     * Each field is read once in the constructor and cannot change afterwards. A field is null
     * when its Builder value was never set, or was set to null while in the online environment.
     */
    public final String advert_type;
    /**
     * Fields typed as Number keep whatever numeric subtype was supplied, for example Integer or
     * Double. Their setters do no null substitution.
     */
    public final Number article_comment_count;
    public final Number article_id;
    public final Number article_like_count;
    public final String article_title;
    public final String banner_title;
    public final String buy_way;

    /**
     * click_num is a Number, so its setter stores null as null in every environment.
     */
    public final Number click_num;
    public final String commodity_class_name;
    public final String commodity_id;
    public final String commodity_list;
    public final String commodity_name;
    public final String commodity_price;

    /**
     * commodity_quantity is a Number with no null substitution, unlike the String total_quantity
     * further down.
     */
    public final Number commodity_quantity;

    public final String commodity_spec_id;
    public final String commodity_specs;
    public final String commodity_type;
    public final String first_kind_name;
    public final String group_laiai_number;
    public final String group_name;
    public final String group_nick_name;
    public final String jump_value;
    public final String laiai_article_subject;
    public final String laiai_btn_name;

    /**
     * laiai_click_type is a Number like the counts above, so a null stays null.
     */
    public final Number laiai_click_type;

    public final String laiai_page_name;
    public final String laiai_share_type;
    public final String laiai_shop_id;
    public final String laiai_shop_name;
    public final String laiai_tab_name;
    public final String receiver_address;
    public final String receiver_area;
    public final String receiver_city;
    public final String receiver_name;
    public final String receiver_phone;
    public final String receiver_province;
    public final String refer_page;
    public final String second_kind_name;
    public final String shop_user_id;

    /**
     * total_comment_count and total_quantity are Strings, unlike the Number counts above, so their
     * setters do apply the null marker outside the online environment.
     */
    public final String total_comment_count;
    public final String total_quantity;

    /**
     * Private, so instances come only through Builder.build(). It copies the builder's current
     * values one field at a time, giving a snapshot of the references held at that moment.
     */
    private SensorsBean(Builder builder) {
        advert_type = Builder.getAdvert_type(builder);
        article_comment_count = Builder.getArticle_comment_count(builder);
        article_id = Builder.getArticle_id(builder);
        article_like_count = Builder.getArticle_like_count(builder);
        article_title = Builder.getArticle_title(builder);
        banner_title = Builder.getBanner_title(builder);
        buy_way = Builder.getBuy_way(builder);
        click_num = Builder.getClick_num(builder);
        commodity_class_name = Builder.getCommodity_class_name(builder);
        commodity_id = Builder.getCommodity_id(builder);
        commodity_list = Builder.getCommodity_list(builder);
        commodity_name = Builder.getCommodity_name(builder);
        commodity_price = Builder.getCommodity_price(builder);
        commodity_quantity = Builder.getCommodity_quantity(builder);
        commodity_spec_id = Builder.getCommodity_spec_id(builder);
        commodity_specs = Builder.getCommodity_specs(builder);
        commodity_type = Builder.getCommodity_type(builder);
        first_kind_name = Builder.getFirst_kind_name(builder);
        group_laiai_number = Builder.getGroup_laiai_number(builder);
        group_name = Builder.getGroup_name(builder);
        group_nick_name = Builder.getGroup_nick_name(builder);
        jump_value = Builder.getJump_value(builder);
        laiai_article_subject = Builder.getLaiai_article_subject(builder);
        laiai_btn_name = Builder.getLaiai_btn_name(builder);
        laiai_click_type = Builder.getLaiai_click_type(builder);
        laiai_page_name = Builder.getLaiai_page_name(builder);
        laiai_share_type = Builder.getLaiai_share_type(builder);
        laiai_shop_id = Builder.getLaiai_shop_id(builder);
        laiai_shop_name = Builder.getLaiai_shop_name(builder);
        laiai_tab_name = Builder.getLaiai_tab_name(builder);
        receiver_address = Builder.getReceiver_address(builder);
        receiver_area = Builder.getReceiver_area(builder);
        receiver_city = Builder.getReceiver_city(builder);
        receiver_name = Builder.getReceiver_name(builder);
        receiver_phone = Builder.getReceiver_phone(builder);
        receiver_province = Builder.getReceiver_province(builder);
        refer_page = Builder.getRefer_page(builder);
        second_kind_name = Builder.getSecond_kind_name(builder);
        shop_user_id = Builder.getShop_user_id(builder);
        total_comment_count = Builder.getTotal_comment_count(builder);
        total_quantity = Builder.getTotal_quantity(builder);
    }

    /**
     * Parses json into a Builder and builds it at once. When JsonUtils.fromJson returns null, an
     * empty Builder is used instead, so the result is never null, and in that case every field of
     * the bean is null.
     */
    public static SensorsBean createByJSON(String json) {
        Builder builder;
        // The marker substitution lives only in the setters, so any field that parsing leaves null
        // stays null here unless a setter is called with null afterwards.
        builder = JsonUtils.fromJson(json, SensorsBean.Builder.class);
        // Null fallback: the fresh Builder has all fields null and no setter has run, so no marker
        // text appears, even outside the online environment.
        if (builder == null) {
            builder = new SensorsBean.Builder();
        }
        return builder.build();
    }

    /**
     * Same parsing and null fallback as createByJSON, but it returns the Builder unbuilt. Callers
     * can then override or add fields with setters before calling build(). The returned Builder is
     * never null.
     */
    public static SensorsBean.Builder createBuildByJSON(String json) {
        SensorsBean.Builder builder;
        builder = JsonUtils.fromJson(json, SensorsBean.Builder.class);
        if (builder == null) {
            builder = new SensorsBean.Builder();
        }
        return builder;
    }

    /**
     * Mutable, chainable collector of the same fields as SensorsBean, where each setter returns
     * this. One Builder can be built several times, and each build produces a separate bean
     * holding the values of that moment.
     */
    public static class Builder {

        /**
         * Mirrors the bean's fields with identical names and types. They start null and change
         * only through the setters or through JSON parsing in the factory methods.
         */
        private String advert_type;
        private Number article_comment_count;
        private Number article_id;
        private Number article_like_count;
        private String article_title;
        private String banner_title;
        private String buy_way;

        private Number click_num;
        private String commodity_class_name;
        private String commodity_id;
        private String commodity_list;
        private String commodity_name;
        private String commodity_price;

        private Number commodity_quantity;

        private String commodity_spec_id;
        private String commodity_specs;
        private String commodity_type;
        private String first_kind_name;
        private String group_laiai_number;
        private String group_name;
        private String group_nick_name;
        private String jump_value;
        private String laiai_article_subject;
        private String laiai_btn_name;

        private Number laiai_click_type;

        private String laiai_page_name;
        private String laiai_share_type;
        private String laiai_shop_id;
        private String laiai_shop_name;
        private String laiai_tab_name;
        private String receiver_address;
        private String receiver_area;
        private String receiver_city;
        private String receiver_name;
        private String receiver_phone;
        private String receiver_province;
        private String refer_page;
        private String second_kind_name;
        private String shop_user_id;

        private String total_comment_count;
        private String total_quantity;


        /**
         * Static package-private accessors that the SensorsBean constructor uses to read each
         * private field. They return the stored value unchanged, whether that is null or the
         * marker text.
         */
        static String getAdvert_type(Builder builder) {
            return builder.advert_type;
        }

        static Number getArticle_comment_count(Builder builder) {
            return builder.article_comment_count;
        }

        static Number getArticle_id(Builder builder) {
            return builder.article_id;
        }

        static Number getArticle_like_count(Builder builder) {
            return builder.article_like_count;
        }

        static String getArticle_title(Builder builder) {
            return builder.article_title;
        }

        static String getBanner_title(Builder builder) {
            return builder.banner_title;
        }

        static String getBuy_way(Builder builder) {
            return builder.buy_way;
        }

        static Number getClick_num(Builder builder) {
            return builder.click_num;
        }

        static String getCommodity_class_name(Builder builder) {
            return builder.commodity_class_name;
        }

        static String getCommodity_id(Builder builder) {
            return builder.commodity_id;
        }

        static String getCommodity_list(Builder builder) {
            return builder.commodity_list;
        }

        static String getCommodity_name(Builder builder) {
            return builder.commodity_name;
        }

        static String getCommodity_price(Builder builder) {
            return builder.commodity_price;
        }

        static Number getCommodity_quantity(Builder builder) {
            return builder.commodity_quantity;
        }

        static String getCommodity_spec_id(Builder builder) {
            return builder.commodity_spec_id;
        }

        static String getCommodity_specs(Builder builder) {
            return builder.commodity_specs;
        }

        static String getCommodity_type(Builder builder) {
            return builder.commodity_type;
        }

        static String getFirst_kind_name(Builder builder) {
            return builder.first_kind_name;
        }

        static String getGroup_laiai_number(Builder builder) {
            return builder.group_laiai_number;
        }

        static String getGroup_name(Builder builder) {
            return builder.group_name;
        }

        static String getGroup_nick_name(Builder builder) {
            return builder.group_nick_name;
        }

        static String getJump_value(Builder builder) {
            return builder.jump_value;
        }

        static String getLaiai_article_subject(Builder builder) {
            return builder.laiai_article_subject;
        }

        static String getLaiai_btn_name(Builder builder) {
            return builder.laiai_btn_name;
        }

        static Number getLaiai_click_type(Builder builder) {
            return builder.laiai_click_type;
        }

        static String getLaiai_page_name(Builder builder) {
            return builder.laiai_page_name;
        }

        static String getLaiai_share_type(Builder builder) {
            return builder.laiai_share_type;
        }

        static String getLaiai_shop_id(Builder builder) {
            return builder.laiai_shop_id;
        }

        static String getLaiai_shop_name(Builder builder) {
            return builder.laiai_shop_name;
        }

        static String getLaiai_tab_name(Builder builder) {
            return builder.laiai_tab_name;
        }

        static String getReceiver_address(Builder builder) {
            return builder.receiver_address;
        }

        static String getReceiver_area(Builder builder) {
            return builder.receiver_area;
        }

        static String getReceiver_city(Builder builder) {
            return builder.receiver_city;
        }

        static String getReceiver_name(Builder builder) {
            return builder.receiver_name;
        }

        static String getReceiver_phone(Builder builder) {
            return builder.receiver_phone;
        }

        static String getReceiver_province(Builder builder) {
            return builder.receiver_province;
        }

        static String getRefer_page(Builder builder) {
            return builder.refer_page;
        }

        static String getSecond_kind_name(Builder builder) {
            return builder.second_kind_name;
        }

        static String getShop_user_id(Builder builder) {
            return builder.shop_user_id;
        }

        static String getTotal_comment_count(Builder builder) {
            return builder.total_comment_count;
        }

        static String getTotal_quantity(Builder builder) {
            return builder.total_quantity;
        }

        /**
         * Creates a new SensorsBean from the current values without resetting the Builder. Calling
         * build(), then a setter, then build() again gives two beans that differ only in that
         * field.
         */
        public SensorsBean build() {
            return new SensorsBean(this);
        }

        /**
         * Stores the argument. When it is null and ApiUrls.isOnlineEnv() returns false, the field
         * becomes the fixed Chinese text saying the field is null. Example: setAdvert_type(null)
         * stores the marker outside the online environment and stores null inside it, while
         * setAdvert_type("banner") stores "banner" in both.
         */
        public Builder setAdvert_type(String advert_type) {
            this.advert_type = advert_type;
            // The check tests the argument, not the field, and runs after the assignment, so the
            // marker overwrites only a null. An empty string passes through unchanged.
            if (advert_type == null && !ApiUrls.isOnlineEnv()) {
                this.advert_type = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * Number setters store the argument as is, null included, in every environment. Unlike the
         * String setters there is no marker substitution, so a null here stays null in the built
         * bean.
         */
        public Builder setArticle_comment_count(Number article_comment_count) {
            this.article_comment_count = article_comment_count;
            return this;
        }

        /**
         * Stored without a null check: passing 0 keeps 0, and passing null leaves article_id null
         * in the bean.
         */
        public Builder setArticle_id(Number article_id) {
            this.article_id = article_id;
            return this;
        }

        /**
         * Plain assignment like the other Number setters. The value is not range-checked, so a
         * negative count is stored as given.
         */
        public Builder setArticle_like_count(Number article_like_count) {
            this.article_like_count = article_like_count;
            return this;
        }

        /**
         * Calling setArticle_title(null) after setArticle_title("x") replaces "x" with null in the
         * online environment, or with the marker otherwise.
         */
        public Builder setArticle_title(String article_title) {
            this.article_title = article_title;
            if (article_title == null && !ApiUrls.isOnlineEnv()) {
                this.article_title = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * Same marker rule as setAdvert_type: a null banner_title becomes the marker text only
         * when isOnlineEnv() is false.
         */
        public Builder setBanner_title(String banner_title) {
            this.banner_title = banner_title;
            if (banner_title == null && !ApiUrls.isOnlineEnv()) {
                this.banner_title = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * Any non-null buy_way, the empty string included, is kept verbatim. Only null triggers
         * the environment check.
         */
        public Builder setBuy_way(String buy_way) {
            this.buy_way = buy_way;
            if (buy_way == null && !ApiUrls.isOnlineEnv()) {
                this.buy_way = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * No null handling: a click_num of null reaches the bean as null in any environment.
         */
        public Builder setClick_num(Number click_num) {
            this.click_num = click_num;
            return this;
        }

        /**
         * Assigns first, then overwrites with the marker when the argument was null outside the
         * online environment.
         */
        public Builder setCommodity_class_name(String commodity_class_name) {
            this.commodity_class_name = commodity_class_name;
            if (commodity_class_name == null && !ApiUrls.isOnlineEnv()) {
                this.commodity_class_name = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * commodity_id is a String here, so a numeric id has to be turned into text by the caller.
         * A null becomes the marker outside the online environment.
         */
        public Builder setCommodity_id(String commodity_id) {
            this.commodity_id = commodity_id;
            if (commodity_id == null && !ApiUrls.isOnlineEnv()) {
                this.commodity_id = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * commodity_list is a single String whose content is neither parsed nor validated. Only
         * the null case is replaced, and only outside the online environment.
         */
        public Builder setCommodity_list(String commodity_list) {
            this.commodity_list = commodity_list;
            if (commodity_list == null && !ApiUrls.isOnlineEnv()) {
                this.commodity_list = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * The last call wins, so setting a name and then null leaves the marker (outside the
         * online environment) rather than the earlier name.
         */
        public Builder setCommodity_name(String commodity_name) {
            this.commodity_name = commodity_name;
            if (commodity_name == null && !ApiUrls.isOnlineEnv()) {
                this.commodity_name = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * The price is kept as text exactly as passed, so "19.90" stays "19.90". No numeric
         * formatting happens here, only the null check.
         */
        public Builder setCommodity_price(String commodity_price) {
            this.commodity_price = commodity_price;
            if (commodity_price == null && !ApiUrls.isOnlineEnv()) {
                this.commodity_price = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * The quantity is set independently of total_quantity, and a null here is stored without
         * substitution.
         */
        public Builder setCommodity_quantity(Number commodity_quantity) {
            this.commodity_quantity = commodity_quantity;
            return this;
        }

        /**
         * A null spec id becomes the marker text when isOnlineEnv() is false, and otherwise stays
         * null.
         */
        public Builder setCommodity_spec_id(String commodity_spec_id) {
            this.commodity_spec_id = commodity_spec_id;
            if (commodity_spec_id == null && !ApiUrls.isOnlineEnv()) {
                this.commodity_spec_id = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * The specs text is stored unchanged unless it is null, in which case the environment
         * decides between null and the marker.
         */
        public Builder setCommodity_specs(String commodity_specs) {
            this.commodity_specs = commodity_specs;
            if (commodity_specs == null && !ApiUrls.isOnlineEnv()) {
                this.commodity_specs = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * isOnlineEnv() is evaluated on each call with null, so the result follows the environment
         * at call time, not at the time the Builder was created.
         */
        public Builder setCommodity_type(String commodity_type) {
            this.commodity_type = commodity_type;
            if (commodity_type == null && !ApiUrls.isOnlineEnv()) {
                this.commodity_type = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * A null first_kind_name becomes the marker outside the online environment, and stays null
         * inside it.
         */
        public Builder setFirst_kind_name(String first_kind_name) {
            this.first_kind_name = first_kind_name;
            if (first_kind_name == null && !ApiUrls.isOnlineEnv()) {
                this.first_kind_name = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * group_laiai_number is a String with no format check, and null is handled by the marker
         * rule.
         */
        public Builder setGroup_laiai_number(String group_laiai_number) {
            this.group_laiai_number = group_laiai_number;
            if (group_laiai_number == null && !ApiUrls.isOnlineEnv()) {
                this.group_laiai_number = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * Same assign-then-check order as the other String setters.
         */
        public Builder setGroup_name(String group_name) {
            this.group_name = group_name;
            if (group_name == null && !ApiUrls.isOnlineEnv()) {
                this.group_name = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * A null group_nick_name gets the marker substitution, and any other value is stored
         * verbatim.
         */
        public Builder setGroup_nick_name(String group_nick_name) {
            this.group_nick_name = group_nick_name;
            if (group_nick_name == null && !ApiUrls.isOnlineEnv()) {
                this.group_nick_name = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * jump_value is stored as given, and a null argument becomes the marker outside the online
         * environment.
         */
        public Builder setJump_value(String jump_value) {
            this.jump_value = jump_value;
            if (jump_value == null && !ApiUrls.isOnlineEnv()) {
                this.jump_value = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * Returning this lets calls chain, for example
         * builder.setLaiai_article_subject(s).setLaiai_btn_name(b).build().
         */
        public Builder setLaiai_article_subject(String laiai_article_subject) {
            this.laiai_article_subject = laiai_article_subject;
            if (laiai_article_subject == null && !ApiUrls.isOnlineEnv()) {
                this.laiai_article_subject = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * A null laiai_btn_name becomes the marker text outside the online environment, and stays
         * null otherwise.
         */
        public Builder setLaiai_btn_name(String laiai_btn_name) {
            this.laiai_btn_name = laiai_btn_name;
            if (laiai_btn_name == null && !ApiUrls.isOnlineEnv()) {
                this.laiai_btn_name = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * A Number setter without substitution, so null stays null in every environment.
         */
        public Builder setLaiai_click_type(Number laiai_click_type) {
            this.laiai_click_type = laiai_click_type;
            return this;
        }

        /**
         * laiai_page_name follows the String null rule.
         */
        public Builder setLaiai_page_name(String laiai_page_name) {
            this.laiai_page_name = laiai_page_name;
            if (laiai_page_name == null && !ApiUrls.isOnlineEnv()) {
                this.laiai_page_name = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * A null laiai_share_type becomes the marker outside the online environment.
         */
        public Builder setLaiai_share_type(String laiai_share_type) {
            this.laiai_share_type = laiai_share_type;
            if (laiai_share_type == null && !ApiUrls.isOnlineEnv()) {
                this.laiai_share_type = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * The shop id is kept as a String, and null is handled by the marker rule.
         */
        public Builder setLaiai_shop_id(String laiai_shop_id) {
            this.laiai_shop_id = laiai_shop_id;
            if (laiai_shop_id == null && !ApiUrls.isOnlineEnv()) {
                this.laiai_shop_id = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * Same null rule for laiai_shop_name.
         */
        public Builder setLaiai_shop_name(String laiai_shop_name) {
            this.laiai_shop_name = laiai_shop_name;
            if (laiai_shop_name == null && !ApiUrls.isOnlineEnv()) {
                this.laiai_shop_name = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * A null laiai_tab_name gets the marker when isOnlineEnv() is false.
         */
        public Builder setLaiai_tab_name(String laiai_tab_name) {
            this.laiai_tab_name = laiai_tab_name;
            if (laiai_tab_name == null && !ApiUrls.isOnlineEnv()) {
                this.laiai_tab_name = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * Each receiver field has its own setter and null check, so setting the address does not
         * fill the province, city or area.
         */
        public Builder setReceiver_address(String receiver_address) {
            this.receiver_address = receiver_address;
            if (receiver_address == null && !ApiUrls.isOnlineEnv()) {
                this.receiver_address = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * A null receiver_area becomes the marker outside the online environment.
         */
        public Builder setReceiver_area(String receiver_area) {
            this.receiver_area = receiver_area;
            if (receiver_area == null && !ApiUrls.isOnlineEnv()) {
                this.receiver_area = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * Same rule for receiver_city.
         */
        public Builder setReceiver_city(String receiver_city) {
            this.receiver_city = receiver_city;
            if (receiver_city == null && !ApiUrls.isOnlineEnv()) {
                this.receiver_city = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * receiver_name is stored verbatim unless null.
         */
        public Builder setReceiver_name(String receiver_name) {
            this.receiver_name = receiver_name;
            if (receiver_name == null && !ApiUrls.isOnlineEnv()) {
                this.receiver_name = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * The phone is stored verbatim with no format check, and null gets the marker outside the
         * online environment.
         */
        public Builder setReceiver_phone(String receiver_phone) {
            this.receiver_phone = receiver_phone;
            if (receiver_phone == null && !ApiUrls.isOnlineEnv()) {
                this.receiver_phone = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * A null receiver_province is replaced only when isOnlineEnv() is false.
         */
        public Builder setReceiver_province(String receiver_province) {
            this.receiver_province = receiver_province;
            if (receiver_province == null && !ApiUrls.isOnlineEnv()) {
                this.receiver_province = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * refer_page, like laiai_page_name, is a free String with the same null rule.
         */
        public Builder setRefer_page(String refer_page) {
            this.refer_page = refer_page;
            if (refer_page == null && !ApiUrls.isOnlineEnv()) {
                this.refer_page = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * A null second_kind_name becomes the marker outside the online environment.
         */
        public Builder setSecond_kind_name(String second_kind_name) {
            this.second_kind_name = second_kind_name;
            if (second_kind_name == null && !ApiUrls.isOnlineEnv()) {
                this.second_kind_name = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * shop_user_id is a String, and null is handled by the marker rule.
         */
        public Builder setShop_user_id(String shop_user_id) {
            this.shop_user_id = shop_user_id;
            if (shop_user_id == null && !ApiUrls.isOnlineEnv()) {
                this.shop_user_id = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * Although named a count, this is a String setter, so a null argument gets the marker
         * outside the online environment, unlike setArticle_comment_count.
         */
        public Builder setTotal_comment_count(String total_comment_count) {
            this.total_comment_count = total_comment_count;
            if (total_comment_count == null && !ApiUrls.isOnlineEnv()) {
                this.total_comment_count = "这个字段为 null 呢";
            }
            return this;
        }

        /**
         * Same rule as setTotal_comment_count, in contrast with the Number-typed
         * setCommodity_quantity.
         */
        public Builder setTotal_quantity(String total_quantity) {
            this.total_quantity = total_quantity;
            if (total_quantity == null && !ApiUrls.isOnlineEnv()) {
                this.total_quantity = "这个字段为 null 呢";
            }
            return this;
        }
    }
}
