/*
 * Serializable base that gives its subclasses a readable eventBusIdx field.
 */
package com.torrilin.blackpinksongs.data.data;

import java.io.Serializable;

public class DataBase implements Serializable {
    protected int eventBusIdx;

    public int getEventBusIdx() {
        return eventBusIdx;
    }
}
