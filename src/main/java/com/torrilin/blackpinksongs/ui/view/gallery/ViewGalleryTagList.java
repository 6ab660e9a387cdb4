/*
 * Fills layer_tag with tag chips, one ViewGalleryTag per DPhotoTag, and keeps the chips in
 * tagViews so one can be highlighted by id. setTags copies the tags, stores the listener and
 * rebuilds all chips, binding each to that same listener. selectTag highlights every chip whose
 * tag id matches and resets the rest, so an id that no chip has clears all highlights. All three
 * constructors end in init, so the layout is inflated and bound however the view is created.
 */
package com.torrilin.blackpinksongs.ui.view.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.listener.ActionListener;
import com.torrilin.blackpinksongs.data.data.DPhotoTag;

import java.util.ArrayList;

public class ViewGalleryTagList extends RelativeLayout {
    @BindView(R.id.layer_tag)
    protected LinearLayout layer_tag;
    private Context context;
    private ActionListener listener;
    private View rootView;
    private LayoutInflater inflater;

    private ArrayList<ViewGalleryTag> tagViews = new ArrayList<ViewGalleryTag>();
    private ArrayList<DPhotoTag> tags = new ArrayList<DPhotoTag>();

    public ViewGalleryTagList(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rootView = this.inflater.inflate(R.layout.view_gallery_tag_list, this, true);
        ButterKnife.bind(this, rootView);
    }

    public ViewGalleryTagList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Rebuilds the children of layer_tag with one new tag view per entry, and tagViews, the list
     * that selectTag walks, with them.
     */
    private void rebuildTags() {
        try {
            this.layer_tag.removeAllViews();
        } catch (Exception e) {
        }
        // Cleared along with the children so that tagViews and layer_tag stay in step; selectTag
        // only sees chips from the latest rebuild.
        this.tagViews.clear();

        for (DPhotoTag data : this.tags) {
            ViewGalleryTag viewGalleryTag = new ViewGalleryTag(this.context);
            viewGalleryTag.bind(data, this.listener);
            this.layer_tag.addView(viewGalleryTag);

            this.tagViews.add(viewGalleryTag);
        }
    }

    public ViewGalleryTagList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setTags(ArrayList<DPhotoTag> tags, ActionListener listener) {
        // Clearing first makes each call replace the tags rather than append to them.
        this.tags.clear();
        // Copying into this.tags means later edits to the caller's list do not reach the chips.
        this.tags.addAll(tags);

        this.listener = listener;
        rebuildTags();
    }

    public void selectTag(int tag_id) {
        for (ViewGalleryTag tagView : this.tagViews) {
            if (tagView.getData().id() == tag_id) {
                tagView.select();
            } else {
                tagView.deselect();
            }
        }
    }
}
