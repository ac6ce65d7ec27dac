package com.selritor.mvp.contract;

import com.selritor.entity.CommentParams;
import com.selritor.mvp.base.BaseListContract;

/**
 * 课题研究详情: one topic (getBbsId) with its paged comments, commenting and praising; details,
 * comment and praise replies each have their own show callback.
 */
public class InvestigationToExploreDetailsContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        /**
         * The topic whose details and comments load. getPostId and getPraiseId are separate ids
         * from this one.
         */
        String getBbsId();

        String getPostId();

        String getText();

        String getType();

        String getPraiseId();

        /**
         * Params of the paged comment list.
         */
        CommentParams getCommentParams();

        void showDetails(int code, Object data);

        void showCommentSuccess(int code, Object data);

        void showPraise(int code, Object data);
    }

    public interface Presenter extends BaseListContract.Presenter {
        void getDetails();

        /**
         * Commenting and praising answer on showCommentSuccess and showPraise, not on the list
         * callbacks.
         */
        void comment();

        void praise();

        void commentList();
    }
}
