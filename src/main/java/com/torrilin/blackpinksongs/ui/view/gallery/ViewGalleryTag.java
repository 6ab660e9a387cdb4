/*
 * A single selectable tag chip: it inflates a layout holding one TextView, shows a DPhotoTag's
 * name, and reports taps on that text to an ActionListener along with the bound tag. select and
 * deselect only swap the background drawable and text color, so selection state lives in whatever
 * calls them. Until bind runs, a tap sees a null listener and does nothing.
 */
package com.torrilin.blackpinksongs.ui.view.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.listener.ActionListener;
import com.torrilin.blackpinksongs.data.data.DPhotoTag;

public class ViewGalleryTag extends RelativeLayout {
    @BindView(R.id.tv_tag)
    protected TextView tv_tag;
    private Context context;
    private ActionListener listener;
    private View rootView;
    private LayoutInflater inflater;
    private DPhotoTag data;

    public ViewGalleryTag(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as parent and attaching it makes the layout a child, so the
        // ButterKnife lookup of tv_tag searches inside it.
        this.rootView = this.inflater.inflate(R.layout.view_gallery_tag, this, true);
        ButterKnife.bind(this, this.rootView);
    }

    public void select() {
        this.tv_tag.setBackgroundResource(R.drawable.shape_tag_selected);
        this.tv_tag.setTextColor(this.context.getResources().getColor(R.color.color_tag_text_selected));
    }

    public DPhotoTag getData() {
        return this.data;
    }

    @OnClick
    void onClick_tv_tag() {
        if (this.listener != null) {
            // Passes the tag object itself, not just its id, so the receiver can read any of its
            // fields.
            this.listener.onItemClick(this.data);
        }
    }

    public void bind(DPhotoTag data, ActionListener listener) {
        this.data = data;
        this.listener = listener;
        this.tv_tag.setText(data.name());
    }

    public void deselect() {
        this.tv_tag.setBackgroundResource(R.drawable.shape_tag_normal);
        this.tv_tag.setTextColor(this.context.getResources().getColor(R.color.color_tag_text));
    }
}
