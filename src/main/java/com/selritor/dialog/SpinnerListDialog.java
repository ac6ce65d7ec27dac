/*
 * A drop-down list popup built on XPopup's PartShadowPopupView. It shows each string of itemData
 * as a row in a RecyclerView and reports a tapped row's position and text to the
 * IDialogItemClickCallback. The adapter is built over the same list object the dialog holds.
 * setItemData therefore refills that list in place and notifies the adapter instead of replacing
 * the list.
 */
package com.selritor.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.selritor.R;
import com.selritor.study.adapter.IDialogItemClickCallback;
import com.selritor.study.adapter.SimpleTextAdapter;
import com.selritor.utils.MyCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SpinnerListDialog extends PartShadowPopupView {

    private List<String> itemData = new ArrayList<>();

    private Context mContext;

    private IDialogItemClickCallback mDialogItemClickCallback;

    private RecyclerView contentRv;

    private SimpleTextAdapter mSimpleTextAdapter;

    public SpinnerListDialog(@NonNull Context context, IDialogItemClickCallback callback) {
        super(context);
        mContext = context;
        mDialogItemClickCallback = callback;
    }

    public SpinnerListDialog(@NonNull Context context, List<String> data, IDialogItemClickCallback callback) {
        super(context);
        mContext = context;
        // Stores the caller's list by reference, so a later setItemData clears and refills the
        // caller's list too.
        itemData = data;
        mDialogItemClickCallback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The adapter shares itemData, so later in-place changes show up after a notify.
        mSimpleTextAdapter = new SimpleTextAdapter(itemData);
        contentRv = findViewById(R.id.rv_dialog_spinner_list_content);
        contentRv.setLayoutManager(new LinearLayoutManager(mContext));
        contentRv.setAdapter(mSimpleTextAdapter);
        mSimpleTextAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (null != mDialogItemClickCallback) {
                // position indexes the same list the adapter shows, so the reported text matches
                // the tapped row.
                mDialogItemClickCallback.onItemClick(position, itemData.get(position));
            }
        });
    }

    public void setItemData(List<String> itemData) {
        // The list is cleared and refilled, not reassigned, because the adapter keeps a reference
        // to this list object.
        this.itemData.clear();
        MyCommonUtils.listAddAllAvoidNPE(this.itemData, itemData);
        // Before onCreate the adapter is null; the data is kept and shown once the adapter is
        // built.
        if (null != mSimpleTextAdapter) {
            mSimpleTextAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain rv_dialog_spinner_list_content, which onCreate looks up.
        return R.layout.dialog_spinner_list;
    }

}
