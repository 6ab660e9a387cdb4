/*
 * Binds one comment row, showing nickname, date, comment text, like count and like icon, with the
 * delete button shown only for the user's own comments. The comment from the last setComment is
 * kept, so delete and like taps report whichever comment the recycled holder currently shows.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.gallery_detail;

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

public class AdapterDetailGalleryHolder extends RecyclerView.ViewHolder {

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

    private AdapterDetailListener listener;

    /**
     * Null until setComment runs; clicks before the first bind pass null to the listener.
     */
    private DComment comment;

    public AdapterDetailGalleryHolder(Context context, View _itemView, AdapterDetailListener listener) {
        super(_itemView);
        this.listener = listener;
        ButterKnife.bind(this, _itemView);
    }

    /**
     * Both branches set state explicitly because holders are reused across comments; leaving one
     * branch out would keep the previous comment's icon or button. Requires comment to be set.
     */
    private void updateButtons() {
        if (comment.isIs_like()) {
            iv_like.setBackgroundResource(R.drawable.ic_like_on);
        } else {
            iv_like.setBackgroundResource(R.drawable.ic_like_off);
        }
        if ( comment.isIs_mine() ) btn_delete.setVisibility(View.VISIBLE);
        else btn_delete.setVisibility( View.GONE );
    }

    public void setComment(DComment _comment) {
        this.comment = _comment;
        tv_nickname.setText(comment.getNickname());
        tv_date.setText(comment.getDate());
        tv_comments.setText(comment.getComment());
        // The int is turned into text first, since setText(int) would look up a string resource.
        tv_cnt_like.setText("" + comment.getLike_cnt());
        updateButtons();
    }

    @OnClick(R.id.btn_delete)
    protected void onClick_btn_delete() {
        // The button is only visible when isIs_mine is true, so this path is reached only for
        // one's own comments.
        if ( listener != null ) listener.deleteComment(comment);
    }

    @OnClick(R.id.btn_like)
    protected void onClick_btn_like() {
        if ( listener != null ) listener.likeComment(comment);
    }
}
