/*
 * Binds each of a user's homework answers to a card showing the subject read from a second list at
 * the same data index. For choice subjects, a nested option list is drawn by
 * JyHwSubjectOptionAdapter, which is given the options, the user's answer, the correct answer, the
 * scoring flag and the subject type. For type 3, the user's answer is shown as plain text instead.
 * Both lists come in once through the constructor and are not changed here.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.HomeWorkDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.Nullable;

import java.util.List;

public class JyHomeWorkDetailAdapter extends BaseQuickAdapter<HomeWorkDetailBean.UserSubjectListBean, BaseViewHolder> {

    /**
     * Read only by data index, so entry i must be the subject for answer row i; when null or
     * empty, convert stops right after setting the card margins.
     */
    private List<HomeWorkDetailBean.SubjectListBean> mSubjectListBean;

    private Context mContext;

    /**
     * When true, the correct-answer and explanation block is hidden, and the same flag is handed
     * to every option adapter.
     */
    private boolean mIsScoring;

    /**
     * The x20 dimension in pixels, truncated to int, used for every card margin.
     */
    private int mCardViewMargin;

    public JyHomeWorkDetailAdapter(Context context, @Nullable List<HomeWorkDetailBean.UserSubjectListBean> userSubjectListBeans,
                                   List<HomeWorkDetailBean.SubjectListBean> subjectListBean, boolean isScoring) {
        super(R.layout.item_jy_hw_detail, userSubjectListBeans);
        this.mContext=context;
        this.mSubjectListBean=subjectListBean;
        this.mIsScoring=isScoring;
        this.mCardViewMargin=(int) context.getResources().getDimension(R.dimen.x20);
    }

    /**
     * Maps 1 to the single-choice label, 2 to the multiple-choice label, and every other value,
     * including 3, to the subjective label.
     */
    private String getSubjectType(int type){
        String subjectType="主观";
        if (type==1){
            subjectType="单选";
        }else if (type==2){
            subjectType="多选";
        }
        return subjectType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeWorkDetailBean.UserSubjectListBean item) {
        if (item!=null){
            try{
                CardView cardView=helper.getView(R.id.ijhd_cv);
                // Adapter position minus the header count gives the data index. Only the first
                // card gets a top margin; each later card relies on the bottom margin of the one
                // above, so every gap is one margin wide. Both branches set all four margins
                // because a recycled view keeps its old params.
                if(helper.getAdapterPosition() - getHeaderLayoutCount()==0){
                    LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)cardView.getLayoutParams();
                    layoutParams.setMargins(mCardViewMargin,mCardViewMargin,mCardViewMargin,mCardViewMargin);
                    cardView.setLayoutParams(layoutParams);
                }else{
                    LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)cardView.getLayoutParams();
                    layoutParams.setMargins(mCardViewMargin,0,mCardViewMargin,mCardViewMargin);
                    cardView.setLayoutParams(layoutParams);
                }
                if (mSubjectListBean==null||mSubjectListBean.size()<=0){
                    return;
                }
                // Any type except 3 is drawn as a choice subject with an option list.
                if (mSubjectListBean.get(helper.getAdapterPosition() - getHeaderLayoutCount()).type!=3){
                    RecyclerView recyclerView=helper.getView(R.id.ijhd_hw_rv);
                    recyclerView.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.ijhd_user_answer_tv,false);
                    // A new option adapter is built on every bind, so a recycled row keeps nothing
                    // from the subject it showed before.
                    recyclerView.setAdapter(new JyHwSubjectOptionAdapter(mContext,mSubjectListBean.get(helper.getAdapterPosition() - getHeaderLayoutCount()).subjectOptionList,
                            item.answer,mSubjectListBean.get(helper.getAdapterPosition() - getHeaderLayoutCount()).optionAnswer,
                            mIsScoring,mSubjectListBean.get(helper.getAdapterPosition() - getHeaderLayoutCount()).type));
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setNestedScrollingEnabled(false);
                    if (mIsScoring){
                        helper.setGone(R.id.ijhd_answer_rl,false);
                    }else{
                        helper.setVisible(R.id.ijhd_answer_rl,true);
                        helper.setText(R.id.ijhd_answer_tv,"正确答案："+mSubjectListBean.get(helper.getAdapterPosition() - getHeaderLayoutCount()).optionAnswer);
                        helper.setText(R.id.ijhd_parse_tv,"解析："+mSubjectListBean.get(helper.getAdapterPosition() - getHeaderLayoutCount()).referenceAnswer);
                    }
                }else{
                    // Type 3 hides the option list and the answer block and shows the user's
                    // answer as text.
                    helper.setGone(R.id.ijhd_answer_rl,false);
                    helper.setGone(R.id.ijhd_hw_rv,false);
                    helper.setGone(R.id.ijhd_user_answer_tv,true);
                    helper.setText(R.id.ijhd_user_answer_tv,item.answer);
                }
                helper.setText(R.id.ijhd_hw_type_tv,getSubjectType(mSubjectListBean.get(helper.getAdapterPosition() - getHeaderLayoutCount()).type));
                // Example: data index 0 with 5 subjects gives the leading spaces, then "1/5. ",
                // then the subject text.
                helper.setText(R.id.ijhd_hw_subject_tv,"           "+(helper.getAdapterPosition() - getHeaderLayoutCount()+1)+"/"+
                        mSubjectListBean.size()+". "+mSubjectListBean.get(helper.getAdapterPosition() - getHeaderLayoutCount()).subject);

            }catch (Exception e){
                // Any exception while binding, such as an index past the end of the subject list,
                // is printed, and the row keeps whatever was set before it.
                e.printStackTrace();
            }
        }
    }
}
