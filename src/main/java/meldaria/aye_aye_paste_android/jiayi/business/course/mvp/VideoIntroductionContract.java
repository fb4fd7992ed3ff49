/*
 * Declares the three roles of the video introduction screen. The presenter reads fragment
 * arguments and then requests the introduction. The model returns that request as a Flowable. The
 * view receives the resulting bean. The Presenter interface is package-private, while Model and
 * View are public.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.mvp;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoIntroduction;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIModel;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIPresenter;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BaseIView;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEntity;

import io.reactivex.Flowable;

public class VideoIntroductionContract {

    interface Presenter extends BaseIPresenter<View>{

        /**
         * Must be called before productDetailIntroduce, which sends the IDs this method stores.
         */
        void getArguments(JiaYiBaseFragment fragment);

        void productDetailIntroduce();
    }

    public interface Model extends BaseIModel{

        Flowable<BaseEntity<VideoIntroduction>> productDetailIntroduce(int productId, int courseId);
    }

    public interface View extends BaseIView{

        void setProductIntroduce(VideoIntroduction.ProductIntroduceVoBean mProductIntroduceVo);
    }
}
