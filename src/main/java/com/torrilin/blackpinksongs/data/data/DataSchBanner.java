package com.torrilin.blackpinksongs.data.data;

/**
 * The text schedule banner as DSchedule names it; its fields and getters are DSchBanner's.
 */
public class DataSchBanner extends DSchBanner {
}
