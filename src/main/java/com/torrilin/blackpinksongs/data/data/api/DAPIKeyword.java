/*
 * Response wrapper for search keywords; get replaces a null message with an empty list kept in the
 * field, so the returned list is never null.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataSearchKeyword;

import java.util.ArrayList;
import java.util.List;

public class DAPIKeyword extends DAPIBase {
    private final static String TAG = DAPIKeyword.class.getSimpleName();
    public List<DataSearchKeyword> message;

    public List<DataSearchKeyword> get() {
        if (message == null) {
            message = new ArrayList<>();
        }
        return message;
    }
}
