/*
 * Carries a category index and a name; nothing shown assigns them, so they read as 0 and null
 * unless set elsewhere.
 */
package com.torrilin.blackpinksongs.data.data;

public class DataTabbarList extends DataBase {
    int cate_idx;
    String name;

    public int getCate_idx() {
        return cate_idx;
    }

    public String getName() {
        return name;
    }
}
