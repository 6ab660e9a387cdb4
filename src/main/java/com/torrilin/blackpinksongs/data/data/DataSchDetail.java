package com.torrilin.blackpinksongs.data.data;

/**
 * Schedule detail as DAPIScheduleDetail names it; the same payload as DSchDetail.
 */
public class DataSchDetail extends DSchDetail {
}
