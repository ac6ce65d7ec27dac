/*
 * Shows a course's self-assessment entries and, when any score is non-zero, a radar button that
 * opens RadarActivity with averaged student and teacher scores. onCreate reads courseId from the
 * intent, shows LoadDialog and sends a GET with that id. On success the callback hands the
 * response data to viewHandler as message -5. The handler parses the JSON into SelfAssessment
 * items, adds their scores into the totals, derives finalS and finalT, sets the radar button and
 * refreshes the adapter. Those totals and final values are fields, and the radar click listener
 * reads them later.
 */
package com.selritor.study.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.CompleteResult;
import com.selritor.entity.SelfAssessment;
import com.selritor.mvp.net.Url;
import com.selritor.study.adapter.WatchAssessmentAdapter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.RomUtils;
import com.selritor.utils.UtilsStyle;

import java.util.ArrayList;
import java.util.List;

public class WatchAssessmentActivity extends BaseActivity{

    private ImageView returnImage,watch_radar;
    private RecyclerView watchRecyclerView;
    private WatchAssessmentAdapter watchAssessmentAdapter;
    private static final String TAG = "WatchAssessmentActivity";
    /**
     * Stays 0 when the intent carries no "courseId" extra, and is then sent as "0".
     */
    private int courseId = 0;

    private List<SelfAssessment> assessmentList = new ArrayList<>();
    private int studentTotal  = 0;
    private float finalS = 0;
    private int teacherTotal = 0;
    private float finalT = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_assessment);
        rl_title.setVisibility(View.GONE);

        UtilsStyle.StatusBarLightMode(this, RomUtils.getLightStatusBarAvailableRomType());
        returnImage = (ImageView) findViewById(R.id.return_iv);
        watch_radar = (ImageView) findViewById(R.id.watch_radar);

        returnImage.setOnClickListener(v -> {
            finish();
        });

        watchRecyclerView = (RecyclerView) findViewById(R.id.watch_recyclerView);
        // The adapter starts on this empty list; the handler later swaps in the parsed list
        // through updateMainData.
        watchAssessmentAdapter = new WatchAssessmentAdapter(this, assessmentList);
        watchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        watchRecyclerView.setAdapter(watchAssessmentAdapter);

        courseId = getIntent().getIntExtra("courseId", 0);

        LoadDialog.show(this);
        MyHttpUtil.getInstance().url(Url.self_assessment_search)
                .add("courseId",courseId+"")
                .doGet(new MyHttpUtil.CompleteCallback() {
                    @Override
                    public void onSuccess(CompleteResult result) {
                        LoadDialog.dismiss(WatchAssessmentActivity.this);
                        // What -5 ties this message to the handler's only case, which casts obj to
                        // String, so getData must hold the JSON array text.
                        Message msg = viewHandler.obtainMessage(-5, result.getData());
                        viewHandler.sendMessage(msg);
                    }

                    @Override
                    public void onFail(CompleteResult result) {
                        // On failure only the dialog closes; the list stays empty and the radar
                        // keeps its layout visibility.
                        LoadDialog.dismiss(WatchAssessmentActivity.this);
                    }
                });

    }

    @SuppressLint("HandlerLeak")
    private Handler viewHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case -5:
                    String courseContent = (String) msg.obj;
                    Gson gson = new Gson();
                    // Replaces the field with a new list, so the adapter's original list is not
                    // the one filled here.
                    assessmentList = gson.fromJson(courseContent, new TypeToken<List<SelfAssessment>>() {}.getType());
                    // The item count is the divisor for both averages below.
                    int i = assessmentList.size();

                    // Scores are summed before the empty check, but an empty list adds nothing.
                    for (SelfAssessment assessment : assessmentList) {
                        int studentScore = assessment.getScore();
                        studentTotal += studentScore;
                        int teacherScore = assessment.getTeacherScore();
                        teacherTotal += teacherScore;
                    }

                    // An empty result stops here, leaving the radar visibility and the adapter
                    // untouched.
                    if (i == 0) {
                        return;
                    }
                    if (studentTotal != 0) {
                        // The sum is averaged and then halved, for example 4 items summing to 20
                        // give 20 / 4 / 2 = 2.5, which the next check lowers to 1.5. A sum of 12
                        // gives 1.5, which stays as it is.
                        finalS =  (float) studentTotal / i / 2f ;
                        if (finalS > 2) {
                            finalS = finalS-1;
                        }
                    }

                    if (teacherTotal != 0) {
                        // The teacher value uses the same rule, for example 4 items summing to 24
                        // give 3.0, which becomes 2.0.
                        finalT =  (float) teacherTotal / i / 2f ;
                        if (finalT > 2) {
                            finalT = finalT-1;
                        }
                    }
                    // The radar is hidden only when both derived values are exactly zero.
                    if (finalS == 0 && finalT ==0) {
                        watch_radar.setVisibility(View.GONE);
                    } else {
                        watch_radar.setVisibility(View.VISIBLE);
                        // The listener reads finalS and finalT when clicked, not when it is set.
                        watch_radar.setOnClickListener(v -> {
                            Intent intent = new Intent(WatchAssessmentActivity.this, RadarActivity.class);
                            intent.putExtra("studentScore", finalS);
                            intent.putExtra("teacherScore", finalT);
                            startActivity(intent);
                        });
                    }
                    watchAssessmentAdapter.updateMainData(assessmentList);
                    break;

            }
        }
    };

    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {

    }
}
