package com.torrilin.blackpinksongs.ui.page.gallery.photo;

import android.content.Intent;
import android.os.Bundle;

import com.jaiky.imagespickers.ImageSelector;
import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.ACBase;

import java.io.File;
import java.util.ArrayList;

/**
 * Hosts FGGalleryImage, the device image picker. Picked paths go back to the caller under
 * "select_result".
 */
public class ACImageSelect extends ACBase implements FGGalleryImage.ImageSelectorCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_image_select);
    }

    @Override
    protected void releaseResources() {
    }

    @Override
    protected void initViews() {
        showFragment(R.id.layout_fragment, FGGalleryImage.newInstance(getIntent().getExtras()), FGGalleryImage.TAG, false, false);
    }

    /**
     * A camera shot is returned at once, after the images picked so far.
     */
    @Override
    public void onCameraPhotoTaken(File imageFile) {
        ArrayList<String> paths = new ArrayList<>(ImageSelector.getImageConfig().getPathList());
        paths.add(imageFile.getAbsolutePath());
        finishWith(paths);
    }

    @Override
    public void onTitleChanged(String title) {
        setToolbarTitle(title);
    }

    /**
     * Single-select mode: the tapped image is the result.
     */
    @Override
    public void onImageClicked(String imagePath) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(imagePath);
        finishWith(paths);
    }

    /**
     * The fragment keeps the picked paths itself and returns them from its attach button.
     */
    @Override
    public void onImageSelected(String imagePath) {
    }

    @Override
    public void onImageDeselected(String imagePath) {
    }

    private void finishWith(ArrayList<String> paths) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("select_result", paths);
        setResult(RESULT_OK, intent);
        finish();
    }
}
