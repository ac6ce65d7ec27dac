/*
 * Holds the grades offered for homework. Both levels are Serializable, so the list can be
 * serialized whole.
 */
package com.selritor.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Grades to show homework tasks for.
 */
public class JobSubmissionGradeModel implements Serializable {
    private List<GradeViewsBean> gradeViews;

    public List<GradeViewsBean> getGradeViews() {
        return gradeViews;
    }

    public static class GradeViewsBean implements Serializable {
        /**
         * The grade is only a String, with no id beside it.
         */
        private String grade;

        public String getGrade() {
            return grade;
        }
    }
}
