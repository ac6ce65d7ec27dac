/*
 * Binds the nine widget fields of the compact row holder, the one the adapter creates for view
 * type 2, and clears them on unbind. It follows the same lookup and one-shot release rules as the
 * post row binding.
 */
package com.selritor.person.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.selritor.R;
import com.selritor.utils.view.XCRoundRectImageView;

public class CollectionClassesAdapter$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Kept so unbind can reach the holder. Null here means the bindings were already cleared.
	 */
	private CollectionClassesAdapter.ViewHolder target;

	@UiThread
	public CollectionClassesAdapter$ViewHolder_ViewBinding(CollectionClassesAdapter.ViewHolder target, View source) {
		this.target = target;

		// Each id must exist in source with the given class, or the lookup throws and names the
		// quoted field. The layout for type 2 rows therefore has to carry all nine ids.
		target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
		target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
		target.mXCRoundRectImageView = Utils.findRequiredViewAsType(source, R.id.mXCRoundRectImageView, "field 'mXCRoundRectImageView'", XCRoundRectImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", Button.class);
		target.mSwipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeMenuLayout, "field 'mSwipeMenuLayout'", SwipeMenuLayout.class);
		target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
		target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CollectionClassesAdapter.ViewHolder target = this.target;
		// A repeat call throws, so unbind works only once per binding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, the holder's fields stay null until a new binding is built for it.
		target.imgSelect = null;
		target.imgLeft = null;
		target.mXCRoundRectImageView = null;
		target.tvTitle = null;
		target.tvTime = null;
		target.tvDelete = null;
		target.mSwipeMenuLayout = null;
		target.llItem = null;
		target.llItemContent = null;
	}
}
