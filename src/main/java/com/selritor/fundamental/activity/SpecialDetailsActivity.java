/*
 * Fetches the works of one special class with a GET keyed by the class id and hands the parsed
 * list to the adapter. The same loadData call is reused after a delete and after a successful
 * upload, so each change is shown by fetching the whole list again. id and title are read from the
 * launching Intent in onCreate. The adapter is created inside loadData because initViews attaches
 * whatever adapter exists when it runs. Every network callback switches to the UI thread before it
 * touches the loading dialog or the adapter.
 */
package com.selritor.fundamental.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.adapter.SpecialDetailsAdapter;
import com.selritor.fundamental.bean.WorksBean;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;

/**
 * 专题详情: the works posted to one special class ("id", "title" from SpecialShapeActivity),
 * shown by SpecialDetailsAdapter, which likes, comments and replies on its own and calls
 * loadData() after a comment or reply. The adapter's delete control removes the user's own work
 * (deleteSpecialSubject); the title bar's right text opens UploadingActivity to publish a work to
 * this class, and its result 1002 reloads the list.
 */
public class SpecialDetailsActivity extends BaseActivity {

    /**
     * Request code for the upload screen; onActivityResult checks for it.
     */
    private static final int REQUEST_UPLOADING = 1001;
    /**
     * Only this result code causes a reload; any other result, such as RESULT_CANCELED, leaves the
     * list as it is.
     */
    private static final int RESULT_UPLOADED = 1002;

    /**
     * 0 when the extra is missing; the request is still sent, with "0".
     */
    private int id;
    private String title;
    private SpecialDetailsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before setContentView, which runs loadData().
        id = getIntent().getIntExtra("id", 0);
        title = getIntent().getStringExtra("title");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_details);
    }

    @Override
    public void initViews() {
        setCenterTitleText(title);
        setBack();
        setRightTitleText("上传作品");
        // Passes this class's id on, so the new work goes to this class, and waits for a result so
        // the list can be reloaded.
        ll_right_tv.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UploadingActivity.class);
            intent.putExtra("id", id);
            startActivityForResult(intent, REQUEST_UPLOADING);
        });

        RecyclerView rvSpecialDetails = (RecyclerView) findViewById(R.id.rv_special_details);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSpecialDetails.setLayoutManager(manager);
        // Attaches mAdapter as it is now, which relies on loadData having already created it; if
        // it were still null, the list would get no adapter.
        rvSpecialDetails.setAdapter(mAdapter);
    }

    @Override
    public void loadData() {
        // The check also makes later reloads reuse the same adapter, so setData replaces its rows
        // instead of a new adapter being built.
        if (mAdapter == null) {
            // The base class runs loadData() before initViews(); the adapter must exist for the
            // reply.
            mAdapter = new SpecialDetailsAdapter(mContext, this::deleteWork);
        }
        // Both callbacks dismiss the dialog, so a request that reaches either one closes it.
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.getArticleDetail)
                .add("id", id + "")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        // The views and the adapter have to be touched on the main thread, so the
                        // result is posted there.
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            WorksBean bean = MyJsonUtils.JsonO(normalModel.getData(), WorksBean.class);
                            // A failed parse passes null on, leaving it to setData how an empty or
                            // unreadable response is shown.
                            mAdapter.setData(bean == null ? null : bean.getList());
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            // On error, the server's message is shown and the current list stays
                            // as it was.
                            ToastUtil.showShort(mContext, specialModel.getMessage());
                        });
                    }
                });
    }

    /**
     * Called by the adapter with the work to remove. It posts that work's id and, on success,
     * fetches the list again instead of dropping the row locally, so what is shown matches the
     * server.
     */
    private void deleteWork(WorksBean.ListBean work) {
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.deleteSpecialSubject)
                .add("id", work.getId())
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        runOnUiThread(() -> {
                            LoadDialog.dismiss(mContext);
                            ToastUtil.showShort(mContext, "删除成功");
                            // Reuses the existing adapter, because mAdapter is already set.
                            loadData();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so results from any other request, or a cancelled upload, do not
        // cause a reload.
        if (requestCode == REQUEST_UPLOADING && resultCode == RESULT_UPLOADED) {
            loadData();
        }
    }
}
