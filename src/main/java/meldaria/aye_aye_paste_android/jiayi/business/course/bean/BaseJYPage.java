/*
 * Generic page holder: a total count plus the current page's items, typed by Model.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

import java.util.List;

public class BaseJYPage<Model> {

    public int total;
    public List<Model> list;

}
