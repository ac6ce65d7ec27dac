/*
 * Serves both the recommendation list and a single recommendation, choosing between them by the
 * "id" extra. Without an id it adds EvaluationListFragment, whose BaseListFragment base pages rows
 * through TheTeacherEvaluationPresenter into EvaluationAdapter. Tapping a row calls start with
 * that row's key, which opens a second instance of this activity. With an id it shows the WebView
 * and asks the detail presenter for the record through getId, and showResult fills in the title
 * and the HTML body.
 */
package com.selritor.study.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.TheTeacherEvaluationContract;
import com.selritor.mvp.contract.TheTeacherEvaluationDetailContract;
import com.selritor.mvp.presenter.TheTeacherEvaluationDetailPresenter;
import com.selritor.mvp.presenter.TheTeacherEvaluationPresenter;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.DateUtils;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;


/**
 * 老师点评 (Study tab "ll_teachers"): the recommendation list of TheTeacherEvaluationPresenter
 * (Url.glRecommends). A row opens this screen again with its key (extra "id"), which then shows
 * that recommendation through TheTeacherEvaluationDetailPresenter (Url.glRecommendsDetail, which
 * takes the key).
 */
public class TheTeacherEvaluationActivity extends BaseActivity implements TheTeacherEvaluationDetailContract.View {

    /**
     * Package-visible because TheTeacherEvaluationActivity_ViewBinding assigns it directly by its
     * view id.
     */
    @BindView(R.id.webView)
    WebView mWebView;

    private String mId;
    private TheTeacherEvaluationDetailContract.Presenter mPresenter;

    /**
     * Entry point for both modes: a null or empty id opens the list, and any other value opens
     * that recommendation.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TheTeacherEvaluationActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_teacher_evaluation);
    }

    @Override
    public void initViews() {
        setBack();
        mId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(mId)) {
            setCenterTitleText("老师点评");
            // The fragment is added only if the container is empty, so a recreated activity does
            // not stack a second list over the one the fragment manager restores.
            if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment, new EvaluationListFragment()).commit();
            }
        } else {
            setCenterTitleText("点评详情");
            mWebView.setVisibility(View.VISIBLE);
            // The presenter instance is not kept here. mPresenter is set only through
            // setPresenter, so that callback has to have run during this construction for
            // getDetail below to have a target.
            new TheTeacherEvaluationDetailPresenter(this);
            LoadDialog.show(mContext);
            mPresenter.getDetail();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setPresenter(TheTeacherEvaluationDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public void showError(int functionCode, final String info) {
        // Runs on the main thread because the dialog and toast are UI work, whatever thread
        // reports the failure.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                ToastUtil.showShort(mContext, info);
            }
        });
    }

    @Override
    public void showResult(int functionCode, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                // A non-empty "title" replaces the generic 点评详情 heading; an empty one keeps it.
                String title = MyJsonUtils.field(data, "title");
                if (!TextUtils.isEmpty(title)) {
                    setCenterTitleText(title);
                }
                // The "content" field goes through CommonUtils.getJSContent, and ifNullReplace
                // then guards against a null result before it is loaded as UTF-8 HTML with no base
                // URL.
                String content = CommonUtils.getJSContent(MyJsonUtils.field(data, "content"));
                mWebView.loadDataWithBaseURL(null, CommonUtils.ifNullReplace(content), "text/html", "utf-8", null);
            }
        });
    }

    /**
     * The paged recommendation list.
     */
    public static class EvaluationListFragment extends BaseListFragment implements TheTeacherEvaluationContract.View {

        /**
         * BaseListFragment calls these two hooks to get the presenter that loads the pages and the
         * adapter that draws them.
         */
        @Override
        protected BaseListContract.Presenter createPresenter() {
            return new TheTeacherEvaluationPresenter(this);
        }

        @Override
        protected BaseListAdapter setAdapter() {
            return new EvaluationAdapter(mContext);
        }
    }

    /**
     * Rows are the glRecommendViews entries as parsed (maps of the JSON fields "key", "title",
     * "img" and "createTime").
     */
    static class EvaluationAdapter extends BaseListAdapter<Object, EvaluationAdapter.ViewHolder> {

        EvaluationAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_the_teacher_evaluation, parent, false));
        }

        @Override
        protected void onBindMyViewHolder(ViewHolder holder, Object entity, int position) {
            // Captured as final on each bind, so the click listener opens the key of the row it
            // was bound with, even after the holder is reused.
            final String id = MyJsonUtils.field(entity, "key");
            holder.tvTitle.setText(MyJsonUtils.field(entity, "title"));
            String createTime = MyJsonUtils.field(entity, "createTime");
            // A missing createTime shows as blank; otherwise DateUtils reformats it to a day, such
            // as 2021-05-03.
            holder.tvTime.setText(TextUtils.isEmpty(createTime) ? "" : DateUtils.getDateToDateFormatString(createTime, "yyyy-MM-dd"));
            GlideImageLoader.loadImage(mContext, MyJsonUtils.field(entity, "img"), holder.imgLeft);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start(mContext, id);
                }
            });
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgLeft;
            TextView tvTitle;
            TextView tvTime;

            ViewHolder(View view) {
                super(view);
                imgLeft = (ImageView) view.findViewById(R.id.img_left);
                tvTitle = (TextView) view.findViewById(R.id.tv_title);
                tvTime = (TextView) view.findViewById(R.id.tv_time);
            }
        }
    }
}
