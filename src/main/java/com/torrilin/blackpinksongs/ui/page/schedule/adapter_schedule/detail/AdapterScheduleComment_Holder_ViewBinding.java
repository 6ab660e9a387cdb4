/*
 * Links an AdapterScheduleComment_Holder's view fields and click handlers to its row view. The
 * constructor finds each required view by id, casts it to the field's type and assigns it to the
 * holder. It also attaches debouncing click listeners that call the holder's delete and like
 * handlers. unbind undoes all of this and clears target, so a second call throws
 * IllegalStateException.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.adapter_schedule.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrilin.blackpinksongs.R;

public class AdapterScheduleComment_Holder_ViewBinding implements Unbinder {
    private AdapterScheduleComment_Holder target;
    /**
     * The two clickable views are kept here so unbind can remove their listeners; the like button
     * has no field on the holder.
     */
    private View btnDeleteView;
    private View btnLikeView;


    public AdapterScheduleComment_Holder_ViewBinding(final AdapterScheduleComment_Holder holder, View view) {
        this.target = holder;
        holder.tv_nickname = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        holder.tv_date = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        holder.tv_comments = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_comments, "field 'tv_comments'", TextView.class);
        holder.iv_like = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
        holder.tv_cnt_like = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_cnt_like, "field 'tv_cnt_like'", TextView.class);
        // btn_delete is both a field and a click target, so it is found once as a plain View and
        // then cast; the description string is used in the error thrown when the id is missing or
        // the type does not match.
        View deleteButton = butterknife.internal.Utils.findRequiredView(view, R.id.btn_delete, "field 'btn_delete' and method 'onClick_btn_delete'");
        holder.btn_delete = butterknife.internal.Utils.castView(deleteButton, R.id.btn_delete, "field 'btn_delete'", TextView.class);
        this.btnDeleteView = deleteButton;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap does not call onClick_btn_delete twice.
        deleteButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                holder.onClick_btn_delete();
            }
        });
        // btn_like is only a click target, so it is looked up for its listener and never assigned
        // to the holder.
        View likeButton = butterknife.internal.Utils.findRequiredView(view, R.id.btn_like, "method 'onClick_btn_like'");
        this.btnLikeView = likeButton;
        likeButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                holder.onClick_btn_like();
            }
        });
    }


    @Override
    public void unbind() {
        AdapterScheduleComment_Holder holder = this.target;
        // A non-null target means the bindings are still live; clearing it first is what makes a
        // repeated unbind fail.
        if (holder != null) {
            this.target = null;
            holder.tv_nickname = null;
            holder.tv_date = null;
            holder.tv_comments = null;
            holder.iv_like = null;
            holder.tv_cnt_like = null;
            holder.btn_delete = null;
            this.btnDeleteView.setOnClickListener(null);
            this.btnDeleteView = null;
            this.btnLikeView.setOnClickListener(null);
            this.btnLikeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
