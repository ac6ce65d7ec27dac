/*
 * Generic one-method callback that hands a single item of type D to a listener.
 */
package com.selritor.fundamental;

public interface OnItemClickListener<D> {
    void onItemClickListener(D data);
}
