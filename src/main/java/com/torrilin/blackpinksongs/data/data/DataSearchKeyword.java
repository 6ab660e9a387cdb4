package com.torrilin.blackpinksongs.data.data;

/**
 * A suggested search word; search_idx is sent back with the search.
 */
public class DataSearchKeyword extends DataBase {
    protected int search_idx;
    protected String keyword;

    public int getSearch_idx() {
        return search_idx;
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }
}
