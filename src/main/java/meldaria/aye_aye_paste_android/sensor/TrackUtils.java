/*
 * Sends analytics events. Each static method builds a SensorsBean through its Builder, setting one
 * builder property per argument, and passes the result with a fixed event name to
 * SensorsUtils.track. Arguments go through unchanged and unchecked, so a null or empty value
 * reaches the builder as given. The class keeps no state, so the methods may be called in any
 * order.
 */
package meldaria.aye_aye_paste_android.sensor;

public final class TrackUtils {

  /**
   * Private so the class cannot be instantiated; every member is static.
   */
  private TrackUtils() {}

  /**
   * The event carries the article subject as its only set property.
   */
  public static void laiaiAiBaiKeListPageShow(String laiai_article_subject) {
    SensorsUtils.track("LaiaiAiBaiKeListPageShow",
        new SensorsBean.Builder()
            .setLaiai_article_subject(laiai_article_subject)
            .build());
  }

  /**
   * Builds the bean without setting any property, so only the event name identifies this call.
   */
  public static void laiaiAllKindPageShow() {
    SensorsUtils.track("LaiaiAllKindPageShow",
        new SensorsBean.Builder()
            .build());
  }

  /**
   * The three counts arrive as Number rather than String, so a caller may pass an Integer or a
   * Long directly; the referring page and title go in as strings.
   */
  public static void laiaiArticleRead(String refer_page,
                                      String article_title, Number article_like_count,
                                      Number article_comment_count, Number click_num) {
    SensorsUtils.track("LaiaiArticleRead",
        new SensorsBean.Builder()
            .setRefer_page(refer_page)
            .setArticle_title(article_title)
            .setArticle_like_count(article_like_count)
            .setArticle_comment_count(article_comment_count)
            .setClick_num(click_num)
            .build());
  }

  /**
   * Pairs the article title with the share type string chosen by the caller.
   */
  public static void laiaiArticleShare(String article_title,
                                       String laiai_share_type) {
    SensorsUtils.track("LaiaiArticleShare",
        new SensorsBean.Builder()
            .setArticle_title(article_title)
            .setLaiai_share_type(laiai_share_type)
            .build());
  }

  /**
   * The quantity is taken as a String here, unlike the Number counts of laiaiArticleRead, so the
   * caller must format it before the call.
   */
  public static void laiaiBuyNow(String commodity_type,
      String commodity_class_name, String commodity_id,
      String commodity_name, String commodity_specs,
      String total_quantity) {
    SensorsUtils.track("LaiaiBuyNow",
        new SensorsBean.Builder()
            .setCommodity_type(commodity_type)
            .setCommodity_class_name(commodity_class_name)
            .setCommodity_id(commodity_id)
            .setCommodity_name(commodity_name)
            .setCommodity_specs(commodity_specs)
            .setTotal_quantity(total_quantity)
            .build());
  }

  /**
   * The comment total is a String and is set as given, with no parsing or range check.
   */
  public static void laiaiCommodityComments(String commodity_id,
      String commodity_name, String commodity_class_name,
      String total_comment_count) {
    SensorsUtils.track("LaiaiCommodityComments",
        new SensorsBean.Builder()
            .setCommodity_id(commodity_id)
            .setCommodity_name(commodity_name)
            .setCommodity_class_name(commodity_class_name)
            .setTotal_comment_count(total_comment_count)
            .build());
  }

  /**
   * The price travels as a String; no rounding or formatting happens in this method.
   */
  public static void laiaiCommodityDetail(String refer_page,
      String commodity_id, String commodity_name,
      String commodity_type, String commodity_class_name,
      String commodity_price) {
    SensorsUtils.track("LaiaiCommodityDetail",
        new SensorsBean.Builder()
            .setRefer_page(refer_page)
            .setCommodity_id(commodity_id)
            .setCommodity_name(commodity_name)
            .setCommodity_type(commodity_type)
            .setCommodity_class_name(commodity_class_name)
            .setCommodity_price(commodity_price)
            .build());
  }

  /**
   * Names both the button and the page it sits on, so the same button name on two pages gives two
   * distinct pairs.
   */
  public static void laiaiFunctionBtnClick(String laiai_btn_name,
                                           String laiai_page_name) {
    SensorsUtils.track("LaiaiFunctionBtnClick",
        new SensorsBean.Builder()
            .setLaiai_btn_name(laiai_btn_name)
            .setLaiai_page_name(laiai_page_name)
            .build());
  }

  /**
   * Copies ten fields from the caller's bean into a fresh builder instead of tracking that bean
   * itself, so only these ten are set on the tracked bean. A null bean throws NullPointerException
   * at the first field read.
   */
  public static void laiaiHomePageAdvertClick(SensorsBean bean) {
    SensorsUtils.track("LaiaiHomePageAdvertClick",
        new SensorsBean.Builder()
            .setBanner_title(bean.banner_title)
            .setLaiai_click_type(bean.laiai_click_type)
            .setCommodity_id(bean.commodity_id)
            .setJump_value(bean.jump_value)
            .setCommodity_name(bean.commodity_name)
            .setLaiai_shop_id(bean.laiai_shop_id)
            .setLaiai_shop_name(bean.laiai_shop_name)
            .setArticle_id(bean.article_id)
            .setArticle_title(bean.article_title)
            .setAdvert_type(bean.advert_type)
            .build());
  }

  /**
   * Like laiaiAllKindPageShow, this sends an event with no property set.
   */
  public static void laiaiImListPageShow() {
    SensorsUtils.track("LaiaiImListPageShow",
        new SensorsBean.Builder()
            .build());
  }

  /**
   * Takes three separate group identifiers and sets each on its own property.
   */
  public static void laiaiImListPageShowClick(String group_laiai_number,
                                              String group_nick_name, String group_name) {
    SensorsUtils.track("LaiaiImListPageShowClick",
        new SensorsBean.Builder()
            .setGroup_laiai_number(group_laiai_number)
            .setGroup_nick_name(group_nick_name)
            .setGroup_name(group_name)
            .build());
  }

  /**
   * The second-level name is set alongside the first, so the pair locates the clicked category.
   */
  public static void laiaiKindPageClick(String first_kind_name,
                                        String second_kind_name) {
    SensorsUtils.track("LaiaiKindPageClick",
        new SensorsBean.Builder()
            .setFirst_kind_name(first_kind_name)
            .setSecond_kind_name(second_kind_name)
            .build());
  }

  /**
   * Adds the commodity id and name to the two category names of laiaiKindPageClick.
   */
  public static void laiaiKindPageCommodityClick(String first_kind_name,
      String second_kind_name, String commodity_id,
      String commodity_name) {
    SensorsUtils.track("LaiaiKindPageCommodityClick",
        new SensorsBean.Builder()
            .setFirst_kind_name(first_kind_name)
            .setSecond_kind_name(second_kind_name)
            .setCommodity_id(commodity_id)
            .setCommodity_name(commodity_name)
            .build());
  }

  /**
   * Sends the event with an empty builder, no properties set.
   */
  public static void laiaiKindPageShow() {
    SensorsUtils.track("LaiaiKindPageShow",
        new SensorsBean.Builder()
            .build());
  }

  /**
   * Sets eight values of the settlement page: the commodity list already flattened into one String
   * by the caller, the buy way, and the receiver's name, phone and address split into province,
   * city, area and address.
   */
  public static void laiaiSettlementPageShow(String commodity_list,
      String buy_way, String receiver_name, String receiver_phone,
      String receiver_province, String receiver_city,
      String receiver_area, String receiver_address) {
    SensorsUtils.track("LaiaiSettlementPageShow",
        new SensorsBean.Builder()
            .setCommodity_list(commodity_list)
            .setBuy_way(buy_way)
            .setReceiver_name(receiver_name)
            .setReceiver_phone(receiver_phone)
            .setReceiver_province(receiver_province)
            .setReceiver_city(receiver_city)
            .setReceiver_area(receiver_area)
            .setReceiver_address(receiver_address)
            .build());
  }

  /**
   * Same commodity fields as laiaiCommodityDetail except the referring page, plus the share type.
   */
  public static void laiaiShareCommodity(String commodity_id,
      String commodity_name, String commodity_type,
      String commodity_class_name, String commodity_price,
      String laiai_share_type) {
    SensorsUtils.track("LaiaiShareCommodity",
        new SensorsBean.Builder()
            .setCommodity_id(commodity_id)
            .setCommodity_name(commodity_name)
            .setCommodity_type(commodity_type)
            .setCommodity_class_name(commodity_class_name)
            .setCommodity_price(commodity_price)
            .setLaiai_share_type(laiai_share_type)
            .build());
  }

  /**
   * The quantity here is a Number, whereas laiaiShoppingPageAdd takes its total as a String.
   */
  public static void laiaiShoppingCartPageShow(Number commodity_quantity) {
    SensorsUtils.track("LaiaiShoppingCartPageShow",
        new SensorsBean.Builder()
            .setCommodity_quantity(commodity_quantity)
            .build());
  }

  /**
   * Mirrors laiaiBuyNow without the commodity type.
   */
  public static void laiaiShoppingPageAdd(String commodity_class_name,
      String commodity_id, String commodity_name,
      String commodity_specs, String total_quantity) {
    SensorsUtils.track("LaiaiShoppingPageAdd",
        new SensorsBean.Builder()
            .setCommodity_class_name(commodity_class_name)
            .setCommodity_id(commodity_id)
            .setCommodity_name(commodity_name)
            .setCommodity_specs(commodity_specs)
            .setTotal_quantity(total_quantity)
            .build());
  }

  /**
   * The tab name is the only property set.
   */
  public static void laiaiTabClick(String laiai_tab_name) {
    SensorsUtils.track("LaiaiTabClick",
        new SensorsBean.Builder()
            .setLaiai_tab_name(laiai_tab_name)
            .build());
  }
}
