/*
 * Backs a RecyclerView for one photo's detail screen: row 0 is a header bound to the stored
 * DPhotoDetail, and the rows after it are comments. When the comment list is empty, a single
 * placeholder row takes their place. getItemCount, getItemViewType and onBindViewHolder all read
 * the same photoDetail and comments state. Until setPhotoDetail has run, the list shows nothing at
 * all. Each mutator changes that state and then calls notifyDataSetChanged, so every visible row
 * is rebound.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo.adapter_photo.gallery_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.BaseRecyclerAdapter;
import com.torrilin.blackpinksongs.data.data.DComment;
import com.torrilin.blackpinksongs.data.data.DPhotoDetail;

import java.util.ArrayList;
import java.util.List;

public class AdapterDetailGallery extends BaseRecyclerAdapter {

    private Context context;

    private AdapterDetailListener listener;

    private DPhotoDetail photoDetail;

    /**
     * Owned by the adapter; callers' lists are copied in with addAll rather than kept.
     */
    private ArrayList<DComment> comments = new ArrayList<>();

    public AdapterDetailGallery(Context context, AdapterDetailListener _listener) {
        super(context, _listener);

        this.context = context;
        this.listener = _listener;
    }

    @Override
    public int getItemCount() {
        // Without a detail there is no header, so even loaded comments stay hidden.
        if ( photoDetail == null ) return 0;
        // header plus one placeholder row while there are no comments
        if ( comments.size() == 0 ) return 2;
        // For example, 3 comments give 4 rows, and positions 1 to 3 map to comments 0 to 2.
        return comments.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type numbers must match getItemViewType: 0 is the header, 1 is a comment, and
        // any other value (2) is the empty placeholder.
        if ( viewType == 0 ) return new AdapterDetailGalleryHeader(context, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_gallery_detail_header, viewGroup, false), listener );
        if ( viewType == 1 ) return new AdapterDetailGalleryHolder(context, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_gallery_comment_item, viewGroup, false), listener);
        return new AdapterEmptyHolder(context, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_gallery_empty_item, viewGroup, false));
    }

    public void setPhotoDetail(DPhotoDetail photoDetail) {
        this.photoDetail = photoDetail;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if ( holder == null ) return;
        // Position 0 always reports view type 0, so the cast to the header holder holds. The
        // instanceof check leaves the placeholder holder unbound.
        if ( position == 0 ) {
            ((AdapterDetailGalleryHeader) holder).setPhotoDetail( photoDetail );
        }
        else if ( holder instanceof AdapterDetailGalleryHolder ) {
            ((AdapterDetailGalleryHolder) holder).setComment( comments.get(position - 1));
        }
    }

    /**
     * Appends after the existing comments instead of replacing them, and no duplicates are
     * filtered out.
     */
    public void addComments(List<DComment> comments) {
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if ( position == 0 ) return 0;
        // Any non-zero position is a placeholder when empty, but getItemCount then allows only
        // position 1.
        if ( comments.size() == 0 ) return 2;
        return 1;
    }

    /**
     * Matches by getComment_idx, not by object identity, and removes only the first match while
     * decrementing the detail's comment count once. The break right after remove is required,
     * because continuing the for-each after a removal throws ConcurrentModificationException.
     * setPhotoDetail must have run before a matching comment is removed.
     */
    public void removeComment(DComment comment) {
        for (DComment c : comments) {
            if (comment.getComment_idx() == c.getComment_idx()) {
                photoDetail.minusComment_cnt();
                comments.remove(c);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list, unlike addComments, after calling the base class's resetPage.
     */
    public void setComments(List<DComment> comments) {
        resetPage();
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    /**
     * Flips the like flag on the adapter's own element with the same comment_idx. When nothing
     * matches, the list is still refreshed.
     */
    public void toggleCommentLike(DComment comment) {
        for ( DComment c : comments ) {
            if ( comment.getComment_idx() == c.getComment_idx() ) {
                c.toggleIsLike();
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles the stored photoDetail, so setPhotoDetail must have run first; the header picks up
     * the change on refresh.
     */
    public void toggleLike(DPhotoDetail detail) {
        photoDetail.toggleLike();
        notifyDataSetChanged();
    }
}
