/*
 * Shows one material bag's detail page. It loads the bag and the first page of its reviews over
 * HTTP, then fills the name, image banner, HTML description, shipping text and a horizontal list
 * of attribute options. Choosing an attribute, or the first one applied on load, stores its id,
 * stock and discount price, and the quantity buttons recompute the total in tv_price from that
 * price. The buy button posts an order and opens StuffBuyNewActivity with the returned order id,
 * while the cart button posts the same three fields to another URL. Two static flags let onResume
 * forward to MyOrderNewActivity after a purchase.
 */
package com.selritor.study.grade.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.always.library.Utils.LogUtils;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.common.AgreementActivity;
import com.selritor.customView.Banner;
import com.selritor.entity.MaterialCommentBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.getMaterialBag_bean;
import com.selritor.fundamental.adapter.MaterialCommentAdapter;
import com.selritor.mvp.net.Url;
import com.selritor.study.grade.adapter.AttributeAdapter;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.HtmlUtil;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Every clickable view registered in initData uses this activity as its listener, so all taps land
 * in onClick below.
 */
public class StuffInfoActivity extends MyBaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_buyCount)
    TextView tv_buyCount;
    @BindView(R.id.iv_coverUrl)
    ImageView iv_coverUrl;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_goumaixieyi)
    TextView tv_goumaixieyi;
    @BindView(R.id.ll_stuff)
    LinearLayout ll_stuff;
    /**
     * Read from the launching intent's "materialBagId" extra and sent with every request here; it
     * is null if the extra is absent.
     */
    private String materialBagId;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.wv_work_detail_content)
    WebView workContentWv;
    private String content;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private MaterialCommentAdapter materialCommentAdapter;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_new_price)
    TextView tv_new_price;
    @BindView(R.id.attrRecyclerView)
    RecyclerView attrRecyclerView;
    private AttributeAdapter attributeAdapter;
    /**
     * Id of the selected attribute, 0 until setPrice runs; both the buy and cart requests send it
     * as "attrId".
     */
    private int attrId;
    @BindView(R.id.tv_add_num)
    TextView tv_add_num;
    @BindView(R.id.tv_jian_num)
    TextView tv_jian_num;
    @BindView(R.id.tv_num_stuff_info)
    TextView tv_num_stuff_info;
    /**
     * The plus and minus handlers keep this between 1 and stock, and setPrice resets it to 1 when
     * a new attribute has less stock.
     */
    private int goodsNum = 1;
    /**
     * The discount price multiplied by goodsNum and cast to float. For example, price "12.5" with
     * goodsNum 3 gives 37.5, shown as "¥ 37.5".
     */
    private float allPrice;
    /**
     * The selected attribute's discount price as text. While it is null or empty, the quantity
     * buttons change the count but leave tv_price untouched.
     */
    private String price;
    @BindView(R.id.tv_top_content)
    TextView tv_top_content;
    @BindView(R.id.tv_bottom_content)
    TextView tv_bottom_content;
    @BindView(R.id.tv_yunfei_content)
    TextView tv_yunfei_content;
    @BindView(R.id.tv_shopping_card)
    TextView tv_shopping_card;
    /**
     * Stays 0 until an attribute is applied, so before that the plus button only shows the
     * out-of-stock toast.
     */
    private int stock;

    @Override
    protected int getContentView() {
        return R.layout.activity_stuff_info;
    }


    @Override
    protected void initData() {
        materialBagId = getIntent().getStringExtra("materialBagId");
        tv_title_name.setText("材料库详情");
        rl_finish.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        tv_goumaixieyi.setOnClickListener(this);
        ll_stuff.setOnClickListener(this);
        tv_add_num.setOnClickListener(this);
        tv_jian_num.setOnClickListener(this);
        tv_shopping_card.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The review rows get a callback that does nothing, so tapping a review has no effect on
        // this screen.
        materialCommentAdapter = new MaterialCommentAdapter(this, bean -> {
        });
        mRecyclerView.setAdapter(materialCommentAdapter);
        // Setting the flags replaces the paint's existing flags with strike-through plus
        // anti-aliasing, which crosses out the original price.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attrRecyclerView.setLayoutManager(llManager);
        // Picking an attribute chip hands its bean to setPrice; a null bean is ignored, so the
        // current selection stays.
        attributeAdapter = new AttributeAdapter(bean -> {
            if (bean != null) {
                setPrice(bean);
            }
        });
        attrRecyclerView.setAdapter(attributeAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);//设置是否禁止滚动
    }


    @Override
    protected void setData() {
        // The detail and review requests start together. Each callback posts back to the UI thread
        // on its own, so they may finish in either order; they fill different views.
        Http_data();
        getComment();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;

            case R.id.tv_add_num://添加购买的份数
                // Stock is the upper bound: with stock 3 and goodsNum 3, a tap shows the toast
                // instead of going to 4.
                if (goodsNum < stock) {
                    goodsNum++;
                    tv_num_stuff_info.setText("" + goodsNum);
                    if (!TextUtils.isEmpty(price)) {
                        // The total is recomputed from the price text each time, not added to. For
                        // example, "9.9" at quantity 2 gives 19.8, and a total of 0 shows the free
                        // label and hides ll_stuff.
                        allPrice = (float) (Double.valueOf(price) * goodsNum);
                        if (allPrice == 0) {
                            tv_price.setText("免费");
                            ll_stuff.setVisibility(View.GONE);
                        } else {
                            tv_price.setText("¥ " + allPrice);
                        }
                    }
                } else {
                    ToastUtil.showShort(this, "该材料没有库存！ ");
                }
                break;

            case R.id.tv_buy://立即购买
                // Sends the bag id, the selected attrId and the quantity as a new order; the
                // reply's data field carries the new order id.
                MyHttpUtil.getInstance()
                        .url(Url.saveUpOrder)
                        .add("materialBagId", materialBagId)
                        .add("attrId", attrId + "")
                        .add("buyCount", goodsNum + "")
                        .doPostNew(new MyHttpUtil.AfterCallback() {
                            @Override
                            public void onSuccess(final NormalModel model) {
                                runOnUiThread(() -> {
                                    // Success needs code 200, status 0 and non-empty data. Any
                                    // other reply shows the server message, with the literal
                                    // "success" replaced by a success label.
                                    if (model != null && model.getCode() == 200 && model.getStatus() == 0
                                            && !TextUtils.isEmpty(model.getData())) {
                                        try {
                                            // Integer.valueOf throws on non-numeric data, and the
                                            // empty catch then leaves the user on this screen with
                                            // no message.
                                            int orderId = Integer.valueOf(model.getData());
                                            Intent intent = new Intent(StuffInfoActivity.this, StuffBuyNewActivity.class);
                                            intent.putExtra("orderId", orderId);
                                            StuffInfoActivity.this.startActivity(intent);
                                            // Records that the purchase screen was opened, so
                                            // onResume can forward to the order list once
                                            // isGoumaiSuccess is also true.
                                            isGoumai = true;
                                        } catch (Exception e) {
                                        }
                                    } else {
                                        ToastUtil.showShort(StuffInfoActivity.this, "success".equals(model.getMessage()) ? "操作成功！" : model.getMessage());
                                    }
                                });
                            }

                            // Request errors are ignored here, so no toast appears and nothing
                            // changes on screen.
                            @Override
                            public void onErrorHint(SpecialModel specialModel) {

                            }
                        });
                break;
            case R.id.tv_goumaixieyi:
                AgreementActivity.startWebView(mContext, "购买协议", Url.shoping_agreement);
                break;
            case R.id.tv_jian_num://减少购买的份数
                // The floor is 1: tapping minus at quantity 1 keeps it at 1, and the total below
                // is still recomputed.
                if (goodsNum > 1) {
                    goodsNum--;
                } else {
                    goodsNum = 1;
                }
                tv_num_stuff_info.setText("" + goodsNum);
                if (!TextUtils.isEmpty(price)) {
                    allPrice = (float) (Double.valueOf(price) * goodsNum);
                    if (allPrice == 0) {
                        tv_price.setText("免费");
                        ll_stuff.setVisibility(View.GONE);
                    } else {
                        tv_price.setText("¥ " + allPrice);
                    }
                }
                break;
            case R.id.tv_shopping_card://加入购物车
                // Posts the same three fields as the buy request, but to the cart URL. The reply
                // only produces a toast; there is no navigation and no flag change.
                MyHttpUtil.getInstance()
                        .url(Url.saveShoppingCard)
                        .add("materialBagId", materialBagId)
                        .add("attrId", attrId + "")
                        .add("buyCount", goodsNum + "")
                        .doPostNew(new MyHttpUtil.AfterCallback() {
                            @Override
                            public void onSuccess(final NormalModel model) {
                                runOnUiThread(() -> ToastUtil.showShort(StuffInfoActivity.this, "success".equals(model.getMessage()) ? "操作成功！" : model.getMessage()));
                            }

                            @Override
                            public void onErrorHint(SpecialModel specialModel) {

                            }
                        });
                break;

            default:
                break;
        }
    }

    /**
     * Makes an attribute the current selection. It stores the id and stock, clamps the quantity,
     * shows the discount and original prices, refreshes the total and fills the gift line. It is
     * called from the attribute list callback and, on load, with the first attribute.
     */
    private void setPrice(getMaterialBag_bean.AttrsBean attrsBean) {
        if (attrsBean != null) {
            attrId = attrsBean.getAttrId();
            stock = attrsBean.getStock();
            // The quantity resets to 1, not to the new stock: quantity 4 with a new stock of 2
            // becomes 1.
            if (goodsNum > stock) {
                goodsNum = 1;
                tv_num_stuff_info.setText("" + goodsNum);
            }
            price = attrsBean.getDiscountPrice();
            tv_new_price.setText("¥ " + attrsBean.getDiscountPrice());
            tv_old_price.setText(attrsBean.getPrice());
            if (!TextUtils.isEmpty(price)) {
                allPrice = (float) (Double.valueOf(price) * goodsNum);
                if (allPrice == 0) {
                    tv_price.setText("免费");
                    ll_stuff.setVisibility(View.GONE);
                } else {
                    tv_price.setText("¥ " + allPrice);
                }

            }
            String giveCourse = "";
            if (!TextUtils.isEmpty(attrsBean.getGiveCourse())) {
                giveCourse = attrsBean.getGiveCourse();
            }
            // For example, giveCoin 5 with giveCourse "Math" gives "送课程币5个      Math". With
            // giveCoin 0 the count part is dropped, and a null or empty giveCourse leaves only the
            // prefix and the spaces.
            tv_top_content.setText("送课程币" +
                    (attrsBean.getGiveCoin() == 0 ? "" : attrsBean.getGiveCoin() + "个") +
                    "      " + giveCourse);
        }

    }

    /**
     * Fetches the bag detail and parses its data into getMaterialBag_bean on the callback's
     * thread, then moves to the UI thread to fill the views.
     */
    private void Http_data() {
        MyHttpUtil.getInstance()
                .url(Url.getMaterialBag)
                .addWhenValueNoNull("materialBagId", materialBagId)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel model1) {
                        LogUtils.e("ggg", "材料库详情=====" + model1.getData());
                        getMaterialBag_bean model = MyJsonUtils.JsonO(model1.getData(), getMaterialBag_bean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // All steps run in order inside one try, so an exception at any
                                // step leaves the views after it unfilled; the catch only prints
                                // the stack trace.
                                try {
                                    if (model != null) {
                                        List<getMaterialBag_bean.AttrsBean> attrs = model.getAttrs();
                                        // The adapter gets the whole list, which may be null, and
                                        // only the first attribute, if non-null, becomes the
                                        // default selection.
                                        attributeAdapter.setData(attrs);
                                        if (attrs != null && attrs.size() > 0) {
                                            getMaterialBag_bean.AttrsBean attrsBean = attrs.get(0);
                                            if (attrsBean != null) {
                                                setPrice(attrsBean);
                                            }
                                        }
                                    }
                                    if (tv_bottom_content != null) {
                                        tv_bottom_content.setText("运费价格：" + model.getExpressCost() + "元");
                                        tv_yunfei_content.setText(model.getExpressDesc());
                                    }
                                    content = model.getName();
                                    tv_name.setText(model.getName());
                                    // The banner is rebuilt with the bag's image list each time
                                    // the detail loads.
                                    initBanner(model.getImgs());
                                    // The description becomes an empty placeholder if null, is
                                    // wrapped by HtmlUtil.getJSContent, and is loaded as UTF-8
                                    // HTML with no base URL.
                                    workContentWv.loadDataWithBaseURL(
                                            null,
                                            HtmlUtil.getJSContent(MyCommonUtils.ifIsNullReplace2EmptyContent(model.getDescription())),
                                            "text/html", "utf-8", null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        });

                    }

                    @Override
                    public void onErrorHint(final SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Closes any loading dialog for this context, then shows the
                                // server's error message.
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }

    /**
     * Loads only the first page of reviews, ten items. The adapter is updated only when the parsed
     * bean and its list are both non-null, so a reply without a list leaves the earlier rows in
     * place.
     */
    private void getComment() {
        MyHttpUtil.getInstance()
                .url(Url.getMaterialBagEvaluate)
                .add("materialBagId", materialBagId)
                .add("pageSize", "10")
                .add("pageNumber", "1")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel model) {
                        StuffInfoActivity.this.runOnUiThread(() -> {
                            if (model != null) {
                                MaterialCommentBean materialCommentBean = MyJsonUtils.JsonO(model.getData(), MaterialCommentBean.class);
                                if (materialCommentBean != null) {
                                    if (materialCommentBean.getList() != null) {
                                        materialCommentAdapter.setData(materialCommentBean.getList());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {

                    }
                });
    }


    private void showBanner() {
        List<String> strings = new ArrayList<>();
        strings.clear();
        for (int i = 0; i < 5; i++) {
            strings.add("");
        }
        initBanner(strings);
    }


    /**
     * Applies every banner setting again on each call before restarting it with the given image
     * list; the 3000 value is the delay between slides in milliseconds.
     */
    private void initBanner(List<String> list) {
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        // Banner taps do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * These flags are static, so every instance shares them and they outlive this screen. The buy
     * flow sets isGoumai after it opens StuffBuyNewActivity.
     */
    public static boolean isGoumai = false;
    /**
     * Read and cleared by this class; onResume acts only when both this flag and isGoumai are
     * true.
     */
    public static boolean isGoumaiSuccess = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isGoumai) {
            if (isGoumaiSuccess) {
                // Both flags are cleared before navigating, so the order list opens only once per
                // purchase.
                isGoumai = false;
                isGoumaiSuccess = false;
                startActivity(MyOrderNewActivity.class);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared flags so a later instance starts with no pending purchase.
        isGoumai = false;
        isGoumaiSuccess = false;
    }
}
