/*
 * Attaches the topic row holder to its image, title and description views by id when constructed,
 * and nulls them on unbind. A second unbind throws because the target reference is already gone.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TopicSelectAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TopicSelectAdapter.ItemViewHolder target;

  @UiThread
  public TopicSelectAdapter$ItemViewHolder_ViewBinding(TopicSelectAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is of another class, naming the field in
    // the error message.
    target.mTopicIv = Utils.findRequiredViewAsType(source, R.id.topic_iv, "field 'mTopicIv'", ImageView.class);
    target.mTopicTitleTv = Utils.findRequiredViewAsType(source, R.id.topic_title_tv, "field 'mTopicTitleTv'", TextView.class);
    target.mTopicDescribeTv = Utils.findRequiredViewAsType(source, R.id.topic_describe_tv, "field 'mTopicDescribeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSelectAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopicIv = null;
    target.mTopicTitleTv = null;
    target.mTopicDescribeTv = null;
  }
}
