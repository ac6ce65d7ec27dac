/*
 * A single call that takes an int tag plus a params object and reports through a DataListener.
 */
package com.selritor.mvp.net.api;

import com.selritor.entity.LearningProcessParams;
import com.selritor.mvp.base.DataListener;

public interface LearningProcessApi {
    void LoadData(int tag,LearningProcessParams entity, DataListener dataListener);
}
