/*
 * Loads one activity step by processId and shows it in a single RecyclerView, using one of three
 * adapters chosen by the step's type. Answers are collected in fields as the user edits. Paper
 * answers gather in paperAnswers until release; table cells are written into tableAnswers and sent
 * by the submit button; every other type sends each answer as soon as the adapter reports it. Each
 * successful submit calls getInternetData again, which parses a new item and rebuilds the adapter
 * from it. initView builds the previous/next controls from the step list stored through SPUtils;
 * each control starts a fresh instance for the neighbouring step and finishes this one.
 */
package com.selritor.study.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.base.ProcessBaseActivity;
import com.selritor.entity.ActivitySubBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.net.Url;
import com.selritor.study.adapter.ProcessItemAdapter;
import com.selritor.study.adapter.ProcessPaperAdapter;
import com.selritor.study.adapter.ProcessTableAdapter;
import com.selritor.study.adapter.process.BaseProcessItem;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.SPUtils;
import com.selritor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动流程 step (from ActivityProcessFragment with "processId", "inFatherPosition", "title"):
 * loads the step (topic/getStudentActivityList) and shows it by its type: a paper
 * (ProcessPaperAdapter), a question, discussion or vote (ProcessItemAdapter) or a table
 * (ProcessTableAdapter). Answers go to topic/addAnswer, a discussion speech to
 * topic/publishComment; the step is then loaded again, so it shows as handed in. The bottom bar
 * of the frame moves to the previous / next step of the list ActivityProcessFragment saved, in
 * whose order inFatherPosition counts.
 */
public class ProcessNormalActivity extends ProcessBaseActivity {

    /**
     * Type value of a discussion step; for it, the edit listener posts through publishComment
     * instead of sendAnswer.
     */
    private static final int TYPE_DISCUSS = 3;

    /**
     * Sent as activityId with every request; the extra defaults to 0.
     */
    private int processId;
    /**
     * Index of this step in the saved list; it is -1 when the extra is missing, which hides the
     * controls.
     */
    private int inFatherPosition;
    private String title;

    private TextView processTitle;
    private TextView processSubmit;
    private RecyclerView processRecyclerView;

    /**
     * The last loaded step, replaced on each load; it stays null until the first reply parses.
     */
    private BaseProcessItem item;
    /**
     * Paper answers by question id; a multiple-choice answer is the checked option texts joined
     * by ",".
     */
    private final Map<Integer, String> paperAnswers = new LinkedHashMap<>();
    /**
     * Checked options per multiple-choice question in tick order, from which the joined text in
     * paperAnswers is rebuilt on each change.
     */
    private final Map<Integer, List<String>> paperMultiAnswers = new LinkedHashMap<>();
    /**
     * Row-major copy of the table cells, edited in place through the adapter listener; it stays
     * null until a table step with enough cells is shown, and while null submit does nothing.
     */
    private String[][] tableAnswers;

    @Override
    protected int setLayout() {
        return R.layout.activity_process_normal;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        processId = intent.getIntExtra("processId", 0);
        inFatherPosition = intent.getIntExtra("inFatherPosition", -1);
        title = intent.getStringExtra("title");

        processTitle = (TextView) findViewById(R.id.processTitle);
        processSubmit = (TextView) findViewById(R.id.processSubmit);
        processRecyclerView = (RecyclerView) findViewById(R.id.processRecyclerView);
        processTitle.setText(title);
        initControl();
    }

    @Override
    protected void initListener() {
        // The submit button is only made visible for a table that has not been handed in, so this
        // is the table path.
        processSubmit.setOnClickListener(v -> submitTable());
    }

    /**
     * Previous / next step, when the saved step list has one on that side.
     */
    private void initControl() {
        List<ActivitySubBean> steps = SPUtils.getList(this, ActivitySubBean.class);
        processControlLayout.removeAllViews();
        // The bar is hidden when no list is saved or the position lies outside it, e.g. -1, or
        // position 3 in a 3-step list.
        if (steps == null || inFatherPosition < 0 || inFatherPosition >= steps.size()) {
            processControlLayout.setVisibility(View.GONE);
            return;
        }
        // The first step gets only 下一步 and the last only 上一步; a one-step list gets neither, and
        // the bar is left visible but empty.
        if (inFatherPosition > 0) {
            addControl("上一步", steps, inFatherPosition - 1);
        }
        if (inFatherPosition < steps.size() - 1) {
            addControl("下一步", steps, inFatherPosition + 1);
        }
    }

    private void addControl(String text, List<ActivitySubBean> steps, int position) {
        TextView control = new TextView(this);
        control.setText(text);
        control.setGravity(Gravity.CENTER);
        control.setTextColor(getResources().getColor(R.color.blueColor));
        // Width 0 with weight 1, so one control fills the bar and two split it evenly.
        control.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        control.setOnClickListener(v -> {
            ActivitySubBean step = steps.get(position);
            Intent intent = new Intent(this, ProcessNormalActivity.class);
            intent.putExtra("processId", step.getId());
            // The neighbour gets its own index, so its controls are worked out the same way; this
            // screen then finishes, so only one step screen stays on the back stack.
            intent.putExtra("inFatherPosition", position);
            intent.putExtra("title", step.getName());
            startActivity(intent);
            finish();
        });
        processControlLayout.addView(control);
    }

    @Override
    protected void getInternetData() {
        LoadDialog.show(this);
        // This load also serves as the reload after each submit; the reply data becomes a new item
        // and showItem replaces the adapter.
        MyHttpUtil.getInstance()
                .url(Url.getStudentActivityList)
                .add("activityId", processId + "")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(ProcessNormalActivity.this);
                            // If parsing gives null, showItem returns at once and the previous
                            // adapter stays.
                            item = MyJsonUtils.JsonO(normalModel.getData(), BaseProcessItem.class);
                            showItem();
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(ProcessNormalActivity.this);
                            ToastUtil.showShort(ProcessNormalActivity.this, specialModel.getMessage());
                        });
                    }
                });
    }

    private void showItem() {
        if (item == null) {
            return;
        }
        // Hidden for every type first; only showTable shows it again.
        processSubmit.setVisibility(View.GONE);
        switch (item.getType()) {
            case BaseProcessItem.TYPE_PAPER:
                showPaper();
                break;
            case BaseProcessItem.TYPE_TABLE:
                showTable();
                break;
            default:
                showNormalItem();
                break;
        }
    }

    private void showPaper() {
        paperAnswers.clear();
        paperMultiAnswers.clear();
        // Answers from an earlier load are dropped, because the rebuilt adapter starts from the
        // new item.
        processRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ProcessPaperAdapter adapter = new ProcessPaperAdapter(this,
                item.getPaperList() == null ? new ArrayList<>() : item.getPaperList());
        adapter.setListener(new ProcessPaperAdapter.OnPaperItemEditListener() {
            @Override
            public void onSingleSelect(int position, int questionId, String ans) {
                paperAnswers.put(questionId, ans);
            }

            @Override
            public void onMultiSelect(int position, boolean isSelect, int questionId, String ans) {
                List<String> checked = paperMultiAnswers.get(questionId);
                if (checked == null) {
                    checked = new ArrayList<>();
                    paperMultiAnswers.put(questionId, checked);
                }
                if (isSelect) {
                    checked.add(ans);
                } else {
                    checked.remove(ans);
                }
                // Example: ticking A then C gives "A,C", and unticking A then gives "C". Unticking
                // everything leaves an empty string under that id instead of removing it, so
                // release still sends it.
                paperAnswers.put(questionId, TextUtils.join(",", checked));
            }

            @Override
            public void onShortEdit(int position, int questionId, String ans) {
                paperAnswers.put(questionId, ans);
            }

            @Override
            public void onFillEdit(int position, int questionId, String ans) {
                paperAnswers.put(questionId, ans);
            }

            @Override
            public void onRelease() {
                // Empty only when no question was touched since this paper was shown.
                if (paperAnswers.isEmpty()) {
                    ToastUtil.showShort(ProcessNormalActivity.this, "未作答！");
                    return;
                }
                JSONArray answers = new JSONArray();
                try {
                    // One object per touched question, in first-answered order because the map is
                    // a LinkedHashMap; questions never touched are absent from the array.
                    for (Map.Entry<Integer, String> entry : paperAnswers.entrySet()) {
                        JSONObject answer = new JSONObject();
                        answer.put("questionId", entry.getKey());
                        answer.put("answer", entry.getValue());
                        answers.put(answer);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A paper sends no questionId; the whole JSON array is the answer text.
                sendAnswer(null, answers.toString(), null);
            }
        });
        processRecyclerView.setAdapter(adapter);
    }

    private void showNormalItem() {
        processRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ProcessItemAdapter adapter = new ProcessItemAdapter(this, item);
        // cache is the input box the answer came from; it is emptied only after a successful send.
        adapter.setEditListener((questionId, ans, cache) -> {
            if (item.getType() == TYPE_DISCUSS) {
                publishComment(questionId, ans, cache);
            } else {
                sendAnswer(questionId + "", ans, cache);
            }
        });
        // A vote sends the chosen answer with its question id and no input box to clear.
        adapter.setVoteListener((voteRule, questionId, ans) -> sendAnswer(questionId + "", ans, null));
        processRecyclerView.setAdapter(adapter);
    }

    private void showTable() {
        int row = item.getRow();
        int column = item.getColumn();
        List<String> cells = item.getTableList();
        // The step needs a full grid of cells, e.g. 2 rows by 3 columns needs at least 6;
        // otherwise nothing is bound and the submit button stays hidden.
        if (row <= 0 || column <= 0 || cells == null || cells.size() < row * column) {
            return;
        }
        tableAnswers = new String[row][column];
        for (int i = 0; i < row * column; i++) {
            // Cell i goes to row i / column and column i % column, so with 3 columns cell 4 lands
            // at [1][1].
            tableAnswers[i / column][i % column] = cells.get(i);
        }
        processRecyclerView.setLayoutManager(new GridLayoutManager(this, column));
        ProcessTableAdapter adapter = new ProcessTableAdapter(this);
        adapter.setRow(row);
        adapter.setColumn(column);
        // A stored student answer marks the table as handed in: the adapter gets commit true and
        // the submit button stays hidden.
        boolean commit = item.getStudentAnswer() != null;
        adapter.setCommit(commit);
        // Edits write straight into tableAnswers, so submitTable sends whatever the cells hold at
        // that moment.
        adapter.setListener((text, answerRow, answerColumn) -> tableAnswers[answerRow][answerColumn] = text);
        adapter.setStringList(cells);
        processRecyclerView.setAdapter(adapter);
        processSubmit.setVisibility(commit ? View.GONE : View.VISIBLE);
    }

    /**
     * The table as a JSON array of rows, the header row included.
     */
    private void submitTable() {
        if (tableAnswers == null) {
            return;
        }
        JSONArray rows = new JSONArray();
        for (String[] row : tableAnswers) {
            JSONArray cells = new JSONArray();
            for (String cell : row) {
                // A null cell, whether it came from the loaded list or was never set, is sent as
                // an empty string so every row keeps its full width.
                cells.put(cell == null ? "" : cell);
            }
            rows.put(cells);
        }
        sendAnswer(null, rows.toString(), null);
    }

    /**
     * addAnswer with activityId, the question id where the step has one, and the answer text; a
     * handed-in input box is emptied.
     */
    private void sendAnswer(String questionId, String answer, EditText cache) {
        LoadDialog.show(this);
        MyHttpUtil.getInstance()
                .url(Url.addAnswer)
                .add("activityId", processId + "")
                .addWhenValueNoNull("questionId", questionId)
                .add("answer", answer)
                .doPostNew(afterSubmit(cache));
    }

    /**
     * Used only for discussion steps; the speech goes as content together with its question id.
     */
    private void publishComment(int questionId, String content, EditText cache) {
        LoadDialog.show(this);
        MyHttpUtil.getInstance()
                .url(Url.publishComment)
                .add("activityId", processId + "")
                .add("questionId", questionId + "")
                .add("content", content)
                .doPostNew(afterSubmit(cache));
    }

    /**
     * Shared by addAnswer and publishComment. On success it clears the input box and reloads the
     * step; on error it only shows the server message and keeps the typed text.
     */
    private MyHttpUtil.AfterCallback afterSubmit(EditText cache) {
        return new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                runOnUiThread(() -> {
                    LoadDialog.dismiss(ProcessNormalActivity.this);
                    ToastUtil.showShort(ProcessNormalActivity.this, "发布成功");
                    if (cache != null) {
                        cache.setText("");
                    }
                    getInternetData();
                });
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                runOnUiThread(() -> {
                    LoadDialog.dismiss(ProcessNormalActivity.this);
                    ToastUtil.showShort(ProcessNormalActivity.this, specialModel.getMessage());
                });
            }
        };
    }
}
