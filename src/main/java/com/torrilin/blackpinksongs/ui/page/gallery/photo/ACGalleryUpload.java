/*
 * Shows the photo upload screen by placing FGGalleryUpload into layout_fragment during initViews,
 * handing the launching intent's extras to it unchanged as its arguments; the activity holds no
 * state of its own.
 */
package com.torrilin.blackpinksongs.ui.page.gallery.photo;

import android.os.Bundle;

import com.torrilin.blackpinksongs.R;
import com.torrilin.blackpinksongs.app.base.ACBase;

/**
 * Hosts FGGalleryUpload, the photo upload screen.
 */
public class ACGalleryUpload extends ACBase {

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
        showFragment(R.id.layout_fragment, FGGalleryUpload.newInstance(getIntent().getExtras()), FGGalleryUpload.TAG, false, false);
    }
}
