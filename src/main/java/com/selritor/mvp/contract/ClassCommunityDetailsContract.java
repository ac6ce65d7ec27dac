package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;

/**
 * One class community post with its comments; commenting and praising are sent for the post id
 * the view holds.
 */
public class ClassCommunityDetailsContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        /**
         * Both the comment and the praise are sent for this id, so it must be set before either.
         */
        String getPostId();

        /**
         * Text of the comment to send.
         */
        String getText();

        /**
         * Praise type, sent in place of the comment text by praise().
         */
        String getType();
    }

    public interface Presenter extends BaseListContract.Presenter {
        /**
         * Loads the comments of the post that getPostId names.
         */
        void commentList();

        void praise();
    }
}
