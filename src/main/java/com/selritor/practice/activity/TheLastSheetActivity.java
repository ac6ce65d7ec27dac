package com.selritor.practice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.model.StartingToWorkSelectModel;
import com.selritor.mvp.model.TheLastSheetModel;
import com.selritor.mvp.net.Url;
import com.selritor.practice.adapter.TheLastSheetAdapter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答题卡: the answers of a quiz ("model", a List of StartingToWorkSelectModel, one per question,
 * from StartingToWorkActivity), each question a cell that is filled once answered. With "type"
 * THE_ANSWER_ANALYSIS (the sheet icon during the quiz) the sheet is only shown; with
 * THE_ANSWER_TOCOMPLETE (last question passed or time over) "交卷" sends the answers with the
 * time used ("length", seconds) to questionPlays/add. The server scores the answers and returns
 * the play (TheLastSheetModel); its id opens AnswerEndActivity, the result sheet.
 */
public class TheLastSheetActivity extends BaseActivity {

    /**
     * Both type constants are compared with equals against the "type" extra. Any other value, or
     * no extra at all, shows the sheet without the submit button.
     */
    public static String THE_ANSWER_ANALYSIS = "TheAnswerAnalysis";
    public static String THE_ANSWER_TOCOMPLETE = "TheAnswerToComplete";

    private String type;
    private List<StartingToWorkSelectModel> selectModelList;
    private int length;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_last_sheet);
    }

    @Override
    public void initViews() {
        setCenterTitleText("答题卡");
        setBack();
        type = getIntent().getStringExtra("type");
        // This cast is unchecked. If the "model" extra is missing, the list is replaced with an
        // empty one, so the grid shows no cells and submitting posts an empty playItems array.
        selectModelList = (List<StartingToWorkSelectModel>) getIntent().getSerializableExtra("model");
        if (selectModelList == null) {
            selectModelList = new ArrayList<>();
        }
        // With no "length" extra, the time used is sent as 0 seconds.
        length = getIntent().getIntExtra("length", 0);

        RecyclerView rvSheet = (RecyclerView) findViewById(R.id.rv_the_last_sheet);
        // Five question cells per row.
        rvSheet.setLayoutManager(new GridLayoutManager(mContext, 5));
        rvSheet.setAdapter(new TheLastSheetAdapter(selectModelList));

        TextView tvSubmit = (TextView) findViewById(R.id.tv_submit);
        if (THE_ANSWER_TOCOMPLETE.equals(type)) {
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setOnClickListener(v -> submit());
        } else {
            tvSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Sends collectId (StartingToWorkActivity stores the question's collect id as
     * questionPlayId), userTime in seconds and playItems, a JSON array of {questionId, answerIds}
     * with answerIds the chosen option ids joined by "," ("" for an unanswered question).
     */
    private void submit() {
        String collectId = "";
        JSONArray items = new JSONArray();
        try {
            // collectId takes the last non-null questionPlayId in the list. If every question has
            // none, "" is posted.
            for (StartingToWorkSelectModel model : selectModelList) {
                if (model.getQuestionPlayId() != null) {
                    collectId = model.getQuestionPlayId();
                }
                JSONObject item = new JSONObject();
                item.put("questionId", model.getQuestionId());
                // Option ids are sent only for answered questions. Any ids left on an unanswered
                // model are replaced by "".
                item.put("answerIds", model.isAnswer() && model.getAnswerIds() != null ? model.getAnswerIds() : "");
                items.put(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is dismissed in both callbacks, on success and on error.
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.questionPlaysadd)
                .add("collectId", collectId)
                .add("userTime", length + "")
                .add("playItems", items.toString())
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        // All view work here goes through runOnUiThread, whatever thread the
                        // callback arrives on.
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            TheLastSheetModel model = MyJsonUtils.JsonO(normalModel.getData(), TheLastSheetModel.class);
                            // Without a play view there is no id for the result page. The server
                            // message is shown and the sheet stays open, so it can be submitted
                            // again.
                            if (model == null || model.getQuestionPlayView() == null) {
                                ToastUtil.showShort(mContext, normalModel.getMessage());
                                return;
                            }
                            Intent intent = new Intent(mContext, AnswerEndActivity.class);
                            intent.putExtra("id", model.getQuestionPlayView().getId());
                            jumpToActivity(mContext, intent);
                            // Finishing here means Back from the result page skips the sheet.
                            finish();
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            ToastUtil.showShort(mContext, specialModel.getMessage());
                        });
                    }
                });
    }
}
