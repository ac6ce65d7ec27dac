/*
 * Lists local document files found by LocalFileTool and lets the user mark some for upload. The
 * adapter shows fileList and each FileBean keeps its own selected flag; submit gathers the flagged
 * beans and returns them to the caller under the extra "selectList" with result code 200. The back
 * key and the return view both end the screen with result code -99.
 */
package com.selritor.fundamental.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selritor.R;
import com.selritor.entity.FileBean;
import com.selritor.study.adapter.SelectFileAdapter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.LocalFileTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectFileActivity extends AppCompatActivity {
    private static final String TAG = "SelectFileActivity";
    private RecyclerView fileRecyclerView;
    private SelectFileAdapter adapter;
    /**
     * Starts empty for the adapter and is replaced by the loaded list, which submit then scans for
     * selected beans.
     */
    private List<FileBean> fileList = new ArrayList<>();
    private TextView noRes;
    private ImageView returnIv;

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_file);
        initView();
        initFileData();
    }

    private ImageView submitFile;

    private void initView() {
        fileRecyclerView = findViewById(R.id.fileRecyclerView);
        // Built over the empty list; the loaded files reach it later through update.
        adapter = new SelectFileAdapter(this, fileList, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fileRecyclerView.setLayoutManager(linearLayoutManager);
        fileRecyclerView.setAdapter(adapter);
        noRes = findViewById(R.id.noRes);
        submitFile = findViewById(R.id.submit_file);
        // Collects beans whose isSelect flag is set; with none selected a toast is shown and the
        // screen stays open.
        submitFile.setOnClickListener(v -> {
            List<FileBean> selectList = new ArrayList<>();
            for (FileBean fileBean : fileList) {
                if (fileBean.isSelect()) selectList.add(fileBean);
            }
            if (selectList.size() == 0) {
                Toast.makeText(SelectFileActivity.this, "请选择需要上传的文件", Toast.LENGTH_SHORT).show();
                return;
            }
            // The intent only carries the result data back through setResult; no activity is
            // started with it.
            Intent intent = new Intent(SelectFileActivity.this, ClassroomSubmitActivity.class);
            intent.putExtra("selectList", (Serializable) selectList);
            setResult(200, intent);
            finish();
        });
        returnIv = findViewById(R.id.return_iv);
        returnIv.setOnClickListener(v -> {
            // -99 marks leaving without a choice, the same as the back key below.
            setResult(-99);
            finish();
        });
    }

    private void initFileData() {
        LoadDialog.show(this);
        // The lambda parameter shadows the field; an empty or null result shows the no-results
        // text and hides the list.
        LocalFileTool.readFile(LocalFileTool.docType, this, fileList -> {
            if (fileList == null || fileList.size() == 0) {
                noRes.setVisibility(View.VISIBLE);
                fileRecyclerView.setVisibility(View.INVISIBLE);
            } else {
                // The field is replaced so submit scans the same beans the adapter shows.
                SelectFileActivity.this.fileList = fileList;
                adapter.update(SelectFileActivity.this.fileList);
                noRes.setVisibility(View.INVISIBLE);
                fileRecyclerView.setVisibility(View.VISIBLE);
            }
            // The loading dialog is closed in both branches.
            LoadDialog.dismiss(SelectFileActivity.this);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so it returns -99 and finishes instead of the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(-99);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
