/*
 * Lets the user edit one text value, chosen by the "type" extra, and hands it back to the caller
 * through setResult. Types 1 and 2 return the trimmed text at once. Types 3 and 4 first post it to
 * a grade-add or class-add endpoint, then return it with the id the server assigns. Type 3 stores
 * the new grade id in SPUtils under "gradeId", and a later type 4 request sends that value as the
 * grade of the new class, so a grade must be added before a class.
 */
package com.selritor.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.model.ClassAddModel;
import com.selritor.mvp.model.GradesAddModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.SPUtils;
import com.selritor.utils.ToastUtil;

public class ModifyTheNameActivity extends BaseActivity {
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    /**
     * Holds the "type" extra ("1" to "4"); set in initViews, and both the save listener and the
     * request code branch on it.
     */
    private String type;
    private String mName;
    /**
     * Id read from the grade-add or class-add response and returned under "id"; only the type 3
     * and type 4 success path sets it.
     */
    private String textId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_the_name);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout that call inflates.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        type = getIntent().getStringExtra("type");
        // Each known type gets its own title and hint; a type outside 1 to 4 keeps whatever the
        // layout defines.
        if (type.equals("1")) {
            setCenterTitleText("家长姓名");
            edName.setHint("请输入家长姓名");
        } else if (type.equals("2")) {
            setCenterTitleText("学生姓名");
            edName.setHint("请输入学生姓名");
        } else if (type.equals("3")) {
            setCenterTitleText("学生年级");
            edName.setHint("请输入年级");
        } else if (type.equals("4")) {
            setCenterTitleText("学生班级");
            edName.setHint("请输入班级");
        }
        // Prefills the current value and puts the cursor after its last character; the "name"
        // extra must be present, since its length is read on the next line.
        edName.setText(getIntent().getStringExtra("name"));
        edName.setSelection(getIntent().getStringExtra("name").length());
        setBack();
        setRightTitleText("保存");
        llRightTvOnClick();
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                // Only clears the field; nothing is saved or returned until the save button is
                // pressed.
                edName.setText("");
                break;
        }
    }

    /**
     * 保存点击事件
     */
    private void llRightTvOnClick() {
        ll_right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of spaces counts as empty.
                mName = edName.getText().toString().trim();
                // Only types 1 to 4 stop here with a type-specific toast; any other type carries
                // on with the empty name.
                if (TextUtils.isEmpty(mName)) {
                    if (type.equals("1")) {
                        ToastUtil.showShort(mContext, "请输入家长姓名");
                        return;
                    } else if (type.equals("2")) {
                        ToastUtil.showShort(mContext, "请输入学生姓名");
                        return;
                    } else if (type.equals("3")) {
                        ToastUtil.showShort(mContext, "请输入学生年级");
                        return;
                    } else if (type.equals("4")) {
                        ToastUtil.showShort(mContext, "请输入学生班级");
                        return;
                    }
                }
                // For example, type "3" with text "Grade 2" posts grade=Grade 2 plus the stored
                // schoolId, and the activity closes only after the server answers.
                if (type.equals("3")) { //注册年级添加
                    requestDataId(type, Url.gradesadd, "grade", mName, "schoolId", "" + SPUtils.get(mContext, "schoolId", ""));
                } else if (type.equals("4")) { //注册班级添加
                    requestDataId(type, Url.theClasssadd, "theClass", mName, "gradeId", "" + SPUtils.get(mContext, "gradeId", ""));
                } else {  //注册家长姓名添加，注册学生姓名添加
                    // No server call is needed on this path; the text goes straight back to the
                    // caller under "name".
                    Intent intent = new Intent();
                    intent.putExtra("name", mName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 添加接口
     */
    private void requestDataId(final String type, String url, String nameType, String mName, String nameType2, String str2) {
        // The request sends nameType=mName and nameType2=str2 to url. Only type 4 sets str, adding
        // schoolId beside gradeId; type 3 already sends schoolId as its second pair and leaves str
        // null.
        String str = null;
        if (type.equals("4")) {
            str = "" + SPUtils.get(mContext, "schoolId", "");
        }
        // The dialog is dismissed in both the success and the error callback, so it closes however
        // the request ends.
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(url)
                .add(nameType, mName)
                .add(nameType2, str2)
                .addWhenValueNoNull("schoolId", str)
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        // Posting to runOnUiThread keeps dismissing, toasting and finishing on the
                        // main thread, whichever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                if (type.equals("3")) {
                                    GradesAddModel gradesaddModel = MyJsonUtils.JsonO(normalModel.getData(), GradesAddModel.class);
                                    // Saving the grade id here is what lets a later type 4 class
                                    // add send it as gradeId.
                                    SPUtils.put(mContext, "gradeId", gradesaddModel.getGradeView().getId());
                                    textId = gradesaddModel.getGradeView().getId();
                                } else if (type.equals("4")) {
                                    ClassAddModel classaddModel = MyJsonUtils.JsonO(normalModel.getData(), ClassAddModel.class);
                                    textId = classaddModel.getTheClassView().getId();
                                }
                                // The result carries both the entered text and the server id; the
                                // mName used here is the method parameter, which holds the same
                                // trimmed text as the field.
                                Intent intent = new Intent();
                                intent.putExtra("name", mName);
                                intent.putExtra("id", textId);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(final SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // On error the activity stays open with the typed text, so the
                                // user can edit it and save again.
                                ToastUtil.showShort(mContext,specialModel.getMessage());
                            }
                        });

                    }
                });
    }

}
