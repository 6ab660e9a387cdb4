/*
 * Feeds the schedule detail RecyclerView. Position 0 is always the header for the current
 * DSchDetail, followed by one row per comment, or by a single placeholder row when there are no
 * comments. Nothing is shown until setDetail supplies a detail. Every mutator changes the held
 * detail or comment list and then calls notifyDataSetChanged, which rebinds all visible rows. The
 * like toggles and comment removal change only the in-memory objects.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.adapter_schedule.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.BaseRecyclerAdapter;
import com.torrilin.blackpinksongs.data.data.DComment;
import com.torrilin.blackpinksongs.data.data.DSchDetail;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDetailAdapter extends BaseRecyclerAdapter {
    private Context context;
    private ScheduleDetailListener listener;
    private DSchDetail detail;
    /**
     * Starts empty and is never null; a comment's list index is its row position minus one,
     * because the header takes row 0.
     */
    private List<DComment> comments = new ArrayList<>();

    public ScheduleDetailAdapter(Context context, ScheduleDetailListener scheduleDetailListener) {
        super(context, scheduleDetailListener);
        this.context = context;
        this.listener = scheduleDetailListener;
    }

    // 0: header, 1: comment, 2: placeholder row shown while there are no comments
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // For example, with no comments, row 1 gets type 2 and shows the placeholder; with
        // comments, every row after the header gets type 1.
        return this.comments.size() == 0 ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // A null detail gives an empty list, so the header never binds without data. With 0
        // comments the count is 2 (header and placeholder); with 3 comments it is 4.
        if (this.detail == null) {
            return 0;
        }
        if (this.comments.size() == 0) {
            return 2;
        }
        return this.comments.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any type other than 0 or 1 falls through to the placeholder holder.
        if (viewType == 0) {
            return new AdapterScheduleDetailHeader_Holder(this.context, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_adapter_schedule_header, viewGroup, false), this.listener);
        } else if (viewType == 1) {
            return new AdapterScheduleComment_Holder(this.context, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_adapter_schedule_comment, viewGroup, false), this.listener);
        } else {
            return new LoadingHolder(this.context, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_loading_holder_layout, viewGroup, false), this.listener);
        }
    }

    public void setDetail(DSchDetail detail) {
        this.detail = detail;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // Row 0 is cast straight to the header holder, which holds because getItemViewType
            // always returns 0 there. The placeholder holder matches neither branch and gets no
            // data.
            if (position == 0) {
                ((AdapterScheduleDetailHeader_Holder) holder).bind(this.detail);
            } else if (holder instanceof AdapterScheduleComment_Holder) {
                ((AdapterScheduleComment_Holder) holder).bind(this.comments.get(position - 1));
            }
        }
    }

    /**
     * Appends without checking for duplicate comment_idx values.
     */
    public void addComments(List<DComment> list) {
        this.comments.addAll(list);
        notifyDataSetChanged();
    }

    public void clearComments() {
        this.comments.clear();
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setComments(List<DComment> list) {
        // The base class's resetPage runs before the list is replaced.
        resetPage();
        this.comments.clear();
        this.comments.addAll(list);
        notifyDataSetChanged();
    }

    public void removeComment(DComment comment) {
        // Matches by comment_idx and removes only the first match. The break is needed because
        // changing the list while the for-each continues would throw
        // ConcurrentModificationException. When nothing matches, neither the list nor the comment
        // count changes.
        for (DComment item : this.comments) {
            if (comment.getComment_idx() == item.getComment_idx()) {
                // Requires setDetail to have been called, since the detail's comment count is
                // lowered here.
                this.detail.minusComment_cnt();
                this.comments.remove(item);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The isLike flag flipped is the one on the passed object, and only when an item with the same
     * comment_idx is in the list. The comment holder passes the same object it was bound with.
     */
    public void toggleCommentLike(DComment comment) {
        for (DComment item : this.comments) {
            if (comment.getComment_idx() == item.getComment_idx()) {
                comment.toggleIsLike();
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Always toggles the held detail, whatever is passed in.
     */
    public void toggleDetailLike(DSchDetail detail) {
        this.detail.toggleLike();
        notifyDataSetChanged();
    }
}
