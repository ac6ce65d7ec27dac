/*
 * Shows BbsTopicViewsBean entries in a RecyclerView, either as rich post cards or as compact
 * title-and-time rows, with a delete button per row and a shared multi-select edit mode. The type
 * given to the constructor is returned for every position, so one adapter instance shows a single
 * row kind, and onCreateViewHolder turns that type into a holder. Binding reads the static
 * isShowSelect flag to switch between delete buttons and check icons. Taps are reported through
 * the two listener interfaces, which the owner must set before rows can be tapped.
 */
package com.selritor.person.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.model.BbsTopicViewsBean;
import com.selritor.study.practice.activity.InvestigationToExploreDetailsActivity;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.TimeUtils;
import com.selritor.utils.view.CircleImageView;
import com.selritor.utils.view.MultiImageView;
import com.selritor.utils.view.XCRoundRectImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionClassesAdapter extends BaseListAdapter<BbsTopicViewsBean, RecyclerView.ViewHolder> {
	/**
	 * 是否显示勾选按钮
	 */
	public static boolean isShowSelect = false;
	public static HashMap<Integer, Boolean> isSelected = new HashMap<>();
	private OnDeleteItemClick mOnDeleteItemClick;
	private OnMoreDeleteItemListener mOnMoreDeleteItemListener;
	/**
	 * Row kind for the whole list. The value 2 gives compact rows, and any other value, including
	 * the default 0, gives post rows.
	 */
	private int mType = 0;
	public CollectionClassesAdapter(Context context,int type) {
		super(context);
		mType = type;
	}

	/**
	 * Returns the same type for every position, so the two row kinds never mix in one list.
	 */
	@Override
	public int getItemViewType(int position) {
		return mType;
	}

	@Override
	protected void onBindMyViewHolder(final RecyclerView.ViewHolder holder, final BbsTopicViewsBean entity, final int position) {
		// Post rows fill the selection and delete controls here and the post content through
		// setPostViewHolderData.
		if (holder instanceof PostViewHolder) {
			final PostViewHolder postViewHolder = (PostViewHolder) holder;
			setPostViewHolderData(postViewHolder, entity);
			// isShowSelect is static, so switching edit mode affects every instance. Rows only
			// change when they are bound again.
			if (isShowSelect) {
				/*显示勾选按钮*/
				postViewHolder.imgSelect.setVisibility(View.VISIBLE);
				postViewHolder.tvDelete.setVisibility(View.GONE);
			} else {
				/*隐藏勾选按钮*/
				postViewHolder.imgSelect.setVisibility(View.GONE);
				postViewHolder.tvDelete.setVisibility(View.VISIBLE);
			}
			postViewHolder.llItem.setSelected(true);
			// Listeners are set again on every bind because holders are recycled. Each closure
			// captures this bind's entity, so a recycled row reports its current item.
			// mOnDeleteItemClick is called without a check, so setmOnDeleteItemClick has to run
			// first.
			postViewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnDeleteItemClick.onDeleteItemClick(entity);

				}
			});

			postViewHolder.llItemContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// In edit mode a tap selects the row: post rows pass the position as a string
					// in the id slot, so a listener that reads id gets, for example, "3" for the
					// fourth row rather than the entity id. Otherwise the tap opens the post, as
					// the row itself does.
					if (isShowSelect) {
						mOnMoreDeleteItemListener.onMoreDeleteItemListener(position + "", position);
					} else {
						postViewHolder.itemView.performClick();
					}
				}
			});


			// The check icon follows entity.isSelect(). Nothing in the adapter changes that flag,
			// so a selection only shows once the owner updates the entity and the row is bound
			// again.
			if (entity.isSelect()) {
				/*已勾选*/
				postViewHolder.imgSelect.setBackgroundResource(R.mipmap.xuanzhonglanse);
			} else {
				/*未勾选*/
				postViewHolder.imgSelect.setBackgroundResource(R.mipmap.weixuanzhong);
			}

			// Only post rows turn swipe on here. Compact rows leave the swipe setting untouched.
			postViewHolder.mSwipeMenuLayout.setSwipeEnable(true);

		}

		if (holder instanceof ViewHolder) {
			ViewHolder viewHolder = (ViewHolder) holder;
			if (isShowSelect) {
				/*显示勾选按钮*/
				viewHolder.imgSelect.setVisibility(View.VISIBLE);
				viewHolder.tvDelete.setVisibility(View.GONE);
			} else {
				/*隐藏勾选按钮*/
				viewHolder.imgSelect.setVisibility(View.GONE);
				viewHolder.tvDelete.setVisibility(View.VISIBLE);

			}
			viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnDeleteItemClick.onDeleteItemClick(entity);

				}
			});

			// Unlike post rows, compact rows always report the tap to the listener with the entity
			// id, in edit mode or not.
			viewHolder.llItemContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnMoreDeleteItemListener.onMoreDeleteItemListener(entity.getId(), position);
				}
			});

			if (entity.isSelect()) {
				/*已勾选*/
				viewHolder.imgSelect.setBackgroundResource(R.mipmap.xuanzhonglanse);
			} else {
				/*未勾选*/
				viewHolder.imgSelect.setBackgroundResource(R.mipmap.weixuanzhong);
			}

			String subject = CommonUtils.ifNullReplace(entity.getSubject());

			String img = CommonUtils.ifNullReplace(entity.getImg());

			// Compact rows show the date with the year, while post cards use the shorter MM-dd
			// HH:mm pattern.
			String time = TimeUtils.getFormat(entity.getCreateTime(), "yyyy-MM-dd HH:mm");

			viewHolder.tvTitle.setText(subject);
			viewHolder.tvTime.setText(time);
			// The picture goes into imgLeft, with morentoxiang passed as the loader's placeholder.
			GlideImageLoader.loadImage(mContext, img, viewHolder.imgLeft, R.mipmap.morentoxiang);

		}
	}

	/**
	 * Fills the post card. Each block that can be hidden is first reset, because a recycled holder
	 * may still show the previous entity's state.
	 */
	private void setPostViewHolderData(PostViewHolder holder, final BbsTopicViewsBean entity) {


		/**
		 * 参与人数
		 * */
		holder.llJoinNumber.setVisibility(View.GONE);
		// The participant block stays hidden for zero and shows for any other value; 12
		// participants gives the text 12人.
		int participantsQty = entity.getParticipantsQty();
		if (participantsQty != 0){
			holder.llJoinNumber.setVisibility(View.VISIBLE);
			holder.tvJoinNumber.setText(participantsQty + "人");
		}

		List<Object> list = new ArrayList<>();
		list.addAll(entity.getImageUrls());

		String nickName = CommonUtils.ifNullReplace(entity.getNickName());
		String summary = CommonUtils.ifNullReplace(entity.getSummary());
		String headImg = CommonUtils.ifNullReplace(entity.getProfile());
		String subject = CommonUtils.ifNullReplace(entity.getSubject());
		String videoUrl = CommonUtils.ifNullReplace(entity.getVideoUrl());

		String time = TimeUtils.getFormat(entity.getCreateTime(), "MM-dd HH:mm");

		String time13 = time + " 发布";

		String cateName = CommonUtils.ifNullReplace(entity.getCateName());

		String gradeName = CommonUtils.ifNullReplace(entity.getGradeName());

		// Category and grade are joined as #category/grade, so Math and Grade 3 give #Math/Grade
		// 3.
		String cateName13 = "#" + cateName;
		String gradeName13 = "/" + gradeName;
		int likeQty = entity.getLikeQty();
		String likeQty13 = likeQty + "";
		// With no likes the label is the word 赞 instead of 0; 5 likes show as 5.
		if (likeQty == 0) likeQty13 = "赞";
		Drawable drawableRight = null;
		Drawable drawable = mContext.getResources().getDrawable(R.mipmap.dianzandianjixiaoguo);
		Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.dianzan);
		// The plain like icon is the default. Only isLike equal to 1 swaps in the liked icon, so
		// any other value, such as 0 or 2, shows as not liked.
		drawableRight = drawable1;
		int isLike = entity.getIsLike();
		/**
		 * isLike: 1 表示用户已对帖子点赞
		 */
		if (1 == isLike) drawableRight = drawable;
		String numberOfComments = entity.getBbsPostsQty() + "";

		GlideImageLoader.loadImage(mContext, headImg, holder.mCircleImageView, R.mipmap.morentoxiang);
		holder.tvName.setText(nickName);
		holder.tvContent.setText(summary);
		holder.tvTime.setText(time13);
		holder.tvTitle.setText(subject);
		holder.tvGrade.setText(cateName13 + gradeName13);
		holder.tvPraiseNumber.setText(likeQty13);
		// The icon sits left of the count, using its own size as bounds.
		holder.tvPraiseNumber.setCompoundDrawablesWithIntrinsicBounds(drawableRight, null, null, null);
		holder.tvCommentsNumber.setText(numberOfComments);

		holder.relVideo.setVisibility(View.GONE);
		holder.relThePicture.setVisibility(View.GONE);
		// Pictures take priority over video. With at least one image URL only the picture grid
		// shows. The video cover appears only when there are no images and videoUrl is non-empty.
		// With neither, both blocks stay hidden.
		if (list.size() > 0) {
			holder.relThePicture.setVisibility(View.VISIBLE);
			holder.mMultiImageView.setList(list);
		} else {
			if (!TextUtils.isEmpty(videoUrl)) {
				String img = CommonUtils.ifNullReplace(entity.getImg());
				holder.relVideo.setVisibility(View.VISIBLE);
				// The cover comes from the entity's img field, with xinxijishutu as the
				// placeholder.
				GlideImageLoader.loadImage(mContext, img, holder.imgVideo, R.mipmap.xinxijishutu);
			}

		}

		// Tapping the row opens InvestigationToExploreDetailsActivity with the entity id under the
		// extra key id. In normal mode, a tap on the content area also reaches this listener
		// through performClick.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String id = entity.getId();
				Intent intent = new Intent(mContext, InvestigationToExploreDetailsActivity.class);
				intent.putExtra("id", id);
				mContext.startActivity(intent);
			}
		});

	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Type 2 inflates the compact layout, and every other value falls back to the post card
		// layout. Passing the parent with attachToRoot false applies its layout params, while
		// RecyclerView does the attaching itself.
		if (2 == viewType) return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_watch_the_history, parent, false));
		return new PostViewHolder(LayoutInflater.from(mContext).inflate(R.layout.collection_item_job_sharing, parent, false));
	}

	static class PostViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_delete)
		Button tvDelete;
		@BindView(R.id.mSwipeMenuLayout)
		SwipeMenuLayout mSwipeMenuLayout;
		@BindView(R.id.img_select)
		ImageView imgSelect;
		@BindView(R.id.mCircleImageView)
		CircleImageView mCircleImageView;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_time)
		TextView tvTime;
		@BindView(R.id.ll_information)
		LinearLayout llInformation;
		@BindView(R.id.tv_grade)
		TextView tvGrade;
		@BindView(R.id.tv_join_number)
		TextView tvJoinNumber;
		@BindView(R.id.ll_join_number)
		LinearLayout llJoinNumber;
		@BindView(R.id.ll_grade)
		LinearLayout llGrade;
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.tv_content)
		TextView tvContent;
		@BindView(R.id.img_video)
		ImageView imgVideo;
		@BindView(R.id.img_video_player)
		ImageView imgVideoPlayer;
		@BindView(R.id.rel_video)
		RelativeLayout relVideo;
		@BindView(R.id.mMultiImageView)
		MultiImageView mMultiImageView;
		@BindView(R.id.rel_the_picture)
		RelativeLayout relThePicture;
		@BindView(R.id.tv_praise_number)
		TextView tvPraiseNumber;
		@BindView(R.id.tv_comments_number)
		TextView tvCommentsNumber;
		@BindView(R.id.ll_item_content)
		LinearLayout llItemContent;
		@BindView(R.id.ll_item)
		LinearLayout llItem;

		PostViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Holder for compact rows, bound the same way against item_watch_the_history.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.img_select)
		ImageView imgSelect;
		@BindView(R.id.img_left)
		ImageView imgLeft;
		@BindView(R.id.mXCRoundRectImageView)
		XCRoundRectImageView mXCRoundRectImageView;
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.tv_time)
		TextView tvTime;
		@BindView(R.id.tv_delete)
		Button tvDelete;
		@BindView(R.id.mSwipeMenuLayout)
		SwipeMenuLayout mSwipeMenuLayout;
		@BindView(R.id.ll_item)
		LinearLayout llItem;
		@BindView(R.id.ll_item_content)
		LinearLayout llItemContent;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/*删除点击监听*/
	public interface OnDeleteItemClick {
		/**
		 * Receives the whole entity of the row whose delete button was tapped.
		 */
		void onDeleteItemClick(BbsTopicViewsBean message);
	}

	public void setmOnDeleteItemClick(OnDeleteItemClick mOnDeleteItemClick) {
		this.mOnDeleteItemClick = mOnDeleteItemClick;
	}

	/*点击监听*/
	public interface OnMoreDeleteItemListener {
		/**
		 * position is the adapter position captured when the row was bound. id is the entity id
		 * for compact rows but the position as a string for post rows.
		 */
		void onMoreDeleteItemListener(String id, int position);
	}

	public void setmOnMoreDeleteItemListener(OnMoreDeleteItemListener mOnMoreDeleteItemListener) {
		this.mOnMoreDeleteItemListener = mOnMoreDeleteItemListener;
	}
}
