/*
 * Shows the wrong-answer analysis for one question at a time and lets the user step through,
 * review or delete the questions. initViews reads a "type" extra that picks one of three entry
 * paths. Two of them load a WrongTopicAnalysisModel through the presenter, which calls back into
 * showResult; the details path shows a single question passed in the intent. The fields model,
 * questionEntityViewBean and sum hold the shared state: sum indexes the current question, and
 * initRX redraws the screen from it. Horizontal flings change sum, and the right title icon either
 * opens the answer card or deletes the current question and then reloads.
 */
package com.selritor.practice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.contract.WrongTopicAnalysisContract;
import com.selritor.mvp.model.WrongTopicAnalysisModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.WrongTopicAnalysisPresenter;
import com.selritor.practice.adapter.WrongTopicAnalysisAdapter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.ToastUtil;

/**
 * 错题分析
 */

public class WrongTopicAnalysisActivity extends BaseActivity implements View.OnClickListener, WrongTopicAnalysisContract.View, View.OnTouchListener {
    @BindView(R.id.tv_single_or_double)
    TextView tvSingleOrDouble;
    @BindView(R.id.tv_number_left)
    TextView tvNumberLeft;
    @BindView(R.id.tv_number_right)
    TextView tvNumberRight;
    @BindView(R.id.tv_the_title)
    TextView tvTheTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_when)
    TextView tvWhen;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.tv_wrong)
    TextView tvWrong;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Values compared against the "type" intent extra in initViews and onClick; callers must pass
     * one of these three, since any other value shows no question.
     */
    public static String ANSWER_END_ACTIVITY = "AnswerEndActivity";
    public static String MY_WRONG_TOPIC_ADAPTER = "MyWrongTopicAdapter";
    public static String MY_WRONG_TOPIC_DETAILS_ACTIVITY = "MyWrongTopicDetailsActivity";
    private WrongTopicAnalysisAdapter mAdapter;
    private String type;
    private String id;
    private WrongTopicAnalysisContract.Presenter mPresenter;
    private WrongTopicAnalysisModel model;
    private WrongTopicAnalysisModel.QuestionEntityViewBean questionEntityViewBean;
    /**
     * Zero-based index of the question on screen within model's list; set back to 0 after each
     * load.
     */
    private int sum = 0;
    /**
     * Answer letters split from the current question's party answer; they are not reset when a
     * question has no party answer, so the previous split stays.
     */
    public static String[] strarray;
    private GestureDetector mGestureDetector;
    /**
     * Minimum travel in pixels along one axis before onFling counts a swipe.
     */
    protected static final float FLIP_DISTANCE = 30;//手势敏感度，数值调大可降低敏感度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_topic_analysis);
        ButterKnife.bind(this);
        // Making llTop long-clickable lets it consume the down event, so the rest of the gesture
        // is still delivered to it and reaches the detector through onTouch.
        mGestureDetector = new GestureDetector(this, mGestureDetectorListener);
        llTop.setOnTouchListener(this);
        llTop.setLongClickable(true);
    }

    @Override
    public void initViews() {
        mPresenter = new WrongTopicAnalysisPresenter(this);
        type = getIntent().getStringExtra("type");
        // Entered after finishing a quiz: the id goes to the presenter, the right icon opens the
        // answer card, and the loading dialog stays until showResult or showError.
        if (type.equals(ANSWER_END_ACTIVITY)) {
            id = getIntent().getStringExtra("id");
            setRightImg(R.mipmap.top_datika);
            LoadDialog.show(mContext);
            mPresenter.data();
        } else if (type.equals(MY_WRONG_TOPIC_DETAILS_ACTIVITY)) {
            setRightImg(R.mipmap.top_lajitong);
            llContent.setVisibility(View.GONE);
            questionEntityViewBean = (WrongTopicAnalysisModel.QuestionEntityViewBean) getIntent().getSerializableExtra("model");
            initRX();
        } else if (type.equals(MY_WRONG_TOPIC_ADAPTER)) {
            id = getIntent().getStringExtra("id");
            setRightImg(R.mipmap.top_lajitong);
            llContent.setVisibility(View.GONE);
            LoadDialog.show(mContext);
            mPresenter.data();
        }
        setCenterTitleText("错题分析");
        setBack();
        ll_right_img.setOnClickListener(this);
    }

    /**
     * Shows question number sum of the current model, or the passed question when there is no
     * model, and rebuilds the answer list for it. Callers
     * must set sum to a valid index first. An empty question list leaves the screen unchanged.
     */
    private void initRX() {
        // Runs when there is no model (the single passed question) or the model has at least one
        // question.
        if (model == null || model.getQuestionEntityView().size() > 0) {
            if (model != null) {
                // Example: with three questions and sum 2, the third question is shown and the
                // counter reads 3 and 3.
                questionEntityViewBean = model.getQuestionEntityView().get(sum);
            }
            if (questionEntityViewBean.getPartyAnswer() != null) {
                strarray = questionEntityViewBean.getPartyAnswer().split(",");
            }
            tvContent.setText("题目：" + questionEntityViewBean.getExplain());
            tvTheTitle.setText("题目：" + questionEntityViewBean.getTitle());
            if (questionEntityViewBean.getType() == 1) {
                tvSingleOrDouble.setText("单选题");
            } else {
                tvSingleOrDouble.setText("多选题");
            }
            tvNumberLeft.setText(String.valueOf(sum + 1));
            // The total is 1 in the single-question path; otherwise it is the list size.
            tvNumberRight.setText(String.valueOf(model == null ? 1 : model.getQuestionEntityView().size()));
            LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
            layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutmanager);
            // A new adapter is built for each question instead of updating the old one.
            mAdapter = new WrongTopicAnalysisAdapter(questionEntityViewBean.getQuestionAnswerViews());
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right_img:
                // model is only set by showResult, so in the single-question path the icon does
                // nothing.
                if (model == null) {
                    break;
                }
                if (type.equals(ANSWER_END_ACTIVITY)) {//答完题进入的
                    Intent intent = new Intent(mContext, WrongTopicThisActivity.class);
                    intent.putExtra("model", model);
                    jumpToActivity(mContext, intent);
                } else if (type.equals(MY_WRONG_TOPIC_ADAPTER)) {
                    // Deletes the question at sum; the check keeps the index inside the list.
                    if (sum < model.getQuestionEntityView().size()) {
                        delete();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current question's play item id to the delete endpoint. On success it reloads
     * through the presenter, and showResult or showError dismisses the loading dialog after that
     * reload; the success branch does not dismiss it itself. On failure the dialog is dismissed
     * and the server message is shown. Inside onSuccess, the NormalModel parameter shadows the
     * model field.
     */
    private void delete() {
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.questionPlaysdelete)
                .add("key", model.getQuestionEntityView().get(sum).getPlayItemId())
                .doGet(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(mContext, "删除成功");
                                mPresenter.data();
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

    @Override
    public void setPresenter(WrongTopicAnalysisContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Exposed to the presenter through the contract; null in the single-question path, where no id
     * is taken from the intent.
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public void showResult(int code, final Object object) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                model = (WrongTopicAnalysisModel) object;
                sum = 0;
                initRX();
            }
        });
    }

    @Override
    public void showError(int code, final String errorMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                ToastUtil.showShort(mContext, errorMsg);
            }
        });
    }

    //手势识别
    GestureDetector.OnGestureListener mGestureDetectorListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        // Horizontal checks come first, so a diagonal swipe that passes both thresholds counts as
        // horizontal. Example: e1 x at 200 and e2 x at 150 give 50 > 30, a left swipe, so sum goes
        // from 0 to 1 if there is a second question.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float x, float y) {
            if (e1.getX() - e2.getX() > FLIP_DISTANCE) {//左移
                if (model != null && model.getQuestionEntityView().size() > 0) {
                    // At the last question a left swipe leaves sum unchanged but is still
                    // consumed.
                    if (sum < (model.getQuestionEntityView().size() - 1)) {//如果不是最后一条,就拦截
                        sum++;
                        initRX();
                    }
                }
                Logger.e("sum=" + sum);
                return true;
            }
            if (e2.getX() - e1.getX() > FLIP_DISTANCE) {//右移
                if (model != null && model.getQuestionEntityView().size() > 0) {
                    // At the first question a right swipe does nothing.
                    if (sum > 0 && sum < model.getQuestionEntityView().size()) {
                        sum--;
                        initRX();
                    }
                }
                Logger.e("sum=" + sum);
                return true;
            }

            // Vertical swipes are consumed with no action.
            if (e1.getY() - e2.getY() > FLIP_DISTANCE) {//上移
                return true;
            }

            if (e2.getY() - e1.getY() > FLIP_DISTANCE) {//下移
                return true;
            }
            return false;
        }
    };

    // 把触摸事件交给GestureDetector解析
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The return value tells llTop whether the detector consumed the event.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                System.out.println("main---dispatchTouchEvent---DOWN");
                break;
            case MotionEvent.ACTION_UP:
                System.out.println("main---dispatchTouchEvent---UP");
                break;
            default:
                break;
        }

        // Every touch on the window reaches the detector here before the child views get it, so
        // swipes work over any child; events on llTop also pass through onTouch.
        mGestureDetector.onTouchEvent(ev);//将该activity上的触碰事件交给gestureDetector处理

        return super.dispatchTouchEvent(ev);  //这句话一定要添加，否则传递到其他控件点击无效
    }
}
