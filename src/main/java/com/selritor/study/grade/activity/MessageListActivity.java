/*
 * Shows the user's notification messages in a pull-to-refresh list, fetched twenty per page from
 * the server. Refresh and load-more callbacks set page and call Http_data, whose success handler
 * appends each page to list_data, which the adapter draws, and switches load-more on or off from
 * hasNextPage. Tapping a row posts a mark-read request and opens MessageInfoActivity with request
 * code 1000, and onActivityResult reloads the list when that screen returns. setData relies on the
 * lists created in initData.
 */
package com.selritor.study.grade.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.always.library.Utils.LogUtils;
import com.always.library.pullrecyclerview.BaseRecyclerAdapter;
import com.always.library.pullrecyclerview.BaseViewHolder;
import com.always.library.pullrecyclerview.PullRecyclerView;
import com.always.library.pullrecyclerview.layoutmanager.XLinearLayoutManager;
import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.entity.message_getMessageList_bean;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

//消息通知列表
public class MessageListActivity extends MyBaseActivity {

    @BindView(R.id.iv_top_bar_backBtn)
    ImageView backBtnIv;//返回按钮
    @BindView(R.id.tv_top_bar_title)
    TextView tv_title_name;//标题
    @BindView(R.id.pull_recyclerview)
    PullRecyclerView pullRecyclerview;
    private BaseRecyclerAdapter madapter;//列表适配器
    /**
     * list_data accumulates every loaded page and backs the adapter; item_list holds only the
     * latest page with results and decides whether load-more advances page.
     */
    private List<message_getMessageList_bean.ListBean> list_data;//动态列表数据
    private List<message_getMessageList_bean.ListBean> item_list;//每页获取的数据
    /**
     * Last parsed response; null until the first successful load, and onLoadMore reads its
     * hasNextPage flag.
     */
    message_getMessageList_bean model;
    /**
     * One-based page number sent as pageNumber: reset to 1 on refresh, raised by load-more,
     * lowered again when a request fails.
     */
    private int page = 1;//页码

    @Override
    protected void initData() {
        tv_title_name.setText("消息通知");
        list_data = new ArrayList<>();
        item_list = new ArrayList<>();
    }

    @Override
    protected void setData() {
        backBtnIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                finish();
            }
        });
        band_stuff();
    }

    private void band_stuff() {
        XLinearLayoutManager layoutManager = new XLinearLayoutManager(MessageListActivity.this);
        pullRecyclerview.setLayoutManager(layoutManager);
        madapter = new BaseRecyclerAdapter(MessageListActivity.this, R.layout.item_message, list_data) {
            @Override
            protected void convert_item(final BaseViewHolder base_holder, final Object item, int position) {
                message_getMessageList_bean.ListBean bean = (message_getMessageList_bean.ListBean) item;
                base_holder.setText(R.id.tv_title, bean.getTitle());
                base_holder.setText(R.id.tv_createTime, bean.getCreateTime());

                // Only the value "N" shows the unread label; any other value sets empty text, so a
                // recycled row never keeps an old label.
                if (bean.getSee().equals("N")) {//未读
                    base_holder.setText(R.id.tv_see, "未读");
                } else {
                    base_holder.setText(R.id.tv_see, "");
                }

                // The mark-read post and the detail screen start together, without waiting for the
                // post to finish; request code 1000 is what onActivityResult checks.
                base_holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //标记单个消息已读处理
                        Http_getMessage(bean.getId());

                        Intent intent = new Intent(MessageListActivity.this, MessageInfoActivity.class);
                        intent.putExtra("id",bean.getId());
                        startActivityForResult(intent,1000);
                    }
                });

            }
        };
        pullRecyclerview.setAdapter(madapter);
        //设置刷新时动画的颜色
        pullRecyclerview.setColorSchemeResources(R.color.black);
        pullRecyclerview.enablePullRefresh(true);//可否下拉刷新
        pullRecyclerview.enableLoadMore(true);//可否加载更多
        pullRecyclerview.setOnRecyclerRefreshListener(new PullRecyclerView.OnRecyclerRefreshListener() {
            @Override
            public void onPullRefresh() {
                // Refresh starts again from page 1 with an empty list; rows arrive later in the
                // request callback, which notifies the adapter again.
                list_data.clear();
                page = 1;
                Http_data();
                madapter.notifyDataSetChanged();
                pullRecyclerview.stopRefresh();
            }

            @Override
            public void onLoadMore() {
                // page advances only once some page has filled item_list; before that, load-more
                // asks for the current page again.
                if (item_list.size() > 0) {
                    page = page + 1;
                }
                // The request is sent after a 1500 ms delay; hasNextPage is then read from model
                // as it stands before this request's response arrives.
                pullRecyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Http_data();
                        pullRecyclerview.stopRefresh();
                        pullRecyclerview.stopLoadMore();
                        pullRecyclerview.enableLoadMore(model.isHasNextPage());
                        pullRecyclerview.enableLoadDoneTip(false, R.string.list_end);
                    }
                }, 1500);//发送一个延时
            }
        });
        pullRecyclerview.enableLoadDoneTip(false, R.string.list_footer_end);
        // Called last so the adapter and listener above are in place before the first load.
        pullRecyclerview.refreshNoPull();
    }

    //获取用户的所有消息
    private void Http_data() {
        // Requests the current page at twenty items; the callbacks touch the list and views only
        // through runOnUiThread.
        MyHttpUtil.getInstance().url(Url.message_getMessageList)
                .add("pageNumber", String.valueOf(page)).add("pageSize", "20")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        LogUtils.e("ggg", "获取消息列表=====" + normalModel.getData());
                        // The literal string "null" as data means no payload, and the list is left
                        // unchanged.
                        if (normalModel.getData().equals("null"))
                            return;
                        model = MyJsonUtils.JsonO(normalModel.getData(), message_getMessageList_bean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A total of zero leaves list_data and the load-more state
                                // untouched, so after a refresh the list stays empty.
                                if (model.getTotal() > 0) {
                                    // item_list is replaced, not extended, before being appended;
                                    // e.g. page 2 with 20 items grows list_data from 20 to 40
                                    // while item_list holds those 20.
                                    item_list.clear();//临时列表清空
                                    item_list.addAll(model.getList());
                                    list_data.addAll(item_list);
                                    if (model.isHasNextPage()) {//是否有下一页,是
                                        pullRecyclerview.enableLoadMore(true);
                                    } else {//是否有下一页,否
                                        pullRecyclerview.enableLoadMore(false);
                                    }
                                    madapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(final SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                // A failed load-more rolls back its step: a failed request for
                                // page 3 sets page to 2, so the next load-more asks for 3 again.
                                // Page 1 is never lowered.
                                if (page > 1) {
                                    page--;
                                }
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }

    /**
     * Tells the server the message with this id has been read; success is only logged, errors are
     * shown as a toast.
     */
    private void Http_getMessage(String str) {
        Message msg = new Message();
        msg.setMessageId(str);
        String jsonObject = JSON.toJSONString(msg);
        MyHttpUtil.getInstance().url(Url.message_readMessage)
                .add("messageId", str)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        LogUtils.e("ggg", "标记单个消息已读=====" + normalModel.getData());
                    }

                    @Override
                    public void onErrorHint(final SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }

    class Message{
        private String messageId;

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 comes only from the row click, so returning from the detail screen reloads the
        // list with the new read state; the null check skips the reload when the list view is not
        // bound.
        if (requestCode == 1000) {
            if (pullRecyclerview != null) {
                pullRecyclerview.refreshNoPull();
            }
        }
    }
}
