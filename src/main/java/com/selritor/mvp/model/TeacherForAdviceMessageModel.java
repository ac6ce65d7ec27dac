package com.selritor.mvp.model;

import java.util.List;

/**
 * Teachers' remarks on homework (taskAnswerLogs/list.htm). The items' fields are not read anywhere
 * yet, so they are kept as parsed.
 */
public class TeacherForAdviceMessageModel {
    /**
     * Items are kept as Object, so any typed read needs a cast.
     */
    private List<Object> taskAnswerLogViews;

    public List<Object> getTaskAnswerLogViews() {
        return taskAnswerLogViews;
    }
}
