package com.torrilin.blackpinksongs.data.data;

/**
 * Gallery tag as DAPIPhotoTag names it; the same entry as DPhotoTag.
 */
public class DataPhotoTag extends DPhotoTag {
}
