/*
 * Drives the personal profile tab. It shows the user's name, post and collection counts, avatar,
 * editable sign, offline-cache count, learning-coin balance and VIP badge, and sends taps on to
 * other screens. Data comes in three ways: MyHttpUtil callbacks (coin balance, VIP status, sign
 * update), the presenter calling showResult after information() is requested in onResume, and
 * OfflineCachingImpl, whose count reaches the screen through handler. Network callbacks return
 * early when getActivity() is null and otherwise update views through runOnUiThread. The shared
 * fields model, mRegisterModel, flg and dialog carry state between these callbacks and the click
 * handler.
 */
package com.selritor.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseFragment;
import com.selritor.common.PDFActivity;
import com.selritor.dialog.AllDialog;
import com.selritor.entity.NormalModel;
import com.selritor.entity.OfflineCachingParams;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.ToIndividualPostsParams;
import com.selritor.login.activity.PerfectInformationActivity;
import com.selritor.mvp.base.DataListener;
import com.selritor.mvp.base.VipOpenBean;
import com.selritor.mvp.contract.PersonInformationContract;
import com.selritor.mvp.model.PersonInformationModel;
import com.selritor.mvp.model.RegisterModel;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.net.impl.OfflineCachingImpl;
import com.selritor.mvp.presenter.PersonInformationPresenter;
import com.selritor.person.activity.CoursesInOrderActivity;
import com.selritor.person.activity.IndividualPostsActivity;
import com.selritor.person.activity.MyCollectionActivity;
import com.selritor.person.activity.SettingActivity;
import com.selritor.person.activity.ShoppingCartActivity;
import com.selritor.person.activity.OfflineCachingActivity;
import com.selritor.study.activity.SelectCodeActivity;
import com.selritor.study.grade.activity.MyOrderActivity;
import com.selritor.study.grade.activity.MycourseListActivity;
import com.selritor.study.grade.activity.XuexibigoumaiActivity;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.KeyBoardUtils;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.SPUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.view.CircleImageView;

import java.util.List;

/**
 * 我的
 */
public class PersonFragment extends BaseFragment implements PersonInformationContract.View {

    /**
     * Holds the instance assigned by the most recent initViews call so code outside the fragment
     * can reach it, for example to call set_flg; it is never cleared here.
     */
    public static PersonFragment personFragment;
    @BindView(R.id.mCircleImageView)
    CircleImageView mCircleImageView;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_post_size)
    TextView tvPostSize;
    @BindView(R.id.tv_collection_size)
    TextView tvCollectionSize;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;

    @BindView(R.id.ll_post)
    LinearLayout llPost;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;

    @BindView(R.id.rel_gouwu)
    RelativeLayout relGouwu;
    @BindView(R.id.rel_i_of_course)
    RelativeLayout relIOfCourse;
    @BindView(R.id.rel_courses_in_order)
    RelativeLayout relCoursesInOrder;
    @BindView(R.id.rel_orders_for_goods)
    RelativeLayout relOrdersForGoods;
    @BindView(R.id.rel_basic_information)
    RelativeLayout relBasicInformation;
    @BindView(R.id.rel_card_voucher)
    RelativeLayout relCardVoucher;
    @BindView(R.id.rel_settings)
    RelativeLayout relSettings;

    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.iv_vip_out)
    ImageView iv_vip_out;
    @BindView(R.id.tv_learning_c)
    TextView tv_learning_c;
    @BindView(R.id.iv_kaiguan)
    ImageView iv_kaiguan;
    @BindView(R.id.re_huyan)
    RelativeLayout re_huyan;

    /**
     * Filled with contact and address fields in showResult and handed to
     * PerfectInformationActivity when the avatar or basic-information row is tapped.
     */
    private RegisterModel mRegisterModel;

    /**
     * Last known number of cached videos; the caching callback writes it and handler shows it in
     * tvCacheSize.
     */
    private int mCachingVideoNum = 0;
    /**
     * Request code matched in onActivityResult so the cache count is recomputed when
     * OfflineCachingActivity returns; the coin purchase screen uses the literal 1000 instead.
     */
    private final int OFFLINECACHING_FORRESULT_CODE = 123;             //离线缓存返回

    private PersonInformationContract.Presenter mPresenter;
    /**
     * Stays null until the first showResult; the post row checks it before use, while the
     * basic-information row passes it on even when null.
     */
    private PersonInformationModel model;
    Unbinder unbinder;
    /**
     * Non-null only while the overlay dialog exists; show_Dialog builds one only when this is
     * null, and switching off dismisses it and resets it to null.
     */
    AllDialog dialog = null;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    protected void loadData() {

        // Both callbacks dismiss this loading dialog, so it closes whether the request succeeds or
        // fails.
        LoadDialog.show(getActivity());
        MyHttpUtil.getInstance().url(Url.getTotalAmount).doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel model) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    LoadDialog.dismiss(mContext);
                    String data = model.getData();
                    // An empty or null balance is shown as zero, e.g. data "" becomes "当前剩余：0.0币".
                    if(TextUtils.isEmpty(data)){
                        data = "0.0";
                    }
                    // Skips the update when the view field is not bound at the time the response
                    // arrives.
                    if(tv_learning_c!=null){
                        tv_learning_c.setText("当前剩余：" + data + "币");
                    }
                });
            }

            @Override
            public void onErrorHint(SpecialModel model) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    LoadDialog.dismiss(mContext);
                });
            }
        });

    }

    /**
     * Refreshes the VIP badge each time the fragment becomes visible to the user, not only at
     * creation.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            getVIP();
        }
    }

    /**
     * 1 while the overlay switch is on and 0 while it is off; set_flg with 1 turns the icon on and
     * shows the dialog, while any other value only stores the flag and leaves icon and dialog
     * unchanged.
     */
    public  int flg=0;
    public  void set_flg(int flg){
        this.flg=flg;
        if(this.flg==1){
            iv_kaiguan.setImageResource(R.mipmap.kaiguang_true);
            show_Dialog();
        }
    }

    @Override
    public void initViews(View view) {
        // Creates the presenter here because onResume calls information() on it; onResume skips
        // that call while it is still null.
        personFragment = this;
        mRegisterModel = new RegisterModel();
        mPresenter = new PersonInformationPresenter(this);
        showCachingVideoNum();
        upDateSign();
        getVIP();
    }

    /**
     * A vip value of 1 shows the badge and anything else hides it with INVISIBLE, which keeps its
     * layout space; an unparsable response leaves the badge as it was, and errors are ignored.
     */
    public void getVIP() {
        MyHttpUtil.getInstance().url(Url.getVipStatus).doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel model) {
                Activity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    VipOpenBean serve = MyJsonUtils.JsonO(model.getData(), VipOpenBean.class);
                    if (serve != null) {
                        if (serve.getVip() == 1) {
                            iv_vip_out.setVisibility(View.VISIBLE);
                        } else {
                            iv_vip_out.setVisibility(View.INVISIBLE);
                        }
                    }

                });
            }

            @Override
            public void onErrorHint(SpecialModel model) {
            }
        });
    }

    private void upDateSign() {
        // A tap focuses the sign field and moves the cursor to the end of the existing text.
        edContent.setOnClickListener(v -> {
            Logger.e("setOnClickListener");
            edContent.setFocusable(true);
            edContent.requestFocus();
            edContent.setSelection(edContent.getText().toString().length());
        });
        edContent.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down of Enter sends the sign; returning true consumes that press so the
            // edit text does not handle it itself.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                sendRequst();
                return true;
            }
            return false;
        });


    }

    /**
     * Posts the field's current text as "sign"; on success focus is dropped and the keyboard
     * closed, and on failure the server message is toasted and the field stays focused.
     */
    private void sendRequst() {
        MyHttpUtil.getInstance().url(Url.partysUpdateUrl)
                .add("sign", edContent.getText().toString())
                .doPost(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model) {
                        Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(() -> {
                            edContent.clearFocus();
                            KeyBoardUtils.closeKeyBoard(mContext, edContent);
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(() -> {
                            ToastUtil.showShort(mContext, model.getMessage());


                        });
                    }
                });
    }

    private void getUserGuide() {
        Intent intent = new Intent(getActivity(), PDFActivity.class);
        // The base address comes from the "selritor.server" system property, falling back to the
        // default given here when it is unset.
        intent.putExtra("pdfUrl", System.getProperty("selritor.server", "http://courseware.example") + "/files/user-guide.pdf");
        startActivity(intent);
    }

    /**
     * Requests the profile again on every resume so changes made in other screens appear here,
     * then recounts cached videos.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != mPresenter) {
            mPresenter.information();
        }
        showCachingVideoNum();
    }

    /**
     * Inflates a fresh view on each call but uses it only when a new dialog is built; if a dialog
     * already exists the call does nothing and does not show it again.
     */
    public void show_Dialog() {
        View view = View.inflate(getContext(), R.layout.dialog_all, null);
        if (dialog == null) {
            dialog = new AllDialog(getContext(),
                    R.style.dialog_translucent);
            dialog.setContentView(view);
            ImageView close = view.findViewById(R.id.iv_img);

            dialog.show();
            // Gives the close image a translucent grey background, with alpha 90 out of 255.
            close.setBackgroundColor(Color.argb(90,90,90,90)) ;


        }
    }

    @OnClick({R.id.btn_learning_charge, R.id.iv_kaiguan, R.id.ll_cache, R.id.ll_collection, R.id.ll_post, R.id.rel_basic_information,
            R.id.rel_card_voucher, R.id.rel_courses_in_order, R.id.rel_gouwu, R.id.rel_i_of_course, R.id.rel_orders_for_goods,
            R.id.rel_settings, R.id.rel_user_guide, R.id.mCircleImageView
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_learning_charge:
                startActivityForResult(new Intent(getActivity(), XuexibigoumaiActivity.class), 1000);
                break;
            case R.id.iv_kaiguan:
                // Settings.canDrawOverlays exists only from API 23, so older versions switch the
                // overlay without any permission check.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(getContext())) {
                        // Without overlay permission the app toasts and opens the system settings
                        // page for this package; flg is not changed, so the user taps again after
                        // granting.
                        Toast.makeText(
                                getContext(),
                                "请打开应用悬浮窗权限",
                                Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        Uri uri = Uri
                                .fromParts("package", getContext().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        // Switching on sets flg before show_Dialog; switching off happens only
                        // when a dialog exists, and it resets the icon, dismisses the dialog and
                        // clears the reference.
                        if (flg == 0) {
                            flg = 1;
                            iv_kaiguan.setImageResource(R.mipmap.kaiguang_true);
                            show_Dialog();
                        } else {
                            if (dialog != null) {
                                flg = 0;
                                iv_kaiguan.setImageResource(R.mipmap.kaiguang_false);
                                dialog.dismiss();
                                dialog = null;
                            }
                        }
                    }
                } else {
                    if (flg == 0) {
                        flg = 1;
                        iv_kaiguan.setImageResource(R.mipmap.kaiguang_true);
                        show_Dialog();
                    } else {
                        if (dialog != null) {
                            flg = 0;
                            iv_kaiguan.setImageResource(R.mipmap.kaiguang_false);
                            dialog.dismiss();
                            dialog = null;
                        }
                    }

                }
                break;
            case R.id.ll_cache:
                startActivityForResult(new Intent(mContext, OfflineCachingActivity.class), OFFLINECACHING_FORRESULT_CODE);
                break;
            case R.id.ll_collection:
                jumpToActivity(mContext, MyCollectionActivity.class);
                break;
            case R.id.ll_post:
                // Before the first profile result the tap only toasts and asks the presenter
                // again; if the presenter is also null the else branch runs, getPartyView throws
                // on the null model, and the catch shows the same toast.
                if (null == model && null != mPresenter) {
                    ToastUtil.showShort(mContext, "获取信息中请稍后重试！");
                    mPresenter.information();
                    return;
                } else {
                    try {
                        PersonInformationModel.PartyViewBean partyView = model.getPartyView();
                        ToIndividualPostsParams params = new ToIndividualPostsParams();
                        params.setNickName(partyView.getNickName());
                        params.setHeadUrl(partyView.getProfile());
                        params.setUserId(partyView.getId());
                        Intent intent = new Intent(mContext, IndividualPostsActivity.class);
                        intent.putExtra("ToIndividualPostsParams", params);
                        jumpToActivity(mContext, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShort(mContext, "获取信息中请稍后重试！");
                    }
                }
                break;
            // The avatar and the basic-information row fall through to the same edit screen, which
            // receives the cached address fields and the profile model.
            case R.id.mCircleImageView:
            case R.id.rel_basic_information:
                Intent intent = new Intent(mContext, PerfectInformationActivity.class);
                intent.putExtra("mRegisterModel", mRegisterModel);
                intent.putExtra("model", model);
                intent.putExtra("type", PerfectInformationActivity.TYPE_PF);
                jumpToActivity(mContext, intent);
                break;
            case R.id.rel_card_voucher:
                Intent selectCodeIntent = new Intent(mContext, SelectCodeActivity.class);
                selectCodeIntent.putExtra("type", SelectCodeActivity.PERSON_FRAGMENT);
                jumpToActivity(mContext, selectCodeIntent);
                break;
            case R.id.rel_courses_in_order:
                jumpToActivity(mContext, CoursesInOrderActivity.class);
                break;
            case R.id.rel_gouwu:
                jumpToActivity(mContext, ShoppingCartActivity.class);
                break;
            case R.id.rel_i_of_course:
                jumpToActivity(mContext, MycourseListActivity.class);
                break;
            case R.id.rel_orders_for_goods:
                jumpToActivity(mContext, MyOrderActivity.class);
                break;
            case R.id.rel_settings:
                jumpToActivity(mContext, SettingActivity.class);
                break;
            case R.id.rel_user_guide:
                getUserGuide();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so both cases run whether the opened screen finished with success
        // or was cancelled.
        switch (requestCode) {
            case OFFLINECACHING_FORRESULT_CODE:
                // The recount runs on a new thread; handler, created with the no-argument
                // constructor, uses the looper of the thread that built the fragment, and its
                // message is what updates the label.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        showCachingVideoNum();

                    }
                }).start();

                break;
            // Reloads the coin balance after the purchase screen started with code 1000 returns.
            case 1000:
                loadData();
                break;
        }
    }

    /**
     * 获取当前缓存的视频数量
     *
     * @return
     */
    public int getCachingVideoNum() {
        try {
            OfflineCachingImpl lecturePlatformImpl = new OfflineCachingImpl();
            OfflineCachingParams offlineCachingParams = new OfflineCachingParams();
            offlineCachingParams.setCurrentUserPhone((String) SPUtils.get(mContext, "phone", "Tourist"));
            // The returned value is mCachingVideoNum as it stands when LoadData returns; if the
            // listener is called later, the count is updated then and message 0 posted. A guest
            // with no stored phone is looked up as "Tourist"; a null list, an error or an
            // exception leave the count unchanged.
            lecturePlatformImpl.LoadData(1, offlineCachingParams, new DataListener() {
                @Override
                public void onSuccess(int from, Object object) {
                    List<OfflineCachingParams> paramsList = (List<OfflineCachingParams>) object;

                    if (null != paramsList) {
                        mCachingVideoNum = paramsList.size();
                        handler.sendEmptyMessage(0);
                    }
                }

                @Override
                public void onError(int from, String msg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCachingVideoNum;
    }

    /**
     * Posts message 0 right away as well, so the label shows the stored count even when the
     * caching callback never fires.
     */
    private void showCachingVideoNum() {
        getCachingVideoNum();
        handler.sendEmptyMessage(0);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 is handled; the null check skips the update when the label view is
            // not bound.
            switch (msg.what) {
                case 0:
                    if (null != tvCacheSize) {
                        tvCacheSize.setText(mCachingVideoNum + "");
                    }
                    break;
            }
        }
    };

    /**
     * Replaces the presenter created in initViews, so later information() calls go to the one
     * given here.
     */
    @Override
    public void setPresenter(PersonInformationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showResult(int from, Object object) {
        Activity activity = getActivity();
        if (activity == null) return;
        // model is assigned on the UI thread, the same thread as the click handler, so the post
        // row sees it once the views are filled.
        activity.runOnUiThread(() -> {
            model = (PersonInformationModel) object;
            tvName.setText(model.getPartyView().getNickName());
            tvPostSize.setText(CommonUtils.ifNullReplace(model.getPartyView().getTopicQty()));
            tvCollectionSize.setText(CommonUtils.ifNullReplace(model.getPartyView().getCollectQty()));
            GlideImageLoader.loadImage(mContext, model.getPartyView().getProfile(), mCircleImageView, R.mipmap.tiezitouxiang);
            edContent.setText(CommonUtils.ifNullReplace(model.getPartyView().getSign()));

            // Contact, phone, address, detail address and zip are copied as given, while the three
            // area names go through ifNullReplace before being stored.
            mRegisterModel.setContact(model.getPartyView().getContact());
            mRegisterModel.setContactPhone(model.getPartyView().getContactPhone());
            mRegisterModel.setAddress(model.getPartyView().getAddress());
            mRegisterModel.setDetailAddress(model.getPartyView().getDetailAddress());
            mRegisterModel.setZipCode(model.getPartyView().getZipCode());
            mRegisterModel.setPrName(CommonUtils.ifNullReplace(model.getPartyView().getPrName()));
            mRegisterModel.setCiName(CommonUtils.ifNullReplace(model.getPartyView().getCiName()));
            mRegisterModel.setArName(CommonUtils.ifNullReplace(model.getPartyView().getArName()));
        });
    }

    /**
     * Errors leave model as it was, so before any success the post row keeps prompting a retry.
     */
    @Override
    public void showError(int from, Object object) {

    }
}
