/*
 * Shows a grid of text cells where the first `column` entries of the flat string list form a
 * read-only heading row and every later entry is an editable cell. The caller sets column and row,
 * which fix the item count, and then passes the strings to setStringList, the only setter here
 * that refreshes the view. Each bind works out a cell's row and column from its position and
 * shades rows alternately. It also attaches a TextWatcher that reports each edit to
 * OnTableEditListener with those coordinates. setCommit locks body cells from their next bind on.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.selritor.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProcessTableAdapter extends RecyclerView.Adapter<ProcessTableAdapter.TableViewHolder> {
    private List<String> stringList;
    /**
     * When true, body cells are bound disabled; this setter does not refresh, so the change shows
     * only once cells are bound again.
     */
    private boolean isCommit = false;
    private int column;
    private int row;
    private Context context;
    private OnTableEditListener listener;

    public ProcessTableAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnTableEditListener listener) {
        this.listener = listener;
    }

    public void setCommit(boolean commit) {
        isCommit = commit;
    }

    /**
     * A null list is ignored and the previous list stays in use. The list must hold at least
     * column times row entries, because getItemCount is built from those counts, not from the
     * list's size.
     */
    public void setStringList(List<String> stringList) {
        if (stringList != null) {
            this.stringList = stringList;
            notifyDataSetChanged();
        }
    }

    /**
     * Neither this nor setRow refreshes the view, so set both before calling setStringList.
     */
    public void setColumn(int column) {
        this.column = column;
    }

    public void setRow(int row) {
        this.row = row;
    }

    @NonNull
    @NotNull
    @Override
    public TableViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_table_ele, parent, false);
        return new TableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull TableViewHolder holder, int position) {
        String s = stringList.get(position);
        EditText editText = holder.tableEle;
        RelativeLayout.LayoutParams margins = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (holder.watcher != null) {
            editText.removeTextChangedListener(holder.watcher);
            holder.watcher = null;
        }
        editText.setText(s);
        // Positions 0 to column minus 1 form the heading row: disabled, fixed height 120 with no
        // margins, and heading colours.
        if (position < column) {
            editText.setEnabled(false);
            margins.height = 120;
            margins.setMargins(0, 0, 0, 0);
            editText.setLayoutParams(margins);
            editText.setTextColor(context.getResources().getColor(R.color.tableTitle));
            editText.setBackgroundColor(context.getResources().getColor(R.color.tableBG));
        } else {
            // Integer division gives the row and the remainder gives the column; with column 3,
            // position 7 is row 2, column 1.
            int f = (int) Math.floor(position / column);
            int answerRow = (int) Math.floor(position / column);
            int answerColumn = position % column;
            Log.i("TableTag", "answerRow: " + answerRow + ";answerColumn: " + answerColumn);
            // Odd rows get a white background and even rows the table background, so with column 3
            // positions 3 to 5 (row 1) are white and positions 6 to 8 are shaded.
            if ((f % 2) == 1.0) {
                editText.setBackgroundColor(context.getResources().getColor(R.color.whiteColor));
            } else {
                editText.setBackgroundColor(context.getResources().getColor(R.color.tableBG));
            }
            editText.setEnabled(!isCommit);
            // This reuses the view's current layout parameters, which must be RelativeLayout ones
            // for the cast to succeed.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editText.getLayoutParams();
            layoutParams.setMargins(10, 10, 10, 10);
            // The watcher from an earlier bind was removed before setText above, so each edit
            // reaches the listener once with this cell's row and column.
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // With no listener set, edits still change the text but are not reported.
                    if (listener != null) {
                        listener.onEdit(s.toString(), answerRow, answerColumn);
                    }
                }
            };
            editText.addTextChangedListener(holder.watcher);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the grid size alone; if either value is zero the grid is empty,
        // onBindViewHolder is never reached, and position / column never runs with column zero.
        return column * row;
    }

    static class TableViewHolder extends RecyclerView.ViewHolder {
        private final EditText tableEle;
        private TextWatcher watcher;

        public TableViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            tableEle = itemView.findViewById(R.id.tableEle);
        }
    }

    public interface OnTableEditListener {
        void onEdit(String text, int answerRow, int answerColumn);
    }
}
