/*
 * Lists video log entries grouped by day, with a date header string in front of each group's
 * entries. Callers create it through newInstance with a LearningProcessParams, which getParams
 * exposes to the contract. setLearningProcessParams can later replace those params and reload the
 * list. showResult flattens the day groups into one list for the base class, then passes the whole
 * bean to an optional header listener on the UI thread.
 */
package com.selritor.practice.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.LearningProcessBean;
import com.selritor.entity.LearningProcessParams;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.LearningProcessContract;
import com.selritor.mvp.presenter.LearningProcessPresenter;
import com.selritor.practice.adapter.LearningProcessAdapter;
import com.selritor.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class LearningProcessFragment extends BaseListFragment implements LearningProcessContract.View {

  @Override
  protected BaseListContract.Presenter createPresenter() {
    return new LearningProcessPresenter(this);
  }

  @Override
  public void initViews(View rootView) {
    // Cleared before the base setup runs, so that setup sees false.
    LoadTestData = false;
    super.initViews(rootView);
  }

  @Override
  protected BaseListAdapter setAdapter() {

    return new LearningProcessAdapter(mContext);
  }

  /**
   * onCreate reads ARG_PARAM1 into mLearningProcessParams, not into mParam1.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  private LearningProcessParams mParam1;
  private String mParam2;
  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param LearningProcessParams Learning process parameters.
   * @param params1               Parameter 2.
   * @return A new instance of fragment LearningProcessFragment.
   */
  public static LearningProcessFragment newInstance(LearningProcessParams LearningProcessParams, String params1) {
    LearningProcessFragment fragment = new LearningProcessFragment();
    Bundle args = new Bundle();
    args.putSerializable(ARG_PARAM1, LearningProcessParams);
    args.putString(ARG_PARAM2, params1);
    fragment.setArguments(args);
    return fragment;
  }

  public LearningProcessFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mLearningProcessParams = (LearningProcessParams) getArguments().getSerializable(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  /**
   * Returns the params from the arguments or from the last accepted setLearningProcessParams call,
   * and null if neither happened.
   */
  @Override
  public LearningProcessParams getParams() {
    return mLearningProcessParams;
  }

  @Override
  public void showResult(int requestType, Object dataInfo) {
    List<Object> mList = null;
    if (dataInfo instanceof LearningProcessBean) {
      final LearningProcessBean processBean = (LearningProcessBean) dataInfo;
      mList = new ArrayList<>();
      if (processBean.getVideoLogMapViews() != null) {
        // For example, two days with 3 and 2 entries become 7 items: the first day's string, its 3
        // entries, the second day's string, then its 2 entries. The adapter has to tell the header
        // strings apart from the entries.
        for (LearningProcessBean.VideoLogMapViewsBean logMapViewsBean : processBean.getVideoLogMapViews()) {
         //分组添加日期头部数据
          mList.add(logMapViewsBean.getDayStr());
          mList.addAll(logMapViewsBean.getVideoLogViews());
        }
      }
      //刷新分组布局后的数据

      super.showResult(requestType, mList);
      // When the fragment is detached the header listener is skipped. The instanceof test inside
      // run always holds at that point.
      if (getActivity() != null) {
        getActivity().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            //回调刷新头部数据
            if (mOnGetHeadDataListener != null && dataInfo instanceof LearningProcessBean) {
              mOnGetHeadDataListener.showHeaderData(processBean);
            }
          }
        });

      }
    }
  }

  /**
   * Takes the new params only when both dates are non-empty, then refreshes the list so the next
   * load can read them through getParams. Otherwise the old params stay and nothing reloads. The
   * argument must not be null, and mRecyclerView must already exist.
   */
  public void setLearningProcessParams( LearningProcessParams LearningProcessParams) {
    String startDate = LearningProcessParams.getStartDate();
    String endDate   = LearningProcessParams.getEndDate();
      Logger.e("start="+startDate);
      Logger.e("end="+endDate);
    if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
      mLearningProcessParams = LearningProcessParams;
      mRecyclerView.refresh();
    }
  }

  /**
   * Receives the full bean after each LearningProcessBean result, for header views outside the
   * list.
   */
  public interface OnGetHeadDataListener {
    void showHeaderData(LearningProcessBean learningProcessBean);
  }

  private OnGetHeadDataListener mOnGetHeadDataListener;
  private LearningProcessParams mLearningProcessParams;

  /**
   * Passing null turns the header callback off.
   */
  public void setOnGetHeadDataListener(OnGetHeadDataListener onGetHeadDataListener) {
    mOnGetHeadDataListener = onGetHeadDataListener;
  }
}
