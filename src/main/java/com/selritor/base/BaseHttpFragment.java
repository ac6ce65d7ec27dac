/*
 * BaseFragment variant that builds its presenter through createPresenter and calls start on it
 * before the view is inflated, so start runs ahead of initViews and loadData. Errors appear as
 * long toasts.
 */
package com.selritor.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selritor.mvp.base.BaseContract;
import com.selritor.mvp.base.BasePresenter;

public abstract class BaseHttpFragment extends BaseFragment implements BaseContract.View {

    private BasePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // createPresenter may return null; start is then skipped.
        presenter = createPresenter();
        if(presenter!=null){
            presenter.start();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract BaseContract.Presenter createPresenter();

    /**
     * Replaces the presenter made in onCreateView.
     */
    @Override
    public void setPresenter(BaseContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int retCode, final String msg) {
        if(getActivity()==null){
            return;
        }
        (getActivity()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
