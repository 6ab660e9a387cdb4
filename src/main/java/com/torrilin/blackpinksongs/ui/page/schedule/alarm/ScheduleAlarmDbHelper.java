package com.torrilin.blackpinksongs.ui.page.schedule.alarm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ScheduleAlarmDbHelper extends SQLiteOpenHelper {

    public ScheduleAlarmDbHelper(Context context) {
        super(context, "SCHEDULE_ALARM.DB", null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(getCreateTableSql());
    }


    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }


    @Override
    public void onOpen(SQLiteDatabase database) {
        super.onOpen(database);
        try {
            // A larger page cache, dirty reads, and no waiting for disk sync on writes, which
            // trades durability for speed. Failures are ignored so opening still succeeds.
            database.execSQL("PRAGMA cache_size = 5000");
            database.execSQL("PRAGMA read_uncommitted = true");
            database.execSQL("PRAGMA synchronous = OFF");
        } catch (Exception ignored) {
        }
    }


    public static String getCreateTableSql() {
        // UNIQUE on C_SCHEDULE_IDX allows at most one alarm row per schedule. IF NOT EXISTS makes
        // running this again harmless.
        return "CREATE TABLE IF NOT EXISTS TABLE_SCHEDULE_ALARM (" +
                String.format("%s INTEGER UNIQUE", "C_SCHEDULE_IDX") +
                String.format(", %s TEXT", "C_SCHEDULE_ALARM_VAL") +
                String.format(", %s TEXT", "C_SCHEDULE_TITLE") +
                ")";
    }
}
