/*
 * Reports a chosen dialog item's position together with its untyped data.
 */
package com.selritor.study.adapter;

public interface IDialogItemClickCallback {
    void onItemClick(int position, Object data);
}
