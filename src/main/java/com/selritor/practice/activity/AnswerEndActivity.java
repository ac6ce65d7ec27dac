/*
 * Shows the result sheet for one finished question play: it reads the play id from the Intent,
 * fetches that play from the server, fills the score texts, and lays out one grid cell per
 * question. initViews stores the id and starts the request. The success callback runs on the UI
 * thread and sets model and questionPlayItemViews, which initRX and onClick then read. Taps on the
 * top-right image open a share dialog, and taps on tv_ok lead to the wrong-question analysis when
 * there are wrong answers.
 */
package com.selritor.practice.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.model.TheLastSheetModel;
import com.selritor.mvp.net.Url;
import com.selritor.practice.adapter.AnswerEndAdapter;
import com.selritor.utils.DateUtils;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.nicedialog.DialogShare;

import java.util.List;

public class AnswerEndActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_correct_number)
    TextView tvCorrectNumber;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title_type)
    TextView tvTitleType;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    private AnswerEndAdapter mAdapter;

    /**
     * Taken from the "id" Intent extra and sent as the questionPlayId query parameter.
     */
    private String id;
    private TheLastSheetModel model;
    /**
     * Per-question items from the response; the same list gives the question count in tvDetails
     * and backs the adapter.
     */
    private List<TheLastSheetModel.QuestionPlayViewBean.QuestionPlayItemViewsBean> questionPlayItemViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_end);
        // Binding must follow setContentView, because the views are looked up in the content that
        // has just been inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        setCenterTitleText("答题卡");
        setBack();
        setRightImg(R.mipmap.top_zhuanfa_slices);
        // Routes the share icon's taps into this activity's onClick, next to tv_ok.
        ll_right_img.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        id = getIntent().getStringExtra("id");
        sendRequest();

    }

    /**
     * 获取上次考试信息
     */
    private void sendRequest() {
        // Both callbacks below dismiss this dialog, so it closes on success and on error alike.
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.questionPlaysget)
                .add("questionPlayId", id)
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        // Wrapping in runOnUiThread keeps the view updates and the writes to model
                        // on the main thread, whatever thread MyHttpUtil calls back on.
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // model stays null until a successful response; onClick for tv_ok
                                // ignores taps while it is null (after a failed request).
                                model = MyJsonUtils.JsonO(normalModel.getData(), TheLastSheetModel.class);
                                questionPlayItemViews = model.getQuestionPlayView().getQuestionPlayItemViews();

                                // Appending "" makes a String, so the CharSequence overload of
                                // setText is used; if the quantity is an int, it would otherwise
                                // be read as a resource id.
                                tvCorrectNumber.setText(model.getQuestionPlayView().getRightQty() + "");
                                tvTitleType.setText(model.getQuestionPlayView().getTitle());
                                // The total is the size of the item list, not a server count; with
                                // 10 items and 8 right the text reads 共10道，答对8道, followed by the
                                // ratio as returned and the time formatted by
                                // DateUtils.getFormatTimeTwo.
                                tvDetails.setText("共" + questionPlayItemViews.size() + "道，答对" + model.getQuestionPlayView().getRightQty() + "道，正确率" + (model.getQuestionPlayView().getRightRatio()) + "，用时" + DateUtils.getFormatTimeTwo(model.getQuestionPlayView().getUserTime()));

                                // Runs only after questionPlayItemViews is assigned, because the
                                // adapter is built from that list.
                                initRX();
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(final SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }

    /**
     * RecyclerView设置
     */
    private void initRX() {
        // Five columns laid out vertically; with equal-height cells, 12 questions take three rows
        // of 5, 5 and 2.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the grid does not take scroll gestures on its own, and an
        // enclosing scrolling parent can move it with the rest of the page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new AnswerEndAdapter(questionPlayItemViews);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Left empty; loading starts from initViews through sendRequest instead.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.ll_right_img:
                DialogShare.share(mContext, getSupportFragmentManager());
                break;
            case R.id.tv_ok:
                if (model == null) {
                    break;
                }
                // With no wrong answers, a toast is shown and the screen stays open. Otherwise the
                // analysis screen opens and this one finishes, so Back skips past the result
                // sheet.
                if (model.getQuestionPlayView().getErrorQty() == 0) {
                    ToastUtil.showShort(mContext, "无错题");
                } else {
                    intent = new Intent(mContext, WrongTopicAnalysisActivity.class);
                    // Uses the id returned in the response rather than the incoming extra.
                    intent.putExtra("id", model.getQuestionPlayView().getId());
                    intent.putExtra("type", WrongTopicAnalysisActivity.ANSWER_END_ACTIVITY);
                    jumpToActivity(mContext, intent);
                    finish();
                }
                break;
        }
    }
}
