/*
 * Shows the details of a topic, or of a classroom when a positive courseId is passed. loadData
 * first requests the topic's catalogue list. Whether that list is non-empty decides isNew, which
 * is passed to the CurriculumBottomFragment placed in R.id.fragment. It then requests the topic
 * details, fills the header views and caches several fields in SPUtils. Enrolling goes through
 * EnrollActivity with request code 101, and a matching result hides the enroll buttons and reloads
 * everything.
 */
package com.selritor.fundamental.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selritor.R;
import com.selritor.entity.CompleteResult;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.bean.TopicDetailsBean;
import com.selritor.fundamental.fragment.CurriculumBottomFragment;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.SPUtils;

import java.util.List;

public class ClassroomDetailsActivity extends AppCompatActivity {

    private TextView className;
    private TextView teacherName;
    private TextView time;
    private TextView title;
    private ImageView classImage;
    private ImageView enroll;
    private ImageView enrollHot;
    /**
     * Taken from the "courseId" extra, 0 when absent. A positive value puts the screen in
     * classroom mode with enroll buttons, and any other value puts it in topic mode.
     */
    private int courseId;
    /**
     * True when the catalogue request returned at least one entry. It is false after a failed
     * request and decides the first argument of CurriculumBottomFragment.newInstance.
     */
    boolean isNew = true;
    int topicId;
    private boolean joineds;
    TopicDetailsBean topicDetailsBean;
    /**
     * Stays null until the catalogue request answers, and each loadData call replaces it with a
     * new instance.
     */
    CurriculumBottomFragment curriculumBottomFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom_details);
        courseId = getIntent().getIntExtra("courseId",0);
        // The views must be looked up before the visibility changes below and before any request
        // callback reaches setDates.
        initViews();
        loadData();
        // For example, courseId 7 with joined false shows both enroll images under the classroom
        // title. courseId 0 hides them and shows the topic title.
        if (courseId>0){
            joineds = getIntent().getBooleanExtra("joined", false);
            if (joineds) {
                enrollHot.setVisibility(View.GONE);
                enroll.setVisibility(View.GONE);
            } else {
                enrollHot.setVisibility(View.VISIBLE);
                enroll.setVisibility(View.VISIBLE);
            }
            title.setText("课堂详情");

        }else {
            title.setText("课题详情");
            enrollHot.setVisibility(View.GONE);
            enroll.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any "process" extra other than the default -1 makes each resume switch the bottom
        // fragment to index 1 via setCurr(1).
        if (getIntent().getIntExtra("process",-1)!=-1){
            curriculumBottomFragment.setCurr(1);
        }
    }

    public void initViews(){
        title = findViewById(R.id.classMainTitle);
        enroll = findViewById(R.id.enroll);
        time = findViewById(R.id.time);
        enrollHot = findViewById(R.id.enroll_hot);
        className = findViewById(R.id.className);
        teacherName = findViewById(R.id.teacherName);
        classImage = findViewById(R.id.classImage);
        // setResult(101) sets this activity's own result before EnrollActivity starts under
        // request 101. onActivityResult reacts only when that activity also returns 101.
        enroll.setOnClickListener(view -> {
                setResult(101);
                Intent intent = new Intent(this, EnrollActivity.class);
                intent.putExtra("courseId",courseId);
                startActivityForResult(intent, 101);});
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    /**
     * 请求数据
     */
    public void loadData(){
        // The id is read from the intent again on every call, defaulting to 0. It is cached as a
        // string, so 42 is stored as "42" under "topicId".
        topicId = getIntent().getIntExtra("topicId", 0);
        SPUtils.put(this, "topicId", topicId+"");
        // The dialog is dismissed only in the topic-details callbacks, so it stays up across both
        // requests, including on the failure path.
        LoadDialog.show(this);
        MyHttpUtil.getInstance()
                .url(Url.getCatalogues)
                .add("topicId", topicId + "")
                .doGet(new MyHttpUtil.CompleteCallback() {
                    @Override
                    public void onSuccess(CompleteResult result) {
                        // The details request starts only inside this UI-thread block, so on
                        // success it always follows the fragment replacement.
                        runOnUiThread(()->{
                            // Only the count of parsed entries matters. Three catalogues make
                            // isNew true, and an empty array makes it false.
                            List curriculumBeanList = MyJsonUtils.JsonA(result.getData(), Object.class);
                            isNew = curriculumBeanList.size()>0;
                            curriculumBottomFragment = CurriculumBottomFragment.newInstance(isNew,"","");
                            // Replacing under a fixed tag keeps a single bottom fragment in
                            // R.id.fragment across reloads. commitAllowingStateLoss lets the
                            // commit run even after the state has been saved.
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, curriculumBottomFragment, "CurriculumBottomFragment").commitAllowingStateLoss();
                            MyHttpUtil.getInstance()
                                    .url(Url.getTopicDetails)
                                    .add("topicId", topicId + "")
                                    .doPostNew(new MyHttpUtil.AfterCallback() {
                                        @Override
                                        public void onSuccess(NormalModel model) {
                                            ClassroomDetailsActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    LoadDialog.dismiss(getApplicationContext());
                                                    // The parsed bean is stored in the field, and
                                                    // setDates ignores a null result.
                                                    topicDetailsBean = MyJsonUtils.JsonO(model.getData(), TopicDetailsBean.class);
                                                    setDates(topicDetailsBean);
                                                    LoadDialog.dismiss(getApplicationContext());
                                                }
                                            });
                                        }

                                        @Override
                                        public void onErrorHint(SpecialModel model) {
                                            ClassroomDetailsActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // On an error hint only the dialog is closed, and
                                                    // the views keep whatever they showed before.
                                                    LoadDialog.dismiss(getApplicationContext());
                                                }
                                            });
                                        }
                                    });
                        });
                    }

                    @Override
                    public void onFail(CompleteResult result) {
                        // On failure the fragment gets isNew false on the UI thread. The details
                        // request starts directly from this callback without waiting for that
                        // fragment commit.
                        isNew = false;
                        runOnUiThread(()->{
                            curriculumBottomFragment = CurriculumBottomFragment.newInstance(false,"","");
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, curriculumBottomFragment, "CurriculumBottomFragment").commitAllowingStateLoss();
                        });
                        MyHttpUtil.getInstance()
                                .url(Url.getTopicDetails)
                                .add("topicId", topicId + "")
                                .doPostNew(new MyHttpUtil.AfterCallback() {
                                    @Override
                                    public void onSuccess(NormalModel model) {
                                        ClassroomDetailsActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                LoadDialog.dismiss(getApplicationContext());
                                                topicDetailsBean = MyJsonUtils.JsonO(model.getData(), TopicDetailsBean.class);
                                                setDates(topicDetailsBean);
                                                LoadDialog.dismiss(getApplicationContext());
                                            }
                                        });
                                    }

                                    @Override
                                    public void onErrorHint(SpecialModel model) {
                                        ClassroomDetailsActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                LoadDialog.dismiss(getApplicationContext());
                                            }
                                        });
                                    }
                                });
                    }
                });
    }

    /**
     * 展示数据
     * @param topicDetailsBean
     */
    final void setDates(TopicDetailsBean topicDetailsBean) {
        // A null bean leaves the views and the cached values unchanged.
        if (topicDetailsBean!=null){
            Glide.with(this).load(topicDetailsBean.coverUrl).into(classImage);
            className.setText(topicDetailsBean.topicName);
            title.setText(topicDetailsBean.topicName);
            // activityTime is joined with the lesson-hour suffix, so 12 becomes "12课时".
            time.setText(topicDetailsBean.activityTime+"课时");
            // Writes the topic name, cover URL, category and teacher name under fixed keys,
            // overwriting the previous topic's values.
            SPUtils.put(this, "topicKey", topicDetailsBean.topicName);
            SPUtils.put(this, "topicUrl", topicDetailsBean.coverUrl);
            SPUtils.put(this, "categoryName", topicDetailsBean.categoryName);
            teacherName.setText(topicDetailsBean.username);
            SPUtils.put(this,"teacherName",topicDetailsBean.username);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 101. An EnrollActivity that finishes with RESULT_OK (-1) leaves the
        // buttons unchanged.
        if (requestCode==101&&resultCode==101){
            joineds = true;
            enrollHot.setVisibility(View.GONE);
            enroll.setVisibility(View.GONE);
            // Writing "joined" back into the intent means later getIntent() reads in this activity
            // see the enrolled state.
            getIntent().putExtra("joined", true);
            enroll.setVisibility(View.GONE);
            enrollHot.setVisibility(View.GONE);
            // The reload rebuilds the bottom fragment and the details after enrolling, and shows
            // the loading dialog again.
            loadData();
        }
    }
}
