/*
 * Inflates view_base_list into itself and keeps its RecyclerView and empty text. The orientation
 * is read once from the layout attributes. setup must run before use to give the list its layout
 * manager, adapter and empty text. Callers decide when the empty text shows by calling showEmpty.
 */
package com.torrilin.blackpinksongs.ui.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilin.blackpinksongs.R;

/**
 * A list with the text shown in its place while it is empty. One column unless a span is given, or
 * one row where the layout sets android:orientation="horizontal".
 */
public class ViewBaseList extends FrameLayout {
    private RecyclerView list;
    private TextView tv_empty;
    /**
     * Fixed at construction, so a later setup cannot change the direction of a linear list.
     */
    private final int orientation;

    public ViewBaseList(Context context) {
        this(context, null);
    }

    public ViewBaseList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The raw android:orientation value lines up with RecyclerView's constants, horizontal
        // being 0 and vertical 1; without the attribute, or when built in code, the list is
        // vertical.
        orientation = attrs == null ? RecyclerView.VERTICAL
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", RecyclerView.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_base_list, this, true);
        list = findViewById(R.id.rv_base_list);
        tv_empty = findViewById(R.id.tv_base_list_empty);
    }

    public void setup(Context context, RecyclerView.Adapter adapter, String emptyText) {
        setup(context, adapter, 1, emptyText);
    }

    public void setup(Context context, RecyclerView.Adapter adapter, int span, String emptyText) {
        // A span of 2 gives a two-column grid, which ignores the orientation; a span of 1 or less
        // gives a linear list in the stored orientation.
        list.setLayoutManager(span > 1 ? new GridLayoutManager(context, span) : new LinearLayoutManager(context, orientation, false));
        list.setAdapter(adapter);
        tv_empty.setText(emptyText);
    }

    public RecyclerView getList() {
        return list;
    }

    /**
     * Only the text is shown or hidden; the RecyclerView stays in place either way.
     */
    public void showEmpty(boolean empty) {
        tv_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
