package com.torrilin.blackpinksongs.data.data;

/**
 * Photo detail as DAPIPhotoDetail names it; the same payload as DPhotoDetail.
 */
public class DataPhotoDetail extends DPhotoDetail {
}
