/*
 * Response wrapper exposing a DataPostingTag list only through its public field, which may be
 * null.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataPostingTag;

import java.util.List;

public class DAPIPostingTag extends DAPIBase{
    private final static String TAG = DAPIPostingTag.class.getSimpleName();
    public List<DataPostingTag> message;
}
