/*
 * Response wrapper whose message bundles a topic and its comment list in a private inner class;
 * get returns the comments and getInfo returns the topic, or null.
 */
package com.torrilin.blackpinksongs.data.data.api;

import com.torrilin.blackpinksongs.data.data.DataRelayTalkDetail;
import com.torrilin.blackpinksongs.data.data.DataRelayTalkTopic;

import java.util.ArrayList;
import java.util.List;

public class DataApiRelayTalkDetail extends DAPIBase {
    private final static String TAG = DataApiRelayTalkDetail.class.getSimpleName();
    protected DataRelayTalkTotal message;

    public List<DataRelayTalkDetail> get() {
        // Without a message, a new empty list is returned each time and not kept, so items added
        // to it are lost.
        if(message == null)
            return new ArrayList<>();

        return message.getComment();
    }

    public DataRelayTalkTopic getInfo() {
        if(message == null)
            return null;

        return message.talk;
    }

    private class DataRelayTalkTotal {
        public DataRelayTalkTopic talk;
        public List<DataRelayTalkDetail> comment;

        public List<DataRelayTalkDetail> getComment() {
            // Creates and keeps the list on first use, so once message exists, get returns one
            // shared list.
            if(comment == null)
                comment = new ArrayList<>();

            return comment;
        }
    }
}
