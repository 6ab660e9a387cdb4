/*
 * One tab cell that inflates view_tab_item, shows a title and reports its position when layer_main
 * is tapped. ViewTab calls bind once after construction and calls updateSelection whenever the
 * selection changes.
 */
package com.torrilin.blackpinksongs.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;

public class ViewTabItem extends RelativeLayout {

    @BindView(R.id.tv_title) protected TextView tv_title;
    @BindView(R.id.tab_line) protected View tab_line;

    private ViewTab.OnTabSelectListener listener;
    private int position;

    public ViewTabItem(Context context) {
        super(context);

        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(R.layout.view_tab_item, this, true));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Must run before the first tap, since click_layer_main reads position and listener. Until
     * then a tap does nothing.
     */
    public void bind(int position, String text, ViewTab.OnTabSelectListener listener) {
        this.position = position;
        tv_title.setText(text);

        this.listener = listener;
    }

    @OnClick(R.id.layer_main)
    protected void click_layer_main() {
        if (listener != null)
            listener.onTabSelected(position);
    }

    /**
     * The fake-bold flag is added with OR and removed with AND NOT, so the TextView's other paint
     * flags stay as they were. tab_line becomes GONE rather than INVISIBLE, so it takes no space
     * while the tab is unselected.
     */
    public void updateSelection(boolean isSelected) {
        if (isSelected) {
            tv_title.setTextColor(getResources().getColor(R.color.textColorBold));
            tv_title.setPaintFlags(tv_title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            tab_line.setVisibility(VISIBLE);
        } else {
            tv_title.setTextColor(getResources().getColor(R.color.textColorRegular));
            tv_title.setPaintFlags(tv_title.getPaintFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);
            tab_line.setVisibility(GONE);
        }
    }
}
