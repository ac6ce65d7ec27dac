/*
 * Shows the material cart as a paged, pull-to-refresh list where the user selects rows and then
 * either checks them out into an order or deletes them. loadData, pull-to-refresh and load-more
 * all set pageNumber and call getArray, and each successful fetch ends in getPrice. getPrice
 * rebuilds carIds, the selection total and the select-all icon, and carIds is what the bottom
 * button sends. The title's right button toggles isSetState, which decides whether the bottom
 * button checks out or deletes. getArray's handlers use shoppingCartNewAdapter, so initViews must
 * have created it before loadData runs.
 */
package com.selritor.study.grade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.always.library.pullrecyclerview.layoutmanager.XLinearLayoutManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NewShoppingBean;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SaveCarOrderBean;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.net.Url;
import com.selritor.person.adapter.ShoppingCartNewAdapter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.log.MyLogUtil;

import java.util.List;

public class StuffShoppingActivity extends BaseActivity {
    @BindView(R.id.XRecyclerView)
    XRecyclerView XRecyclerView;
    @BindView(R.id.img_select)
    ImageView img_select;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_jiesuan)
    TextView tv_jiesuan;
    /**
     * Page that getArray asks for. Load-more increments it before the request, and the error path
     * steps it back so the same page is asked for again next time.
     */
    private int pageNumber = 1;
    /**
     * Holds the rows of the latest page-1 fetch only; select-all and getPrice read this list,
     * while later pages go straight to the adapter.
     */
    private List<NewShoppingBean.ListBean> shoppingBeanList;
    private ShoppingCartNewAdapter shoppingCartNewAdapter;
    /**
     * Comma-joined ids of the selected rows, rebuilt by every getPrice call; for example, with
     * rows 7 and 9 selected it becomes "7,9". It is sent as the carIds parameter for both delete
     * and checkout.
     */
    private String carIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stuff_shopping);
        setBack();
        setCenterTitleText("购物车");
        setRightTitleText("编辑");
    }

    @Override
    public void loadData() {
        pageNumber = 1;
        getArray();
    }

    /**
     * Fetches one page of cart rows, up to 100 per page: page 1 replaces the list and a later page
     * is appended to it.
     */
    private void getArray() {
        LoadDialog.show(this);
        MyHttpUtil.getInstance().url(Url.materialBagCarList).add("pageNumber", "" + pageNumber).add("pageSize", "100").doGetNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel normalModel) {
                runOnUiThread(() -> {
                    LoadDialog.dismiss(StuffShoppingActivity.this);
                    NewShoppingBean data = MyJsonUtils.JsonO(normalModel.getData() , NewShoppingBean.class);
                    // Page 1 replaces both the field and the adapter's list, so a refresh drops
                    // rows that are no longer on the server.
                    if (data != null && pageNumber == 1) {
                        shoppingBeanList = data.getList();
                        shoppingCartNewAdapter.setList(shoppingBeanList);
                    } else if (data != null) {
                        shoppingCartNewAdapter.append(data.getList());
                    }
                    // Both indicators are stopped whichever gesture started the request, so
                    // neither one is left spinning.
                    XRecyclerView.refreshComplete();
                    XRecyclerView.loadMoreComplete();
                    getPrice();
                });
            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                runOnUiThread(() -> {
                    LoadDialog.dismiss(StuffShoppingActivity.this);
                    XRecyclerView.refreshComplete();
                    XRecyclerView.loadMoreComplete();
                    // Undoes the increment from onLoadMore, never going below 1. For example, if
                    // page 3 fails, pageNumber goes back to 2 and the next load-more asks for 3
                    // again.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                });
            }
        });
    }

    /**
     * Mirrors whether every row is selected. getPrice rewrites it after each change, so the
     * select-all toggle starts from what the icon shows.
     */
    private boolean allSelect;

    @OnClick({R.id.img_select, R.id.tv_jiesuan, R.id.tv_ll_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_select:
                // Flips the flag and copies it onto every non-null row; after refreshing the
                // adapter, getPrice updates the icon, total and carIds to match.
                allSelect = !allSelect;
                if (shoppingBeanList != null) {
                    for (int i = 0; i < shoppingBeanList.size(); i++) {
                        NewShoppingBean.ListBean shopping = shoppingBeanList.get(i);
                        if (shopping != null) {
                            shopping.setSelect(allSelect);
                        }
                    }
                }
                shoppingCartNewAdapter.notifyDataSetChanged();
                getPrice();
                break;
            case R.id.tv_jiesuan:
                if (isSetState) {
                    MyHttpUtil.getInstance().url(Url.deleteShoppingCard).add("carIds" , carIds).doGetNew(new MyHttpUtil.AfterCallback() {
                        @Override
                        public void onSuccess(NormalModel normalModel) {
                            StuffShoppingActivity.this.runOnUiThread(() -> {
                                // A server message of "success" is replaced by a local text, and
                                // any other message is shown as it is. Reloading page 1 removes
                                // the deleted rows from the list.
                                ToastUtil.showShort(StuffShoppingActivity.this , "success".equals(normalModel.getMessage()) ? "操作成功！" : normalModel.getMessage());
                                pageNumber = 1;
                                getArray();
                            });
                        }

                        @Override
                        public void onErrorHint(SpecialModel specialModel) {

                        }
                    });
                } else {
                    // Checkout only starts when getPrice found at least one selected row.
                    if (!TextUtils.isEmpty(carIds)) {
                        MyHttpUtil.getInstance().url(Url.saveCarOrder).add("carIds" , carIds).doPostNew(new MyHttpUtil.AfterCallback() {
                            @Override
                            public void onSuccess(NormalModel normalModel) {
                                StuffShoppingActivity.this.runOnUiThread(() -> {
                                    // Success requires status 0 and code 200. The returned order
                                    // id goes to StuffBuyNewActivity as "orderId", and the cart
                                    // reloads from page 1 even if the order body could not be
                                    // parsed.
                                    if (normalModel != null && normalModel.getStatus() == 0 && normalModel.getCode() == 200) {
                                        SaveCarOrderBean orderBean = MyJsonUtils.JsonO(normalModel.getData() , SaveCarOrderBean.class);
                                        if (orderBean != null) {
                                            Intent intent = new Intent(StuffShoppingActivity.this, StuffBuyNewActivity.class);
                                            intent.putExtra("orderId", orderBean.getOrderId());
                                            startActivity(intent);
                                        }
                                        pageNumber = 1;
                                        getArray();
                                    } else {
                                        ToastUtil.showShort(StuffShoppingActivity.this , "success".equals(normalModel.getMessage()) ? "操作成功！" : "" + normalModel.getMessage());
                                    }
                                });
                            }

                            @Override
                            public void onErrorHint(SpecialModel specialModel) {

                            }
                        });
                    }
                }
                break;

            // Toggles edit mode. Leaving it writes a zero count into the label, and that stays
            // until the next getPrice call writes the real count.
            case R.id.tv_ll_right_tv:
                isSetState = !isSetState;
                if (isSetState) {
                    tv_ll_right_tv.setText("完成");
                    tv_jiesuan.setText("删除");
                    tv_all_price.setVisibility(View.GONE);
                } else {
                    tv_all_price.setVisibility(View.VISIBLE);
                    tv_ll_right_tv.setText("编辑");
                    tv_jiesuan.setText("结算（0）");
                }
                break;
        }
    }

    /**
     * True while the bottom button deletes; getPrice leaves that button's label alone in this mode
     * so it keeps showing "删除".
     */
    private boolean isSetState = false;

    /**
     * 初始化view
     */
    @Override
    public void initViews() {
        XRecyclerView.setLayoutManager(new XLinearLayoutManager(this));
        shoppingCartNewAdapter = new ShoppingCartNewAdapter(this);
        XRecyclerView.setAdapter(shoppingCartNewAdapter);
        // Called when a row is clicked, so the total and carIds follow each selection change.
        shoppingCartNewAdapter.setmOnItemClick(data -> {
            getPrice();
        });
        XRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                getArray();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; getArray's error handler reverts it if the page
                // fails.
                pageNumber++;
                getArray();
            }
        });
    }

    /**
     * Rebuilds carIds, the total price and the select-all icon from the row flags. An empty or
     * null list clears carIds and leaves the other values as they were.
     */
    private void getPrice() {
        // Cleared first so that ids of rows that are no longer selected never carry over.
        carIds = "";
        if (shoppingBeanList != null && shoppingBeanList.size() > 0) {
            double allPrice = 0.0;
            // This local shadows the field. It starts true, any null or unselected row makes it
            // false, and it is copied back to the field after the loop.
            boolean allSelect = true;
            int selectCount = 0;
            for (int i = 0; i < shoppingBeanList.size(); i++) {
                NewShoppingBean.ListBean shopping = shoppingBeanList.get(i);
                if (shopping != null && shopping.isSelect()) {
                    selectCount++;
                    if (TextUtils.isEmpty(carIds)) {
                        carIds = "" + shopping.getId();
                    } else {
                        carIds = carIds + "," + shopping.getId();
                    }
                    MyLogUtil.d("allPrice:" + allPrice);
                    // Adds buy count times discount price for each selected row; for example, 2 ×
                    // 15.5 plus 1 × 9 gives 40.0.
                    allPrice += shopping.getBuyCount() * shopping.getAttrEntity().getDiscountPrice();
                } else {
                    allSelect = false;
                }
            }
            if (allSelect) {
                img_select.setImageResource(R.mipmap.xuanzhonglanse);
            } else {
                img_select.setImageResource(R.mipmap.weixuanzhong);
            }
            this.allSelect = allSelect;
            // The cast to float makes the text use float's shorter decimal form, so 0.1 + 0.2
            // shows as 0.3 rather than 0.30000000000000004.
            tv_all_price.setText("合计：¥" + (float) allPrice);
            if (!isSetState) {
                tv_jiesuan.setText("结算(" + selectCount + ") ");
            }
        }
    }
}
