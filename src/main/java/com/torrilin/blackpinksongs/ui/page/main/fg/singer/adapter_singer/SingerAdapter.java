/*
 * Feeds a RecyclerView with category rows, each showing the category image and name. attach sets
 * this adapter on a list and remembers it, and release detaches it again. setItems copies the
 * given elements into the adapter's own list, so later changes to the caller's list do not reach
 * the rows until setItems runs again.
 */
package com.torrilin.blackpinksongs.ui.page.main.fg.singer.adapter_singer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.BaseRecyclerAdapter;
import com.torrilin.blackpinksongs.data.data.DataCategoryList;
import com.torrilin.blackpinksongs.listener.ActionListener;
import com.torrilin.blackpinksongs.util.AppUtils;

import java.util.ArrayList;

/**
 * One row per category (image and name); a tap hands the category to the listener's onItemClick.
 */
public class SingerAdapter extends BaseRecyclerAdapter {

    private ArrayList<DataCategoryList> items = new ArrayList<>();
    private RecyclerView recyclerView;

    public SingerAdapter(Context context, ActionListener listener) {
        super(context, listener);
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    /**
     * The null check means this also works before attach and when called twice.
     */
    public void release() {
        if (recyclerView != null)
            recyclerView.setAdapter(null);
        recyclerView = null;
    }

    /**
     * Null leaves the list empty.
     */
    public void setItems(ArrayList<DataCategoryList> items) {
        this.items.clear();
        if (items != null)
            this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use a plain anonymous ViewHolder, so the image and name views are looked up by id
        // on every bind rather than cached.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_singer, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DataCategoryList category = items.get(position);

        AppUtils.loadImage(context, holder.itemView.findViewById(R.id.iv_singer), category.getCategory_image_url());
        ((TextView) holder.itemView.findViewById(R.id.tv_singer)).setText(category.getCategory_name());
        // Each bind installs a new listener that captures that bind's category, so a recycled row
        // reports the category now at its position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(category);
            }
        });
    }
}
