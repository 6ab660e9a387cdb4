/*
 * Response wrapper around one DataMainCategory. Both accessors forward to it, get to its get and
 * getCategory to its getCategory, and each returns null instead of failing when message is null.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataCategoryList;
import com.torrilin.blackpinksongs.data.data.DataMainCategory;

import java.util.ArrayList;

public class APIMainCategory extends DAPIBase {
    public DataMainCategory message;

    public ArrayList<DataCategoryList> get() {
        if (message != null)
            return message.get();

        return null;
    }

    public ArrayList<DataCategoryList> getCategory() {
        if (message != null)
            return message.getCategory();

        return null;
    }
}
