/*
 * Bottom sheet that inflates one text row per attribute of a cart entry. Tapping a row dismisses
 * the sheet and then passes that attribute's id to the listener; the cancel button only dismisses.
 * Attributes and listener come in through the constructor, and a null attribute list shows only
 * the cancel button.
 */
package com.selritor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.entity.getMaterialBag_bean;

import java.util.List;

/**
 * Bottom sheet to pick another attribute (specification) for a cart entry: one row per
 * attribute; picking one closes the sheet and reports its attrId.
 */
public class BelowGoodsDialog extends Dialog {

    private final List<getMaterialBag_bean.AttrsBean> attrs;
    private final OnAttrSelectedListener listener;

    public BelowGoodsDialog(Context context, List<getMaterialBag_bean.AttrsBean> attrs, OnAttrSelectedListener listener) {
        // The theme is fixed to UtilsDialog; callers choose only the data and the listener.
        super(context, R.style.UtilsDialog);
        this.attrs = attrs;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.utils_below_goods_dialog);
        Window window = getWindow();
        if (window != null) {
            // Pinned to the bottom and stretched to the full width, with the height following the
            // rows.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        LinearLayout list = (LinearLayout) findViewById(R.id.utils_goods_attr_list);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (attrs != null) {
            // The loop variable is final so each row's click handler reports its own attribute.
            for (final getMaterialBag_bean.AttrsBean attr : attrs) {
                // Inflated against the list to get its layout params but not attached, because the
                // row is added after its handler is set.
                TextView row = (TextView) inflater.inflate(R.layout.utils_below_goods_item, list, false);
                row.setText(attr.getAttrName());
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet is dismissed before the callback, so the listener can open
                        // another dialog without this one still showing.
                        dismiss();
                        if (listener != null) {
                            listener.onAttrSelected(attr.getAttrId());
                        }
                    }
                });
                list.addView(row);
            }
        }
        findViewById(R.id.utils_goods_attr_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnAttrSelectedListener {
        void onAttrSelected(int attrId);
    }
}
