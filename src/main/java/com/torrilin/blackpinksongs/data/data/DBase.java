/*
 * Base class with no usable members; its tag is private to it.
 */
package com.torrilin.blackpinksongs.data.data;

public class DBase {
    private static final String TAG = "DBase";
}
