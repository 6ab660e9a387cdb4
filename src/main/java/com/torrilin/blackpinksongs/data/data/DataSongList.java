/*
 * Holds the parameters of one song-list request. The list type is fixed at construction, alongside
 * an optional category index, key index and keyword, and a paging token that is the only value
 * changed after construction. Each constructor sets a subset of these; anything it leaves out
 * keeps its default, -1 for the indices and an empty string for text.
 */
package com.torrilin.blackpinksongs.data.data;

import java.io.Serializable;

public class DataSongList extends DataBase implements Serializable {
    private final static String TAG = DataSongList.class.getSimpleName();

    protected int listType = -1;
    protected String keyword = "";
    /**
     * Empty until setNextToken stores a token; the four-argument constructor sets it to empty
     * explicitly.
     */
    protected String nextToken = "";
    protected int categoryIdx = -1;
    protected int keyIdx = -1;

    public DataSongList(int listType) {
        this.listType = listType;
    }

    public int getCategoryIdx() {
        return categoryIdx;
    }

    public int getKeyIdx() {
        return keyIdx;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getListType() {
        return listType;
    }

    public String getNextToken() {
        return nextToken;
    }

    public void setNextToken(String nextToken) {
        this.nextToken = nextToken;
    }

    public DataSongList(int listType, int categoryIdx, String keyword) {
        this.listType = listType;
        this.categoryIdx = categoryIdx;
        this.keyword = keyword;
    }

    public DataSongList(int listType, String keyword) {
        this.listType = listType;
        this.keyword = keyword;
    }

    public DataSongList(int listType, int categoryIdx, int keyIdx, String keyword) {
        this.listType = listType;
        this.categoryIdx = categoryIdx;
        this.keyIdx = keyIdx;
        this.keyword = keyword;

        this.nextToken = "";
    }
}
