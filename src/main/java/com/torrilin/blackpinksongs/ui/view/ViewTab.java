/*
 * Shows a row of seven text tabs and highlights the selected one. Construction inflates view_tab,
 * binds its views through ButterKnife, adds one ViewTabItem per title to layer_parent and selects
 * tab 0. A tap on an item reaches itemListener, which moves the highlight and then passes the
 * position to the listener from setListener. Calling selectTab directly moves the highlight
 * without telling that listener.
 */
package com.torrilin.blackpinksongs.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class ViewTab extends RelativeLayout {

    /**
     * -1 matches no tab, so the selectTab(0) at the end of init always takes effect.
     */
    private int selectedIndex = -1;

    @BindView(R.id.layer_parent) protected LinearLayout layer_parent;
    @BindView(R.id.layer_main) protected LinearLayout layer_main;

    private Map<Integer, ViewTabItem> items = new HashMap<>();

    /**
     * Replaces any earlier listener. With null, taps still move the highlight but nobody else is
     * told.
     */
    public void setListener(ViewTab.OnTabSelectListener listener) {
        this.listener = listener;
    }

    private OnTabSelectListener listener;

    public ViewTab(Context context) {
        super(context);

        init();
    }

    public ViewTab(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ViewTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        int[] ids = new int[]{R.string.today, R.string.space, R.string.j, R.string.j2, R.string.sims, R.string.t1, R.string.t2};
        // Each tab is a quarter of the screen width less 8 dp, so the seven tabs together span
        // about 1.75 screen widths.
        int width = AppUtils.getScreenWidth() / 4 - AppUtils.dpToPx(8.0F);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(R.layout.view_tab, this, true));

        // The bound 7 must match the length of ids. Position i is both the item's reported
        // position and its key in items.
        for (int i = 0; i < 7; i++) {
            ViewTabItem item = new ViewTabItem(getContext());
            item.bind(i, AppUtils.getString(ids[i]), itemListener);
            item.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            layer_parent.addView(item);

            items.put(i, item);
        }

        selectTab(0);
    }

    /**
     * A field initializer runs before the constructor body, so this is already set when init hands
     * it to the items. The outer listener is told even when the tapped tab was already selected,
     * because selectTab's result is not checked.
     */
    private OnTabSelectListener itemListener = new OnTabSelectListener() {
        @Override
        public void onTabSelected(int position) {
            selectTab(position);

            if (listener != null)
                listener.onTabSelected(position);
        }
    };

    /**
     * Returns false and changes nothing when the position is already selected. The Integer key
     * unboxes for the comparison, so it compares by value. A position with no item leaves every
     * tab unselected.
     */
    public boolean selectTab(int position) {
        if (selectedIndex == position)
            return false;

        selectedIndex = position;

        for (Integer key : items.keySet()) {
            ViewTabItem item = items.get(key);
            item.updateSelection(key == selectedIndex);
        }

        return true;
    }

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }
}
