/*
 * Shows the detail page for one investigation item and lets the user share it or add it to their
 * collection. The item id comes from the launching intent and is passed to a detail fragment
 * hosted in this activity. The fragment reports whether the item is collected through the
 * collection callback, and the title-bar icon is switched to match. Tapping the collect icon posts
 * the id to the server and then asks the fragment to refresh on both success and error, so the
 * icon is updated from the fragment's reloaded state.
 */
package com.selritor.study.practice.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.net.Url;
import com.selritor.study.practice.fragment.InvestigationToExploreDetailsFragment;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.nicedialog.DialogShare;

public class InvestigationToExploreDetailsActivity extends BaseActivity implements InvestigationToExploreDetailsFragment.OnCollectionListener {
    private InvestigationToExploreDetailsFragment mInvestigationToExploreDetailsFragment;
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investigation_to_explore_details);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        mId = getIntent().getStringExtra("id");
        // An existing fragment, such as one restored after the activity is recreated, is reused
        // instead of adding a second one to the same container.
        mInvestigationToExploreDetailsFragment = (InvestigationToExploreDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (mInvestigationToExploreDetailsFragment == null) {
            mInvestigationToExploreDetailsFragment = InvestigationToExploreDetailsFragment.newInstance(mId, "");
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, mInvestigationToExploreDetailsFragment).commit();
        }
        // The listener is set on both the reused and the new fragment, so collection updates reach
        // this activity in either case.
        mInvestigationToExploreDetailsFragment.setOnCollectionListener(this);
        setCenterTitleText("详情");
        // The icon starts as not collected until the fragment reports otherwise through
        // collection().
        noCollection();
        setRightImg(R.mipmap.top_zhuanfa_slices);
        setBack();
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.ll_right_img, R.id.ll_right_img_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_right_img:
                DialogShare.share(mContext, getSupportFragmentManager());
                break;
            case R.id.ll_right_img_two:
                doCollection();
                break;
        }
    }

    public void isCollection() {
        setRightImgTwo(R.mipmap.top_shoucang_select);
    }

    public void noCollection() {
        setRightImgTwo(R.mipmap.top_shoucang_normal);
    }

    @Override
    public void collection(boolean isCollection) {
        if (isCollection) {
            isCollection();
        } else {
            noCollection();
        }
    }

    private void doCollection() {
        // The loading dialog is dismissed in both callbacks, so it does not stay on screen after
        // an error.
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance().url(Url.addRecordsAll)
                .add("id", mId)
                .add("type", "1")
                .doPost(new MyHttpUtil.AfterCallback() {

                    @Override
                    public void onSuccess(NormalModel normal) {
                        // UI updates are posted with runOnUiThread, so the dialog, toast and
                        // fragment refresh run on the main thread whichever thread delivers the
                        // callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, "收藏成功");
                                mInvestigationToExploreDetailsFragment.refresh();
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, message.getMessage());
                                // The fragment is refreshed on error too, so the collect icon is
                                // re-synced with the server's state.
                                mInvestigationToExploreDetailsFragment.refresh();
                            }
                        });
                    }
                });
    }
}
