/*
 * Base of the response wrappers: it holds the response code, and isSuccess is true only for
 * exactly 200, so the unset default of 0 counts as false.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataBase;

public class DAPIBase extends DataBase {
    private final static String TAG = DAPIBase.class.getSimpleName();

    public int code() {
        return code;
    }

    public boolean isSuccess(){
        return 200 == code;
    }

    public DAPIBase() {
    }

    protected int code;
}
