package com.torrilin.blackpinksongs.app.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilin.blackpinksongs.listener.ActionListener;

/**
 * Adapter base: keeps the context, the listener and the page of a list that loads page by page.
 * The pages keep their own items.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected ActionListener listener;

    // 0 while the first page is shown; each load more moves it on by one.
    private int page = 0;
    private int lastLoadCount = -1;
    private RecyclerView.OnScrollListener loadMoreListener;

    public BaseRecyclerAdapter(Context context, ActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public int getPage() {
        return page;
    }

    public void resetPage() {
        page = 0;
        lastLoadCount = -1;
    }

    /**
     * Starts at page 0 again. Scrolling to the last row asks the listener for the next page, once
     * per item count, so a page that brings no new rows ends the paging.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        resetPage();
        if (loadMoreListener != null) recyclerView.removeOnScrollListener(loadMoreListener);
        recyclerView.addOnScrollListener(loadMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!(view.getLayoutManager() instanceof LinearLayoutManager)) return;
                int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                int count = getItemCount();
                if (count > 0 && last >= count - 1 && count != lastLoadCount) {
                    lastLoadCount = count;
                    page++;
                    if (listener != null) listener.onLoadMore(page + 1);
                }
            }
        });
    }
}
