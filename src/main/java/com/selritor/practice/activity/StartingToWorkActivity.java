/*
 * Runs a timed quiz screen: initViews starts the presenter's load, showResult turns the loaded
 * StartingToWorkModel into one StartingToWorkSelectModel per question, and selectQuestions with
 * initRX draws the question at index sum with its options. Option taps gather the picked ids and
 * positions in listStr and listPosition. initSelectData writes them into selectModelList before
 * next or previous moves sum. Passing the last question, or accepting the timeout dialog, hands
 * selectModelList and lengthDate to TheLastSheetActivity. The fields sum, singleOrDouble, listStr
 * and selectModelList are shared by all these steps, and navigation only takes effect once
 * showResult has drawn a question.
 */
package com.selritor.practice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.mvp.contract.StartingToWorkContract;
import com.selritor.mvp.model.StartingToWorkModel;
import com.selritor.mvp.model.StartingToWorkSelectModel;
import com.selritor.mvp.presenter.StartingToWorkPresenter;
import com.selritor.practice.adapter.StartingToWorkAdapter;
import com.selritor.utils.LiuHaibingPhone;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.countdown.CountdownTime;
import com.selritor.utils.countdown.CountdownView;
import com.selritor.utils.nicedialog.BaseNiceDialog;
import com.selritor.utils.nicedialog.NiceDialogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StartingToWorkActivity extends BaseActivity implements StartingToWorkContract.View {

    @BindView(R.id.img_back_two)
    ImageView imgBackTwo;
    @BindView(R.id.ll_back_two)
    LinearLayout llBackTwo;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.img_right_two)
    ImageView imgRightTwo;
    @BindView(R.id.ll_img_right_two)
    LinearLayout llImgRightTwo;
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
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_on)
    TextView tvOn;
    @BindView(R.id.ll_title_two)
    LinearLayout llTitleTwo;
    @BindView(R.id.tv_answer_time)
    CountdownView tvAnswerTime;
    private StartingToWorkContract.Presenter mPresenter;
    private String title;
    private String collectId;
    private StartingToWorkAdapter mAdapter;
    private StartingToWorkModel mStartingToWorkModel;
    private List<StartingToWorkModel.QuestionEntityViewBean> questionEntityView;
    private List<StartingToWorkModel.QuestionEntityViewBean.QuestionAnswerViewsBean> questionAnswerViews;
    /**
     * Index of the question on screen; every lookup into questionEntityView and selectModelList
     * goes through it.
     */
    private int sum = 0;
    /**
     * Position picked for a single-choice question, or -2 when none; initRX resets it, and a
     * second tap on the same position returns it to -2.
     */
    private int adapterNumber = -2;
    private String adapter_text = "";
    /**
     * Ids of the picked options for the current question, paired by index with the position
     * strings in listPosition; null until initRX first runs.
     */
    private List<String> listStr = null;
    private List<String> listPosition = null;
    /**
     * One saved answer per question, in the same order as questionEntityView; built in showResult
     * and sent to TheLastSheetActivity.
     */
    private List<StartingToWorkSelectModel> selectModelList = null;
    /**
     * startDate is set when the views initialize; lengthDate is filled from endDate minus
     * startDate only when the last question is passed.
     */
    private long startDate = 0;
    private long endDate = 0;
    private int lengthDate = 0;
    /**
     * Label text of the current question's kind, read back from tvSingleOrDouble; initRX and
     * onViewClicked compare it with the type-1 label to choose single or multi handling.
     */
    private String singleOrDouble;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // COLOR is set through the class, so it is static and this color applies to every
        // CountdownView from here on.
        CountdownView.COLOR = 0xff65b7ee;
        setContentView(R.layout.activity_starting_to_work);
        ButterKnife.bind(this);
        // Needs llTitleTwo, so it must follow ButterKnife.bind.
        LiuHaibingPhone.setTitleHeightBaseActivity(mContext, llTitleTwo,this);
    }

    @Override
    public void initViews() {
        setVisibilityTitle(false);
        title = getIntent().getStringExtra("title");
        collectId = getIntent().getStringExtra("collectId");
        tvTitleTwo.setText(title);
        // Timing starts before the data loads, so load time counts toward lengthDate.
        startDate = System.currentTimeMillis();
        mPresenter = new StartingToWorkPresenter(this);
        // Dismissed again in showResult or showError.
        LoadDialog.show(mContext);
        mPresenter.getData();
        // The listener is a static field of CountdownTime, so assigning it replaces any earlier
        // one; on timeout the dialog's OK saves the current picks and opens the result sheet,
        // while cancel just closes this screen.
        CountdownTime.onTimeCountdownOverListener = new CountdownTime.OnTimeCountdownOverListener() {
            @Override
            public void onTimeCountdownOver() {
                endDate = System.currentTimeMillis();
                final NiceDialogUtils mNiceDialogUtils = NiceDialogUtils.newInstance(NiceDialogUtils.TYPE4);
                mNiceDialogUtils.setMtvOk(new NiceDialogUtils.tvOk() {
                    @Override
                    public void onTvOk(BaseNiceDialog dialog) {
                        dialog.dismiss();
                        // Saves the picks on the question still on screen, since next was never
                        // pressed for it.
                        initSelectData();
                        startActivity();
                    }
                });
                mNiceDialogUtils.setMtvCancel(new NiceDialogUtils.tvOk() {
                    @Override
                    public void onTvOk(BaseNiceDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });
                mNiceDialogUtils.show(getSupportFragmentManager());
            }
        };
    }

    /**
     * Rebuilds the adapter for the question at sum, so selection state (the adapter's and
     * adapterNumber) starts fresh, then restores any saved answer; it relies on singleOrDouble and selectModelList already
     * being set by selectQuestions and showResult.
     */
    private void initRX() {
        adapterNumber = -2;
        listStr = new ArrayList<>();
        listPosition = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        questionAnswerViews = questionEntityView.get(sum).getQuestionAnswerViews();
        mAdapter = new StartingToWorkAdapter(questionAnswerViews);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setmTvOnItemOnClick(new StartingToWorkAdapter.TvOnItemOnClick() {
            @Override
            public void onItemOnClick(TextView tv, String content, int position, String id) {
                // Single choice keeps at most one entry in each list; tapping the picked option
                // again clears it, e.g. tapping position 2 twice leaves adapterNumber at -2 and
                // calls setmPosition(-1).
                if (singleOrDouble.equals("单选题")) {
                    mAdapter.single = 1;
                    listStr.clear();
                    listPosition.clear();
                    if (adapterNumber == position) {
                        adapterNumber = -2;
                        mAdapter.setmPosition(-1);
                    } else {
                        listStr.add(id);
                        listPosition.add(position + "");
                        adapterNumber = position;
                        mAdapter.setmPosition(position);
                    }
                } else {
                    // Multi choice toggles isSelected at the tapped position and adds or removes
                    // that option's id and position text.
                    mAdapter.single = 2;
                    if (!mAdapter.isSelected.get(position)) {
                        mAdapter.isSelected.put(position, true);
                        listStr.add(id);
                        listPosition.add(position + "");
                    } else {
                        mAdapter.isSelected.put(position, false);
                        // With a List of String these calls resolve to remove(Object), so entries
                        // are removed by value, not by index.
                        listStr.remove(id);
                        listPosition.remove(position + "");
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // Restore the answer already given for this question
        if (selectModelList.get(sum).isAnswer()) {
            String answerPisitions = selectModelList.get(sum).getAnswerPisitions();
            String answerIds = selectModelList.get(sum).getAnswerIds();
            Logger.e("answerPisitions=" + answerPisitions);
            if (singleOrDouble.equals("单选题")) {
                mAdapter.single = 1;
                Logger.e("单选");
                // isAnswer is set only when initSelectData saved at least one pick, so the
                // position text is not empty here.
                adapterNumber = Integer.valueOf(answerPisitions);
                mAdapter.setmPosition(adapterNumber);
                listStr.add(answerIds);
                listPosition.add(adapterNumber + "");
            } else {
                mAdapter.single = 2;
                // Saved positions are the comma-joined text from initSelectData, e.g. "0,2" with
                // ids "7,9" restores positions 0 and 2 with those ids in the same order.
                if (answerPisitions.contains(",")) {
                    List<String> answerIdsList = Arrays.asList(answerIds.split(","));
                    List<String> answerPisitionsList = Arrays.asList(answerPisitions.split(","));
                    for (int i = 0; i < answerPisitionsList.size(); i++) {
                        listStr.add(answerIdsList.get(i));
                        listPosition.add(answerPisitionsList.get(i) + "");
                        mAdapter.isSelected.put(Integer.valueOf(answerPisitionsList.get(i)), true);
                    }
                } else {
                    listStr.add(answerIds);
                    listPosition.add(Integer.valueOf(answerPisitions) + "");
                    mAdapter.isSelected.put(Integer.valueOf(answerPisitions), true);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.ll_back_two, R.id.ll_img_right_two, R.id.tv_next, R.id.tv_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_two:
                // Back asks for confirmation; only the OK button closes the screen.
                final NiceDialogUtils mNiceDialogUtils = NiceDialogUtils.newInstance(NiceDialogUtils.TYPE3);
                mNiceDialogUtils.setMtvOk(new NiceDialogUtils.tvOk() {
                    @Override
                    public void onTvOk(BaseNiceDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });
                mNiceDialogUtils.show(getSupportFragmentManager());
                break;
            case R.id.ll_img_right_two:
                // Opens the answer sheet with the current answers and lengthDate, without
                // finishing this screen.
                Intent intent = new Intent(mContext, TheLastSheetActivity.class);
                intent.putExtra("type", TheLastSheetActivity.THE_ANSWER_ANALYSIS);
                intent.putExtra("model", (Serializable) selectModelList);
                intent.putExtra("length", lengthDate);
                jumpToActivity(mContext, intent);
                break;
            case R.id.tv_next:
                // listStr stays null until initRX has run, so a click before the data loads does
                // nothing.
                if (listStr == null) {
                    break;
                }
                // Saves the picks before sum changes, because initSelectData writes to index sum.
                initSelectData();
                sum++;
                listStr.clear();
                listPosition.clear();
                if (sum < questionEntityView.size()) {
                    // For an unanswered question the old adapter's marks are cleared;
                    // selectQuestions then builds a new adapter and restores any saved answer.
                    if (!selectModelList.get(sum).isAnswer()) {
                        if (singleOrDouble.equals("单选题")) {
                            mAdapter.setmPosition(-1);
                        } else {
                            for (int i = 0; i < questionEntityView.size(); i++) {
                                mAdapter.isSelected.put(i, false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    selectQuestions();
                } else {
                    // An endDate already set by the timeout is kept.
                    if (endDate == 0) {
                        endDate = System.currentTimeMillis();
                    }
                    Logger.e("endDate=" + endDate);
                    Logger.e("startDate=" + startDate);
                    // Elapsed time in whole seconds, e.g. 95,400 ms gives 95.
                    lengthDate = (int) (endDate - startDate) / 1000;
                    Logger.e("lengthDate=" + lengthDate);
                    startActivity();
                }
                break;
            case R.id.tv_on:
                // Previous does nothing on the first question; otherwise it saves and steps back
                // the same way next steps forward.
                if (sum > 0) {
                    initSelectData();
                    sum--;
                    listStr.clear();
                    listPosition.clear();
                    if (sum < questionEntityView.size()) {
                        if (!selectModelList.get(sum).isAnswer()) {
                            if (singleOrDouble.equals("单选题")) {
                                mAdapter.setmPosition(-1);
                            } else {
                                for (int i = 0; i < questionEntityView.size(); i++) {
                                    mAdapter.isSelected.put(i, false);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        selectQuestions();
                    }
                }
                break;
        }
    }

    /**
     * Opens the result sheet in completed mode with all answers and lengthDate, then finishes so
     * back does not return to the quiz.
     */
    private void startActivity() {
        Intent intent = new Intent(mContext, TheLastSheetActivity.class);
        intent.putExtra("type", TheLastSheetActivity.THE_ANSWER_TOCOMPLETE);
        intent.putExtra("model", (Serializable) selectModelList);
        intent.putExtra("length", lengthDate);
        jumpToActivity(mContext, intent);
        finish();
    }

    /**
     * Joins the picked ids and positions into comma-separated strings for the question at sum,
     * e.g. ids [7, 9] at positions [0, 2] give "7,9" and "0,2". With nothing picked, the earlier
     * saved answer is cleared.
     */
    private void initSelectData() {
        StringBuffer sb = new StringBuffer();
        StringBuffer sp = new StringBuffer();
        // A null listStr means no question has been shown yet, and then nothing is written.
        if (listStr != null && listStr.size() > 0) {
            for (int i = 0; i < listStr.size(); i++) {
                Logger.e("listStr=" + listStr.get(i));
                if (i == listStr.size() - 1) {
                    sb.append(listStr.get(i));
                    sp.append(listPosition.get(i));
                } else {
                    sb.append(listStr.get(i) + ",");
                    sp.append(listPosition.get(i) + ",");
                }
                Logger.e("sb=" + sb.toString());
                Logger.e("sp=" + sp.toString());
            }
            selectModelList.get(sum).setAnswerIds(sb.toString());
            selectModelList.get(sum).setAnswerPisitions(sp.toString());
            selectModelList.get(sum).setAnswer(true);
        } else if (listStr != null) {
            selectModelList.get(sum).setAnswerIds("");
            selectModelList.get(sum).setAnswerPisitions("");
            selectModelList.get(sum).setAnswer(false);
        }
    }

    /**
     * Draws the question at sum: sets the type label, the position and total counters (sum 0 of 10
     * shows 1 and 10) and the title, then initRX rebuilds the options; an empty question list
     * returns early and leaves the screen blank.
     */
    private void selectQuestions() {
        Logger.e("sum=" + sum);
        if (questionEntityView.size() == 0) {
            return;
        }
        if (questionEntityView.get(sum).getType() == 1) {
            tvSingleOrDouble.setText("单选题");
        } else {
            tvSingleOrDouble.setText("多选题");
        }
        // singleOrDouble is read back from the label, so the checks in initRX and onViewClicked
        // depend on its text matching the literal they compare.
        singleOrDouble = tvSingleOrDouble.getText().toString().trim();
        tvNumberLeft.setText(String.valueOf(sum + 1));
        tvNumberRight.setText(String.valueOf(questionEntityView.size()));
        tvTheTitle.setText(questionEntityView.get(sum).getTitle());
        initRX();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void setPresenter(StartingToWorkContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public String getCollectId() {
        return collectId;
    }

    /**
     * Called by the presenter with the loaded model; the work is posted to the main thread. The
     * countdown starts at getAnswerLength times 60, e.g. 30 gives 1800, every question gets an
     * unanswered StartingToWorkSelectModel, and then question sum is shown.
     */
    @Override
    public void showResult(int code, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                mStartingToWorkModel = (StartingToWorkModel) data;
                questionEntityView = mStartingToWorkModel.getQuestionEntityView();

                Logger.e("getAnswerLength=" + mStartingToWorkModel.getAnswerLength());
                tvAnswerTime.setCountdownTime(mStartingToWorkModel.getAnswerLength() * 60, mStartingToWorkModel.getQuestionPlayId());

                selectModelList = new ArrayList<>();
                if (questionEntityView.size() > 0) {
                    for (int i = 0; i < questionEntityView.size(); i++) {
                        StartingToWorkSelectModel model = new StartingToWorkSelectModel();
                        // Each answer stores its question's collectId as the play id, while the
                        // countdown is keyed by the model's getQuestionPlayId.
                        model.setQuestionPlayId(mStartingToWorkModel.getQuestionEntityView().get(i).getCollectId());
                        model.setQuestionId(questionEntityView.get(i).getId());
                        model.setAnswerIds("");
                        model.setAnswer(false);
                        selectModelList.add(model);
                    }
                }
                selectQuestions();
            }
        });
    }

    @Override
    public void showError(int code, String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                System.out.println("main---dispatchTouchEvent---DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                System.out.println("main---dispatchTouchEvent---UP");
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tvAnswerTime != null && mStartingToWorkModel != null) {
            tvAnswerTime.setCountdownTime(0, mStartingToWorkModel.getQuestionPlayId());
        }
    }
}
