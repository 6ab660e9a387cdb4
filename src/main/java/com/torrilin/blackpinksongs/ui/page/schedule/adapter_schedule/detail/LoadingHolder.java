/*
 * A placeholder row for the adapter's no-comments slot; it binds no fields and uses neither its
 * context nor its listener.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.adapter_schedule.detail;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class LoadingHolder extends RecyclerView.ViewHolder {
    public LoadingHolder(Context context, View view, ScheduleDetailListener scheduleDetailListener) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
