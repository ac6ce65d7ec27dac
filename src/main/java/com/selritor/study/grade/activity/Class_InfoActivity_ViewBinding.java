/*
 * Looks up twenty views of Class_InfoActivity by id and stores them in its fields: the title bar,
 * post header, counters, reply box, two LRecyclerViews, a DanmakuVideoPlayer and two buttons.
 * unbind nulls the same fields in the same order. Each lookup fails with an exception naming the
 * field if the layout lacks that id or the view has another type.
 */
package com.selritor.study.grade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.always.library.View.LrRecycleview.recyclerview.LRecyclerView;
import com.selritor.R;
import com.selritor.utils.view.CircleImageView;
import com.selritor.utils.view.DanmakuVideoPlayer;

public class Class_InfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind; unbind uses it to tell whether it has
     * already run.
     */
    private Class_InfoActivity target;

    @UiThread
    public Class_InfoActivity_ViewBinding(Class_InfoActivity target) {
        // The decor view is the search root, so the activity's layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Class_InfoActivity_ViewBinding(Class_InfoActivity target, View source) {
        this.target = target;

        // The ids rl_finish and tv_title_name are stored in fields named rlFinish and tvTitleName;
        // other ids keep their own spelling as field names.
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        // Two LRecyclerView fields are bound here: recyclerView_comment now and my_lrecyclerview
        // further down.
        target.recyclerView_comment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerView_comment'", LRecyclerView.class);
        target.tv_nikeName = Utils.findRequiredViewAsType(source, R.id.tv_nikeName, "field 'tv_nikeName'", TextView.class);
        target.tv_updated_at = Utils.findRequiredViewAsType(source, R.id.tv_updated_at, "field 'tv_updated_at'", TextView.class);
        // Found as CircleImageView, so the view with this id in the layout must be that class or a
        // subclass of it.
        target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.mCircleImageView, "field 'mCircleImageView'", CircleImageView.class);
        target.tv_topicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topicTitle, "field 'tv_topicTitle'", TextView.class);
        target.tv_classTopicType = Utils.findRequiredViewAsType(source, R.id.tv_classTopicType, "field 'tv_classTopicType'", TextView.class);
        target.tv_summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tv_summary'", TextView.class);
        target.tv_topicPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_topicPraiseCount, "field 'tv_topicPraiseCount'", TextView.class);
        target.tv_topicReviewCount = Utils.findRequiredViewAsType(source, R.id.tv_topicReviewCount, "field 'tv_topicReviewCount'", TextView.class);
        // et_reply is the one editable view in this binding; tv_reply beside it is bound as a
        // plain TextView.
        target.et_reply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'et_reply'", EditText.class);
        target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
        target.tv_newpinglun = Utils.findRequiredViewAsType(source, R.id.tv_newpinglun, "field 'tv_newpinglun'", TextView.class);
        target.ll_dianzan = Utils.findRequiredViewAsType(source, R.id.ll_dianzan, "field 'll_dianzan'", LinearLayout.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
        target.my_lrecyclerview = Utils.findRequiredViewAsType(source, R.id.my_lrecyclerview, "field 'my_lrecyclerview'", LRecyclerView.class);
        // The video player is bound like any other view; this binding leaves its playback state
        // alone on unbind.
        target.mDanmakuVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mDanmakuVideoPlayer, "field 'mDanmakuVideoPlayer'", DanmakuVideoPlayer.class);
        // Both buttons are bound only as fields, and no click listeners are attached here.
        target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", Button.class);
        target.btn_prise = Utils.findRequiredViewAsType(source, R.id.btn_prise, "field 'btn_prise'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local before nulling the field lets the method clear the activity's
        // fields after the binding has let go of it.
        Class_InfoActivity target = this.target;
        // A repeated unbind throws here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so views are not held through the
        // activity after unbind.
        target.rlFinish = null;
        target.tvTitleName = null;
        target.recyclerView_comment = null;
        target.tv_nikeName = null;
        target.tv_updated_at = null;
        target.mCircleImageView = null;
        target.tv_topicTitle = null;
        target.tv_classTopicType = null;
        target.tv_summary = null;
        target.tv_topicPraiseCount = null;
        target.tv_topicReviewCount = null;
        target.et_reply = null;
        target.tv_reply = null;
        target.tv_newpinglun = null;
        target.ll_dianzan = null;
        target.tv_delete = null;
        target.tv_share = null;
        target.my_lrecyclerview = null;
        target.mDanmakuVideoPlayer = null;
        target.btn_delete = null;
        target.btn_prise = null;
    }
}
