/*
 * Response wrapper for DataRelayTalkTopic items; get replaces a null message with a stored empty
 * list, so it never returns null and later calls share that list.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataRelayTalkTopic;

import java.util.ArrayList;
import java.util.List;

public class DataApiRelayTalkTopic extends DAPIBase {
    private final static String TAG = DataApiRelayTalkTopic.class.getSimpleName();
    protected List<DataRelayTalkTopic> message;

    public List<DataRelayTalkTopic> get() {
        if(message == null)
            message = new ArrayList<>();

        return message;
    }
}
