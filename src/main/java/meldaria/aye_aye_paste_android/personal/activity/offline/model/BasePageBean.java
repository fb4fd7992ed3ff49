package meldaria.aye_aye_paste_android.personal.activity.offline.model;

import java.util.List;

/** 分页数据 */
public class BasePageBean<T> {
    public int total; // 总条数
    public int pageNum; // 当前页
    public boolean hasNextPage; // 是否有下一页
    public boolean isLastPage; // 是否最后一页
    public List<T> list; // 当前页数据
}
