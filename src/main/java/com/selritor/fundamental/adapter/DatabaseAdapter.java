/*
 * Lists material entries whose type field decides both the tap action and the icon. Tapping a type
 * 1 entry opens DatabaseActivity with the whole bean serialized as JSON. Tapping a type 2 entry
 * hands its id to the listener set through setSpecialClickListener. Type 1 rows show icon_folder,
 * and every other type shows video_3.
 */
package com.selritor.fundamental.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.fundamental.activity.DatabaseActivity;
import com.selritor.fundamental.bean.DatabaseBean;

public class DatabaseAdapter extends BaseListAdapter<DatabaseBean, DatabaseAdapter.ViewHolder> {

    public DatabaseAdapter(Context context) {
        super(context);
    }

    /**
     * Optional; while it is null, taps on type 2 entries do nothing.
     */
    private OnSpecialClickListener specialClickListener;

    public void setSpecialClickListener(OnSpecialClickListener specialClickListener) {
        this.specialClickListener = specialClickListener;
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, DatabaseBean entity, int position) {
        if (entity != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types other than 1 and 2 fall through both branches and ignore the tap.
                    if (entity.type == 1) {
                        Intent intent = new Intent(mContext, DatabaseActivity.class);
                        // The bean is sent as a Gson JSON string under databaseBean, so the
                        // receiving activity has to parse it back.
                        intent.putExtra("databaseBean", new Gson().toJson(entity));
                        mContext.startActivity(intent);
                    } else if (entity.type == 2) {
                        if (specialClickListener != null) {
                            specialClickListener.onSpecialClick(entity.id);
                        }
                    }

                }
            });


            holder.item_database_tv.setText(entity.materialName);
            // Any type but 1, not only type 2, gets the video_3 icon.
            if (entity.type == 1) {
                Glide.with(mContext).load(R.mipmap.icon_folder).into(holder.item_database_iv);

            } else {
                Glide.with(mContext).load(R.mipmap.video_3).into(holder.item_database_iv);

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row while the parent's layout params
        // apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_database_item, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_database_iv)
        ImageView item_database_iv;
        @BindView(R.id.item_database_tv)
        TextView item_database_tv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSpecialClickListener {
        /**
         * Receives the id of the tapped type 2 entry.
         */
        void onSpecialClick(String id);
    }
}
