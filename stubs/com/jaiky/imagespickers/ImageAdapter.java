// Stand-in for the image picker library com.jaiky.imagespickers (not served): its image grid
// adapter. It shows the images it is given (through the configuration's image
// loader), an optional camera cell first, and a check mark on the picked ones.
package com.jaiky.imagespickers;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
    private final Context context;
    private final List<Image> images;
    private final ImageConfig config;
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean showCamera;
    private boolean showIndicator = true;
    private int itemSize;

    /** images is kept, not copied: the caller changes it and then calls notifyDataSetChanged. */
    public ImageAdapter(Context context, List<Image> images, ImageConfig config) {
        this.context = context;
        this.images = images;
        this.config = config;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        notifyDataSetChanged();
    }

    /** whether position 0 is the camera cell */
    public boolean isShowCamera() {
        return showCamera;
    }

    /** whether picked images show a check mark */
    public void setShowSelectIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        notifyDataSetChanged();
    }

    /** cell width and height in pixels */
    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
        notifyDataSetChanged();
    }

    /** marks these paths as picked */
    public void setDefaultSelected(ArrayList<String> paths) {
        for (String path : paths) {
            if (!selected.contains(path)) selected.add(path);
        }
        notifyDataSetChanged();
    }

    /** picks the image, or unpicks it when it is picked */
    public void select(Image image) {
        if (!selected.remove(image.path)) selected.add(image.path);
        notifyDataSetChanged();
    }

    /** unpicks the path */
    public void deselect(String path) {
        selected.remove(path);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public Image getItem(int position) {
        if (showCamera) return position == 0 ? null : images.get(position - 1);
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell;
        if (getItemViewType(position) == 0) {
            ImageView camera = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
            camera.setScaleType(ImageView.ScaleType.CENTER);
            camera.setImageResource(android.R.drawable.ic_menu_camera);
            camera.setBackgroundColor(Color.DKGRAY);
            cell = camera;
        } else {
            FrameLayout frame = convertView instanceof FrameLayout ? (FrameLayout) convertView : newImageCell();
            ImageView image = (ImageView) frame.getChildAt(0);
            ImageView check = (ImageView) frame.getChildAt(1);
            Image item = getItem(position);
            config.getImageLoader().displayImage(context, item.path, image);
            boolean picked = selected.contains(item.path);
            check.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
            check.setImageResource(picked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            image.setAlpha(picked ? 0.6f : 1f);
            cell = frame;
        }
        if (itemSize > 0) cell.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        return cell;
    }

    private FrameLayout newImageCell() {
        FrameLayout frame = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(new ImageView(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return frame;
    }
}
