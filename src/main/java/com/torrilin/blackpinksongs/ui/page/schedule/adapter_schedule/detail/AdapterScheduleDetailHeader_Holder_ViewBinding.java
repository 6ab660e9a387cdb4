/*
 * Links an AdapterScheduleDetailHeader_Holder's view fields and its alarm and like click handlers
 * to the header view. The constructor finds each required view by id, casts it to the field's
 * declared type and assigns it to the holder. It attaches debouncing listeners to btn_alarm and
 * btn_like that call the holder's handlers. unbind nulls every field it set, detaches both
 * listeners using its own saved references, and clears target. Calling unbind again throws
 * IllegalStateException. A missing id or wrong view type fails inside the constructor, and the
 * error names the field or method given in the description string.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.adapter_schedule.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrilin.blackpinksongs.R;

public class AdapterScheduleDetailHeader_Holder_ViewBinding implements Unbinder {
    private AdapterScheduleDetailHeader_Holder target;
    /**
     * The views that carry click listeners, kept so unbind can detach them; the like button has no
     * holder field, so likeView is its only reference here.
     */
    private View alarmView;
    private View likeView;


    public AdapterScheduleDetailHeader_Holder_ViewBinding(final AdapterScheduleDetailHeader_Holder holder, View view) {
        this.target = holder;
        holder.tv_title = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.tv_date = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        holder.layer_place = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.layer_place, "field 'layer_place'", ViewGroup.class);
        holder.tv_place = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_place, "field 'tv_place'", TextView.class);
        // btn_alarm is both a field and a click target, so it is found once as a View and used for
        // both roles.
        View alarmButton = butterknife.internal.Utils.findRequiredView(view, R.id.btn_alarm, "field 'btn_alarm' and method 'onClick_btn_alarm'");
        // The cast is to ViewGroup because btn_alarm is a container holding iv_alarm and tv_alarm,
        // matching the field's declared type.
        holder.btn_alarm = butterknife.internal.Utils.castView(alarmButton, R.id.btn_alarm, "field 'btn_alarm'", ViewGroup.class);
        this.alarmView = alarmButton;
        // The handler reads the holder's detail at click time, so it reports whatever detail was
        // bound most recently. Debouncing drops a click that follows another too quickly.
        alarmButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                holder.onClick_btn_alarm();
            }
        });
        holder.iv_alarm = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.iv_alarm, "field 'iv_alarm'", ImageView.class);
        holder.tv_alarm = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_alarm, "field 'tv_alarm'", TextView.class);
        holder.tv_message = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_message, "field 'tv_message'", TextView.class);
        holder.iv_heart = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
        holder.tv_heart = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_heart, "field 'tv_heart'", TextView.class);
        holder.iv_comment = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
        holder.tv_comment = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        // btn_like exists only as a click target; the heart icon and count are separate views
        // bound above.
        View likeButton = butterknife.internal.Utils.findRequiredView(view, R.id.btn_like, "method 'onClick_btn_like'");
        this.likeView = likeButton;
        likeButton.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                holder.onClick_btn_like();
            }
        });
    }


    @Override
    public void unbind() {
        AdapterScheduleDetailHeader_Holder holder = this.target;
        // target doubles as the bound flag; clearing it first makes a repeated unbind reach the
        // exception.
        if (holder != null) {
            this.target = null;
            holder.tv_title = null;
            holder.tv_date = null;
            holder.layer_place = null;
            holder.tv_place = null;
            holder.btn_alarm = null;
            holder.iv_alarm = null;
            holder.tv_alarm = null;
            holder.tv_message = null;
            holder.iv_heart = null;
            holder.tv_heart = null;
            holder.iv_comment = null;
            holder.tv_comment = null;
            // Listeners are removed through the saved views because the holder keeps no reference
            // to the like button, and btn_alarm was nulled just above.
            this.alarmView.setOnClickListener(null);
            this.alarmView = null;
            this.likeView.setOnClickListener(null);
            this.likeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
