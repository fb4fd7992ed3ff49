/*
 * Declares the contract for the JiaYi page. It has a View that receives the push list, the page
 * fragments and the rule list, a Model whose calls return server responses as Flowables of
 * BaseEntity, and a package-private Presenter the view uses to start them. The Model's closePush
 * and receiveCoupon return a BaseEntity with no type argument, so callers get the response wrapper
 * without a typed payload.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.JiaYiToken;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.PushList;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.RuleBean;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

public class JiaYiContract {
    public interface View extends BaseIView {
        /**
         * 设置推送列表
         */
        void setPushList(PushList pushList);

        /**
         * 设置页面
         */
        void setJiaYiPage(List<JiaYiBaseFragment> baseFragmentList);

        /**
         * 设置规则列表
         *
         * @param ruleListBeanList 规则列表
         */
        void setRuleList(List<RuleBean.RuleListBean> ruleListBeanList);
    }

    public interface Model extends BaseIModel {
        /**
         * 推送列表
         */
        Flowable<BaseEntity<PushList>> pushList();

        /**
         * 关闭推送
         *
         * @param type      推送类型
         * @param contentId 推送内容id
         */
        Flowable<BaseEntity> closePush(int type, int contentId);

        /**
         * 领取优惠券
         */
        Flowable<BaseEntity> receiveCoupon(String typeIds);

        /**
         * 获取规则列表
         */
        Flowable<BaseEntity<RuleBean>> getRuleList();

        /**
         * Takes all six user fields as strings, and JiaYiModel puts each one under a key of the
         * same name in a single request map.
         */
        Flowable<BaseEntity<JiaYiToken>> laiaiapplogin(String laiaiNumber,String mobile,String nickName,String userId,String userPic,String agentLevel);
    }

    interface Presenter extends BaseIPresenter<View> {
        void getIntentExtras(JiaYiBaseActivity activity);

        /**
         * 获取推送列表
         */
        void pushList();

        void orderNo(String typeIds);

        /**
         * 获取规则列表
         */
        void getRuleList();

        /**
         * 获取页面的Fragment
         */
        void getJiaYiPage();

        /**
         * 关闭推送
         */
        void closePush();


        /**
         * Takes no arguments, while the Model's login needs six user fields, so an implementation
         * has to obtain those values itself.
         */
        void laiaiapplogin();

    }
}
