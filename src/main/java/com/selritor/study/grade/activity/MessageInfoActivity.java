/*
 * Shows one message's title, creation time and content. initData reads the message id from the
 * "id" extra and wires the back button. setData requests the message, sending that id as the
 * messageId parameter. The reply's data is parsed into message_getMessage_bean on the callback
 * thread, and the three text views are filled on the UI thread. A failed request dismisses the
 * loading dialog and shows the server message in a toast.
 */
package com.selritor.study.grade.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.always.library.Utils.LogUtils;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.message_getMessage_bean;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;

public class MessageInfoActivity extends MyBaseActivity {
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title_name;

    @BindView(R.id.iv_top_bar_backBtn)
    ImageView backBtnIv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_createTime)
    TextView tv_createTime;

    private String id;

    @Override
    protected int getContentView() {
        return R.layout.activity_message_info;
    }

    @Override
    protected void initData() {
        tv_title_name.setText("消息详情");
        id = getIntent().getStringExtra("id");

        // The debouncing listener drops rapid repeat clicks, so finish runs once per burst.
        backBtnIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setData() {
        Http_getMessage();
    }


    /**
     * Left empty because the back button uses its own listener rather than this one.
     */
    @Override
    public void onClick(View v) {
    }

    private void Http_getMessage() {
        MyHttpUtil.getInstance().url(Url.message_getMessage)
                .add("messageId",id)
                .doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(final NormalModel normalModel) {
                LogUtils.e("ggg","消息详情====="+normalModel.getData());
                // Parsing runs on the callback thread; the result is final so the UI runnable can
                // read it.
                final message_getMessage_bean model = MyJsonUtils.JsonO(normalModel.getData(),message_getMessage_bean.class);
                MessageInfoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_title.setText(model.getTitle());
                        tv_createTime.setText(model.getCreateTime());
                        tv_content.setText(model.getContent());
                    }
                });
            }
            @Override
            public void onErrorHint(final SpecialModel specialModel) {
                MessageInfoActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(mContext);
                        ToastUtil.showShort(mContext, specialModel.getMessage());
                    }
                });
            }
        });
    }
}
