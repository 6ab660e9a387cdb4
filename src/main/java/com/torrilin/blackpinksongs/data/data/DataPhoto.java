package com.torrilin.blackpinksongs.data.data;

/**
 * Gallery photo as DAPIPhoto names it; the same entry as DPhoto.
 */
public class DataPhoto extends DPhoto {
}
