/*
 * Draws one option row of a choice subject: an icon chosen from the user's answer, the correct
 * answer, the scoring flag and the subject type, followed by the option name and content. All of
 * these come through the constructor from JyHomeWorkDetailAdapter, which builds one instance per
 * subject.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.HomeWorkDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class JyHwSubjectOptionAdapter extends BaseQuickAdapter<HomeWorkDetailBean.SubjectListBean.SubjectOptionListBean, BaseViewHolder> {

    /**
     * Matched with String.contains against each optionName, so an answer such as "AC" marks both A
     * and C as selected.
     */
    private String mUserSelect;
    private String mRightAnswers;
    private Context mContext;
    private boolean mIsScoring;
    private int mSubjectType;

    public JyHwSubjectOptionAdapter(Context context, @Nullable List<HomeWorkDetailBean.SubjectListBean.SubjectOptionListBean> optionListBeens, String userSelect, String rightAnswers, boolean isScoring,int subjectType) {
        super(R.layout.item_jy_subject_item, optionListBeens);
        this.mContext = context;
        this.mUserSelect = userSelect;
        this.mRightAnswers = rightAnswers;
        this.mIsScoring = isScoring;
        this.mSubjectType = subjectType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeWorkDetailBean.SubjectListBean.SubjectOptionListBean item) {
        if (item != null) {
            try {
                ImageView imageView = helper.getView(R.id.isi_option_iv);
                // A selected option shows the right icon whenever scoring is on; otherwise it is
                // right only if mRightAnswers also contains its name, and wrong if not.
                if (mUserSelect.contains(item.optionName)) {
                    if (mIsScoring) {
                        imageView.setBackground(mContext.getResources().getDrawable(R.drawable.my_homework_right));
                    } else {
                        if (mRightAnswers.contains(item.optionName)){
                            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.my_homework_right));
                        }else{
                            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.my_homework_wrong));
                        }
                    }
                } else {
                    // An unselected option with isAnswer 1 gets choice_question_leak only for
                    // subject type 2 with a non-empty right-answer string; every other unselected
                    // option gets the empty icon.
                    if (item.isAnswer==1){
                        if (!TextUtils.isEmpty(mRightAnswers)){
                            if (mSubjectType==2){
                                imageView.setBackground(mContext.getResources().getDrawable(R.drawable.choice_question_leak));
                            }else{
                                imageView.setBackground(mContext.getResources().getDrawable(R.drawable.my_homework_empty));
                            }
                        }else{
                            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.my_homework_empty));
                        }
                    }else{
                        imageView.setBackground(mContext.getResources().getDrawable(R.drawable.my_homework_empty));
                    }
                }
                // Two spaces separate name and content, e.g. "B  some text".
                helper.setText(R.id.isi_option_content_tv, item.optionName + "  " + item.optionContent);
            } catch (Exception e) {
                // Exceptions, such as a null string reaching contains, are printed, and the option
                // text is then not set.
                e.printStackTrace();
            }
        }
    }
}
