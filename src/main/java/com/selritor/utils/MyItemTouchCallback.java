package com.selritor.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.luck.picture.lib.entity.LocalMedia;
import com.selritor.utils.view.GridImageAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Reordering of the picked pictures in a GridImageAdapter by dragging (the drag is started by the
 * screen, on a long press). The "add" tile can neither be dragged nor be a drop target; the new
 * order is the adapter's list order.
 */
public class MyItemTouchCallback extends ItemTouchHelper.Callback {

    private final GridImageAdapter adapter;
    private OnDragListener onDragListener;

    public MyItemTouchCallback(GridImageAdapter adapter) {
        this.adapter = adapter;
    }

    public MyItemTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The add tile gets no movement flags, so ItemTouchHelper never lets it be picked up.
        if (isAddTile(viewHolder)) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Refusing the add tile as a target keeps it in its place while pictures move around it.
        if (isAddTile(target)) {
            return false;
        }
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        List<LocalMedia> list = adapter.getList();
        // A position is -1 while the holder is being removed or laid out. The adapter can also
        // show more rows than the list holds (the add tile), so both positions are checked against
        // the list.
        if (from < 0 || to < 0 || from >= list.size() || to >= list.size()) {
            return false;
        }
        // Adjacent swaps shift the items in between, which is a move and not an exchange. From 1
        // to 3, [a,b,c,d] becomes [a,c,d,b], matching notifyItemMoved.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // swiping is not enabled
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With this false, ItemTouchHelper starts no drag by itself. Nothing can be dragged unless
        // the screen calls startDrag.
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // clearView runs once per drag, when the item is let go or the drag is cancelled.
        super.clearView(recyclerView, viewHolder);
        if (onDragListener != null) {
            onDragListener.onFinishDrag();
        }
    }

    private static boolean isAddTile(RecyclerView.ViewHolder holder) {
        return holder.getItemViewType() == GridImageAdapter.TYPE_CAMERA;
    }

    public interface OnDragListener {
        /**
         * Called when the user lets go of a dragged picture.
         */
        void onFinishDrag();
    }
}
