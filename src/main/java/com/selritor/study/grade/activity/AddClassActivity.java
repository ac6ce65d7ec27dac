/*
 * Lets a signed-in user join a class by typing a class code. Tapping the join button checks that
 * the code is not empty. It then posts the code, with the phone number read from SPUtils, to the
 * addClassV3 endpoint. Only when that reply has status 0 does the screen request the user's
 * profile by ApplicationUtil.id. It then stores the class, nickname and a login flag in SPUtils,
 * opens MainActivity and closes itself. Network callbacks hand all view and preference work to
 * runOnUiThread.
 */
package com.selritor.study.grade.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.always.library.Utils.LogUtils;
import com.selritor.MainActivity;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.getUserInfoById_bean;
import com.selritor.mvp.net.Url;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.SPUtils;
import com.selritor.utils.ToastUtil;

/**
 * Description:加入班级码
 */
public class AddClassActivity extends MyBaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.tv_jiaru)
    TextView tv_jiaru;

    /**
     * Filled in initData and sent with every join request.
     */
    private String phoneNum;//电话号

    @Override
    protected int getContentView() {
        return R.layout.activity_add_class;
    }

    @Override
    protected void initData() {
        // Falls back to "0" when no phone was saved, and that value is sent to the server
        // unchanged.
        phoneNum = (String) SPUtils.get(AddClassActivity.this, "phone", "0");
        LogUtils.e("ggg","手机号====="+phoneNum);
        tv_title_name.setText("加入班级");
        // Both clickable views route to onClick, which switches on the view id.
        rl_finish.setOnClickListener(this);
        tv_jiaru.setOnClickListener(this);

    }

    @Override
    protected void setData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_jiaru:
                // Only an empty field is rejected; a code of spaces passes, and the text is sent
                // untrimmed.
                if (TextUtils.isEmpty(edit_code.getText().toString())){
                    Toast.makeText(this, "请输入邀请码", Toast.LENGTH_SHORT).show();
                    return;
                }
                Http_addClass();
                break;
        }
    }
    /**
     * @description: 输入班级码加入班级
     */
    private void Http_addClass(){
        // The code and phone are posted as form fields. The callback may run off the main thread,
        // so each branch moves to the UI thread before touching views.
        MyHttpUtil.getInstance().url(Url.addClassV3)
                .add("classCode", edit_code.getText().toString())
                .add("phoneNum", phoneNum)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel model) {
                        LogUtils.e("ggg","输入班级码加入班级======="+model.getData());

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Status 0 marks a successful join. Any other status shows the
                                // server's message and leaves the user on this screen to retry.
                                if (model.getStatus()==0){
                                    Http_getUserInfoById();
                                }else {
                                    Toast.makeText(AddClassActivity.this, model.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }

                    @Override
                    public void onErrorHint(final SpecialModel model) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, model.getMessage());
                            }
                        });
                    }
                });
    }
    /**
     * @description: 获取用户信息
     */
    private void Http_getUserInfoById() {
        MyHttpUtil.getInstance().url(Url.getUserInfoById)
                .add("userId", ApplicationUtil.id)
                .doPostNew(new MyHttpUtil.AfterCallback() {

                    @Override
                    public void onSuccess(NormalModel model) {
                        LogUtils.e("ggg","用户信息======="+model.getData());
                        // Parsed here, before the hop to the UI thread, so the bean is final and
                        // can be read inside the Runnable.
                        final getUserInfoById_bean bean = MyJsonUtils.JsonO(model.getData(), getUserInfoById_bean.class);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // A null class is stored as an empty string, so the "blongClass"
                                // key is always overwritten instead of keeping a previous class.
                                if(bean.getTheClass()!=null){
                                    SPUtils.put(mContext, "blongClass", bean.getTheClass().trim());
                                }else{
                                    SPUtils.put(mContext,"blongClass", "");
                                }

                                String nickName = bean.getNickName();

                                SPUtils.put(mContext, "nickName", nickName);
                                // Saves "1" under "is_login" only after the class and nickname are
                                // stored.
                                SPUtils.put(mContext,"is_login","1");
                                startActivity(MainActivity.class);
                                // Finishing after starting MainActivity keeps this screen off the
                                // back stack.
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(final SpecialModel model) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Closes any loading dialog and shows the server message; no
                                // preferences change on this path.
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, model.getMessage());
                            }
                        });
                    }
                });
    }
}
