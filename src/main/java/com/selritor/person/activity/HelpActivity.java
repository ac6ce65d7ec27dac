/*
 * Shows the help-center list. The activity sets the title and back button, then adds a
 * HelpListFragment to R.id.fragment. That fragment's presenter is a HelpCenterPresenter and its
 * rows come from HelpAdapter. Each row shows the entry's "title" field; tapping it starts
 * AgreementActivity with that title and the entry's "key".
 */
package com.selritor.person.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.common.AgreementActivity;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.contract.HelpConterContract;
import com.selritor.mvp.presenter.HelpCenterPresenter;
import com.selritor.utils.MyJsonUtils;


/**
 * 帮助中心: the help entries from HelpCenterPresenter (Url.glConfigslist); an entry opens its text
 * in AgreementActivity by its config key.
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
    }

    @Override
    public void initViews() {
        setCenterTitleText("帮助中心");
        setBack();
        // Adds the fragment only when the container is empty. After re-creation the fragment
        // manager restores the earlier fragment, so this keeps a second list from being stacked on
        // top of the first.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, new HelpListFragment()).commit();
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * The paged help list.
     */
    public static class HelpListFragment extends BaseListFragment implements HelpConterContract.View {

        @Override
        protected BaseListContract.Presenter createPresenter() {
            // Hands this fragment to the presenter as its view, so results from
            // HelpCenterPresenter come back to this list.
            return new HelpCenterPresenter(this);
        }

        @Override
        protected BaseListAdapter setAdapter() {
            // The adapter is built with the fragment's context, which it later uses to inflate
            // rows and to start AgreementActivity.
            return new HelpAdapter(mContext);
        }
    }

    /**
     * Rows are the glConfigViews entries as parsed (maps of the JSON fields "title" and "key").
     */
    static class HelpAdapter extends BaseListAdapter<Object, HelpAdapter.ViewHolder> {

        HelpAdapter(android.content.Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_help, parent, false));
        }

        @Override
        protected void onBindMyViewHolder(ViewHolder holder, Object entity, int position) {
            // Both values are read once per bind and captured as finals, so the click listener
            // opens the entry bound to this row now. A recycled holder gets a new listener on its
            // next bind, replacing the old one.
            final String title = MyJsonUtils.field(entity, "title");
            final String key = MyJsonUtils.field(entity, "key");
            holder.tvTitle.setText(title);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AgreementActivity.start(mContext, title, key);
                }
            });
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;

            ViewHolder(View view) {
                super(view);
                tvTitle = (TextView) view.findViewById(R.id.tv_title);
            }
        }
    }
}
