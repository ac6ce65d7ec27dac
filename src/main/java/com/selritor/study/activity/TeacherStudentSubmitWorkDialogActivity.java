/*
 * Collects a homework text from the student and sends it for one work id. initData reads the id
 * and builds the TeacherPresenter. The OK click validates the text, shows a progress dialog and
 * calls submitHomeWork. The presenter answers through showResultUrl or showErrorUrl, which hide
 * the dialog on the main thread; the other View callbacks stay empty.
 */
package com.selritor.study.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.TeacherContract;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.TeacherPresenter;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.eventbus.GlobalEventBus;
import com.selritor.utils.eventbus.MyEventMessage;

/**
 * 提交作业 (dialog-style, from TeacherWorkDetailActivity): the student writes the homework of
 * the teacher courseware work id in the "param1" extra and hands it in
 * (TeacherPresenter.submitHomeWork). On success it posts MyEventMessage 1006, which makes
 * TeacherWorkDetailActivity reload, and closes.
 */
public class TeacherStudentSubmitWorkDialogActivity extends MyBaseActivity implements TeacherContract.View {

    private EditText contentEt;
    private TeacherPresenter mPresenter;
    /**
     * Stays "" when the intent has no extras, and becomes null if the extras lack "param1".
     */
    private String workId = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_student_submit_work_dialog;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            workId = bundle.getString("param1");
        }
        contentEt = (EditText) findViewById(R.id.et_submit_work_content);
        findViewById(R.id.tv_submit_work_cancel).setOnClickListener(this);
        findViewById(R.id.tv_submit_work_ok).setOnClickListener(this);
        mPresenter = new TeacherPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_work_cancel:
                finish();
                break;
            case R.id.tv_submit_work_ok:
                // Whitespace-only input trims to "" and is refused with a toast before any request
                // is made.
                String content = contentEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(mContext, "请输入作业内容");
                    return;
                }
                showProgressDialog("", true);
                mPresenter.submitHomeWork(workId, content);
                break;
        }
    }

    @Override
    public void showResultUrl(String url, int code, Object data) {
        // Only the save-work answer is handled; results tagged with other URLs are dropped without
        // touching the dialog.
        if (!Url.setTeacherSaveWorkDetail.equals(url)) {
            return;
        }
        runOnUiThread(() -> {
            hintProgressDialog();
            // Any code other than 200 keeps the screen open with the text intact, so the student
            // can press OK again.
            if (code == 200) {
                ToastUtil.showShort(mContext, "提交成功");
                GlobalEventBus.getBus().post(new MyEventMessage(1006, "success"));
                finish();
            } else {
                ToastUtil.showShort(mContext, "提交失败");
            }
        });
    }

    @Override
    public void showErrorUrl(String url, int code, String msg) {
        // Errors are not filtered by URL: any error hides the dialog and toasts the message.
        runOnUiThread(() -> {
            hintProgressDialog();
            ToastUtil.showShort(mContext, msg);
        });
    }

    /**
     * Left empty because this screen uses only the URL-tagged callbacks above.
     */
    @Override
    public void setPresenter(BaseListContract.Presenter presenter) {

    }

    @Override
    public void showResult(int code, Object data) {

    }

    @Override
    public void showError(int code, String msg) {

    }
}
