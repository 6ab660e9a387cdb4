package com.torrilin.blackpinksongs.data.data;

/**
 * Payload of its DAPI response. Nothing reads its fields yet, so none are declared.
 */
public class DataRelayTalkDetail {
}
