/*
 * Lists videos in a popup, built on BaseQuickAdapter, whose convert fills one row per
 * PlayerVideoUrlModel. Each row shows the title and a download button whose image and enabled
 * state follow item.isThere(). Tapping the button while isThere() is false passes the url, the
 * title and the current adapter position to the listener set through setmOnItemClickListener.
 */
package com.selritor.study.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.PlayerVideoUrlModel;
import com.selritor.utils.Logger;

import java.util.List;

public class PopupwindowCourseCacheAdapter extends BaseQuickAdapter<PlayerVideoUrlModel, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void itemOnClick(String url, String title, int position);
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public PopupwindowCourseCacheAdapter(int layoutResId, List<PlayerVideoUrlModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final PlayerVideoUrlModel item) {
        Logger.e("playerVideoUrlModel=" + item.isThere());
        //标题
        baseViewHolder.setText(R.id.tv_title, item.getTitle());
        ImageView img_xiazai = (ImageView) baseViewHolder.getView(R.id.img_xiazai);
        // Both states set the enabled flag and the background on every convert, because row views
        // are reused across items.
        if (item.isThere()) {
            img_xiazai.setEnabled(false);
            img_xiazai.setBackgroundResource(R.mipmap.huancunguanliwancheng);
        } else {
            img_xiazai.setEnabled(true);
            img_xiazai.setBackgroundResource(R.mipmap.shipinxiazai);
        }

        //下载
        baseViewHolder.setOnClickListener(R.id.img_xiazai, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isThere() is read again at click time, so an item that became present after
                // binding does not fire the listener. getAdapterPosition is also read at click
                // time and can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                if (!item.isThere()) {
                    // 按钮的点击事件
                    mOnItemClickListener.itemOnClick(item.getUrl(), item.getTitle(), baseViewHolder.getAdapterPosition());
                }
            }
        });

    }
}
