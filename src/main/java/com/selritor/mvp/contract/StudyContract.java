/*
 * Extends the base list View and Presenter with four more loads: banner, project list, share url
 * and message count. Each Presenter call takes no arguments and pairs with one show callback on
 * the View.
 */
package com.selritor.mvp.contract;

import com.selritor.mvp.base.BaseListContract;

public class StudyContract implements BaseListContract {
    public interface View extends BaseListContract.View {
        void showBanner(int functionCode, Object data);

        void showProjectList(int functionCode, Object data);

        void showShareUrl(int functionCode, Object data);

        void showMessageNum(int functionCode, Object data);
    }

    public interface Presenter extends BaseListContract.Presenter {
        void banner();

        void getProject();

        void shareUrl();

        void getMessageNum();
    }
}
