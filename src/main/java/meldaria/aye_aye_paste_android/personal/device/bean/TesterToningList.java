/*
 * One page of TesterToningRecord entries with page number and last-page flag.
 */
package meldaria.aye_aye_paste_android.personal.device.bean;

import java.util.List;

public class TesterToningList {

  public int pageNum;
  public boolean isLastPage;
  public List<TesterToningRecord> list;
}
