/*
 * Pairs a title with a list of text lines. The list stays null until assigned.
 */
package meldaria.aye_aye_paste_android.retail.bean;

import java.util.List;

public class QuickTipRspBean {

  public String title;
  public List<String> dataList;

}
