/*
 * Shows one comment row in the schedule detail list. bind stores the comment, fills in the
 * nickname, date, text and like count, then sets the like icon and the delete button from the
 * comment's flags. Like and delete clicks pass the last bound comment to the shared
 * ScheduleDetailListener, and do nothing when no listener was given. The views are filled by
 * ButterKnife.bind in the constructor, so bind only works after construction.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.adapter_schedule.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.data.data.DComment;

public class AdapterScheduleComment_Holder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_nickname)
    protected TextView tv_nickname;

    @BindView(R.id.tv_date)
    protected TextView tv_date;

    @BindView(R.id.tv_comments)
    protected TextView tv_comments;

    @BindView(R.id.iv_like)
    protected ImageView iv_like;

    @BindView(R.id.tv_cnt_like)
    protected TextView tv_cnt_like;

    @BindView(R.id.btn_delete)
    protected TextView btn_delete;
    /**
     * Holds the comment from the latest bind, so clicks report the item this recycled holder shows
     * now; before the first bind it is null.
     */
    private DComment comment;
    private ScheduleDetailListener listener;


    public AdapterScheduleComment_Holder(Context context, View view, ScheduleDetailListener scheduleDetailListener) {
        super(view);
        this.listener = scheduleDetailListener;
        ButterKnife.bind(this, view);
    }


    /**
     * Both branches of each check set a value because RecyclerView reuses holders, so a liked or
     * own comment's state must not carry over to the next row. GONE also removes the delete
     * button's space from the layout.
     */
    private void updateLikeAndMine() {
        if (this.comment.isIs_like()) {
            this.iv_like.setBackgroundResource(R.drawable.btn_likey_comments);
        } else {
            this.iv_like.setBackgroundResource(R.drawable.btn_likex_comments);
        }
        if (this.comment.isIs_mine()) {
            this.btn_delete.setVisibility(View.VISIBLE);
        } else {
            this.btn_delete.setVisibility(View.GONE);
        }
    }


    @OnClick
    protected void onClick_btn_like() {
        if (this.listener != null) {
            this.listener.onLikeComment(this.comment);
        }
    }


    @OnClick
    protected void onClick_btn_delete() {
        if (this.listener != null) {
            this.listener.onDeleteComment(this.comment);
        }
    }


    public void bind(DComment comment) {
        this.comment = comment;
        this.tv_nickname.setText(this.comment.getNickname());
        this.tv_date.setText(this.comment.getDate());
        this.tv_comments.setText(this.comment.getComment());
        // Joining with a string turns the count into text, so the CharSequence overload of setText
        // is used; for example, 12 shows as "12".
        this.tv_cnt_like.setText("" + this.comment.getLike_cnt());
        updateLikeAndMine();
    }
}
