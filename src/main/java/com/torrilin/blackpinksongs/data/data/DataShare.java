package com.torrilin.blackpinksongs.data.data;

/**
 * Share link as DAPIShare names it; the same payload as DShare.
 */
public class DataShare extends DShare {
}
