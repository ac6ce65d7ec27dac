package com.selritor.mvp.contract;

import com.selritor.entity.ClassificationParams;
import com.selritor.entity.PracticeIssuedParams;
import com.selritor.mvp.base.BaseListContract;

/**
 * 课题研究: paged topics with a header built from the same reply, plus grades, subjects and
 * praising a post.
 */
public class InvestigationToExploreContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        /**
         * Params of the paged topic list, whose reply feeds both showResult and showHeaderData.
         */
        PracticeIssuedParams getParams();

        ClassificationParams getClassificationParams();

        /**
         * getPostId and getType give the post to praise and the praise type.
         */
        String getPostId();

        String getType();

        /**
         * Gets the whole list reply (a PostingsModel) after its list went to showResult.
         */
        void showHeaderData(int code, Object data);

        /**
         * Grades, subjects and praise each answer on their own callback, apart from the list
         * reply.
         */
        void showGrades(int code, Object data);

        void showSubjects(int code, Object data);

        void showPraise(int code, Object data);
    }

    public interface Presenter extends BaseListContract.Presenter {
        void praise();

        void gradesList();

        void getSubjects();
    }
}
