/*
 * Shows one gallery photo by placing FGGalleryDetail into layout_fragment, using the same
 * ac_gallery layout that ACGalleryUpload uses; the launching intent's extras, including the image
 * and tag indexes, pass unchanged into newInstance.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo;

import android.os.Bundle;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.ACBase;

/**
 * Hosts FGGalleryDetail for the photo named by the extras PARAM_IMAGE_IDX and PARAM_TAG_IDX.
 */
public class AcitivtyGalleryDetail extends ACBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_gallery);
    }

    @Override
    protected void releaseResources() {
    }

    @Override
    protected void initViews() {
        showFragment(R.id.layout_fragment, FGGalleryDetail.newInstance(getIntent().getExtras()), FGGalleryDetail.TAG, false, false);
    }
}
