/*
 * Holds the placeholder row shown when there are no comments; it keeps no data and the adapter
 * never binds it.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.gallery_detail;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class AdapterEmptyHolder extends RecyclerView.ViewHolder {

    public AdapterEmptyHolder(Context context, View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
