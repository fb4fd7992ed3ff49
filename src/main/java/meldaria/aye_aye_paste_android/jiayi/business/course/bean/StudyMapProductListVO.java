package meldaria.aye_aye_paste_android.jiayi.business.course.bean;

/**
 * Boxed types let absent fields stay null instead of 0. Unboxing a null into an int throws
 * NullPointerException. showProduct is a primitive, so a missing value reads 0, meaning not shown.
 */
public class StudyMapProductListVO {
    public Double costPrice;//原价
    public Integer courseCount;//课程讲次
    public String courseTagName;//课程标签
    public Integer courseType;//课程类型  1:直播课  2:录播课
    public Integer expectCatalogue;//期望更新目录
    public Integer isFree;//是否读破万卷班
    public Integer learnUserCount;//已学人数
    public String lecturerName;//讲师名称
    public String levelName;//会员等级
    public Integer paySatus;//支付状态 0 :免费课  1:>vip     2:=vip     3:<vip
    public String posterImg;//课程海报图
    public Double price;//价格
    public Integer productId;//课程id
    public String productName;//课程名称
    public String productPic;//课程图片
    public Integer productType;//产品类型 1：直播,2录播(精品课),仅供内部人员使用
    public Integer showLevel;//是否显示课程专享标签
    public Integer studyStatus;//是否已学  1:未学   2:在学  3:已学
    public Integer totalCatalogue;//累计更新
    public Integer tryStatus;//目前听课状态  1:未听    2:在听  3:已听
    public String updateCatalogue;//累计更新
    public int showProduct;//课程是否展示  1:展示   0:不展示
}
