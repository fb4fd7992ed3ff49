/*
 * Public fields group text, file strings, a file type and a nullable Integer id.
 */
package meldaria.aye_aye_paste_android.store.bean;

import java.util.List;

public class MaterialAddBean {
    public String content;
    public List<String> fileList;
    public int fileType;
    public Integer id;
    public int laiaiNumber;
}
