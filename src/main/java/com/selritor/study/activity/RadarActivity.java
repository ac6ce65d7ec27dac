/*
 * Shows a course result report. It reads the topic image URL, title and category names saved in
 * SPUtils preferences, and two scores from the launching intent. It draws the scaled scores on a
 * five-axis RadarView, fills the certificate title and text, loads the image with Glide, and lists
 * the categories as horizontal tags. onCreate calls initView first because every later step writes
 * to the view fields it sets, and the certificate button opens CertificateActivity with the
 * current date.
 */
package com.selritor.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selritor.R;
import com.selritor.study.adapter.RadarTagAdapter;
import com.selritor.utils.SPUtils;
import com.selritor.utils.view.RadarData;
import com.selritor.utils.view.RadarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RadarActivity extends AppCompatActivity {
    /**
     * Scaled radar values; they stay 0 when the intent is null or carries no score extras.
     */
    private float studentScore = 0;
    private float teacherScore = 0;
    private RadarView radar;
    private RecyclerView reportTag;
    private RadarTagAdapter tagAdapter;
    private ImageView jumpToCer;
    private TextView reportTitle;
    private TextView reportContent;
    private ImageView reportImage;
    private String imageUrl = "";
    private String title = "";
    private String categoryName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);
        initView();

        imageUrl = (String)SPUtils.get(this, "topicUrl", "");
        title = (String) SPUtils.get(this, "topicKey", "");
        categoryName = (String) SPUtils.get(this, "categoryName", "");
        Intent intent = getIntent();
        if (intent != null) {
            float studentScore = intent.getFloatExtra("studentScore", 0f);
            float teacherScore = intent.getFloatExtra("teacherScore", 0f);
            // Incoming scores are multiplied by 20 before plotting, so an extra of 4.5 becomes 90,
            // and a missing extra stays 0.
            this.studentScore = (studentScore * 20f);
            this.teacherScore = (teacherScore * 20f);
        }
        initRadar(this.studentScore, this.teacherScore);
        initData();
        initTag(categoryName);
        initListener();
    }

    private void initView() {
        radar = (RadarView) findViewById(R.id.radar);
        reportTag = (RecyclerView) findViewById(R.id.reportTag);
        jumpToCer = (ImageView) findViewById(R.id.jumpToCer);
        reportTitle = (TextView) findViewById(R.id.reportTitle);
        reportContent = (TextView) findViewById(R.id.reportDownContent);
        reportImage = (ImageView) findViewById(R.id.reportImage);
    }

    /**
     * The order of the add calls, not the variable order, sets the axis order: two student-score
     * axes, then both teacher-score axes, then the third student-score axis. So three axes always
     * share one value and the other two share the second.
     */
    private void initRadar(float studentScore, float teacherSocre) {
        List<RadarData> datas = new ArrayList<>();
        RadarData data1 = new RadarData("科学探索", studentScore);
        RadarData data2 = new RadarData("责任担当", studentScore);
        RadarData data3 = new RadarData("创新思维", studentScore);
        RadarData data4 = new RadarData("价值体系", teacherSocre);
        RadarData data5 = new RadarData("物化能力", teacherSocre);
        datas.add(data1);
        datas.add(data2);
        datas.add(data4);
        datas.add(data5);
        datas.add(data3);
        radar.setDataList(datas);
    }

    private void initData() {
        // The same saved title appears wrapped in book-title marks in both the heading and the
        // body text, and Glide loads the saved topic image into reportImage asynchronously.
        reportTitle.setText("《" + title + "》");
        reportContent.setText("\t\t\t\t鉴于你在《" + title + "》课程中，表现优秀积极参与并完成，特此为你颁发电子证书，希望你成长越来越棒！");
        Glide.with(this).load(imageUrl).into(reportImage);
    }

    private void initTag(String categoryName) {
        // A null or empty category string hides the tag row entirely instead of showing an empty
        // list.
        if (TextUtils.isEmpty(categoryName)) {
            reportTag.setVisibility(View.GONE);
        } else {
            reportTag.setVisibility(View.VISIBLE);
            // Categories are comma-separated, so "a,b" gives two tags; Arrays.asList returns a
            // fixed-size list backed by the split array.
            List<String> list = Arrays.asList(categoryName.split(","));
            tagAdapter = new RadarTagAdapter(this, list);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            reportTag.setLayoutManager(manager);
            reportTag.setAdapter(tagAdapter);
        }
    }

    private void initListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        jumpToCer.setOnClickListener(v -> {
            // The date is formatted when the button is tapped, not when the screen opens, so
            // CertificateActivity receives the tap-time date in the nowDate extra.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            String nowDate = sdf.format(new Date(System.currentTimeMillis()));
            Intent intent = new Intent(RadarActivity.this, CertificateActivity.class);
            intent.putExtra("nowDate", nowDate);
            startActivity(intent);
        });
    }
}
