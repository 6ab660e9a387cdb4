/*
 * Stores alarm records in a local SQLite table through an sqlbrite BriteDatabase, one row per
 * schedule index. A single instance is created on first use, and it opens the database through
 * ScheduleAlarmDbHelper. getAlarm runs its query through the base class's runTask and maps the
 * first matching row to a DSchAlarm. save reads first, inserts when no row exists, otherwise
 * updates the existing one, and returns false when the write affected no row.
 */
package com.torrilin.blackpinksongs.ui.page.schedule.alarm;

import android.content.ContentValues;
import android.database.Cursor;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import com.torrilin.blackpinksongs.app.YWS;
import com.torrilin.blackpinksongs.data.data.DSchAlarm;
import com.torrilin.blackpinksongs.db.base.BaseDao;

public class ScheduleAlarmDao extends BaseDao {

    private SqlBrite sqlBrite;
    private BriteDatabase db;


    private ScheduleAlarmDao() {
        // The logger's empty body discards every sqlbrite log message.
        sqlBrite = SqlBrite.create(new SqlBrite.Logger() {
            @Override
            public void log(String message) {
            }
        });
        // The io scheduler is the one sqlbrite uses for the query observables it creates from this
        // database.
        db = sqlBrite.wrapDatabaseHelper(new ScheduleAlarmDbHelper(YWS.getContext()), rx.schedulers.Schedulers.io());
    }


    public static ScheduleAlarmDao getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * The JVM initializes this nested class on the first getInstance call, which gives one
     * instance created lazily without explicit locking.
     */
    private static class InstanceHolder {
        private static final ScheduleAlarmDao INSTANCE = new ScheduleAlarmDao();
    }


    /**
     * Reads columns by name; the table created by ScheduleAlarmDbHelper must keep these three
     * column names.
     */
    private DSchAlarm fromCursor(Cursor cursor) {
        int scheduleIdx = cursor.getInt(cursor.getColumnIndex("C_SCHEDULE_IDX"));
        String value = cursor.getString(cursor.getColumnIndex("C_SCHEDULE_ALARM_VAL"));
        String title = cursor.getString(cursor.getColumnIndex("C_SCHEDULE_TITLE"));
        return new DSchAlarm(scheduleIdx, value, title);
    }


    public DSchAlarm getAlarm(final int scheduleIdx) {
        return runTask(new QueryTask<DSchAlarm>() {
            @Override
            public DSchAlarm execute() {
                Cursor cursor = null;
                DSchAlarm alarm = null;
                try {
                    cursor = db.query("SELECT * FROM TABLE_SCHEDULE_ALARM WHERE C_SCHEDULE_IDX = " + scheduleIdx,
                            (String[]) null);
                    // Only the first row is read; since C_SCHEDULE_IDX is UNIQUE, at most one row
                    // can match.
                    if (cursor != null && cursor.moveToNext()) {
                        alarm = fromCursor(cursor);
                    }
                    if (cursor == null) {
                        return alarm;
                    }
                } catch (Exception e) {
                    // Exceptions are swallowed. alarm stays null unless mapping had already
                    // finished, and an open cursor falls through to the close below. Any other
                    // Throwable closes the cursor and is rethrown.
                    if (cursor == null) {
                        return alarm;
                    }
                } catch (Throwable e) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    throw e;
                }
                cursor.close();
                return alarm;
            }
        });
    }


    public boolean save(DSchAlarm alarm) {
        // Checks for an existing row by schedule index to choose between insert and update.
        DSchAlarm existing = getAlarm(alarm.schedule_idx);
        boolean result = true;
        if (existing == null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("C_SCHEDULE_IDX", alarm.schedule_idx);
            contentValues.put("C_SCHEDULE_ALARM_VAL", alarm.schedule_value);
            contentValues.put("C_SCHEDULE_TITLE", alarm.title);
            // insert returns the new row id, or -1 on failure; any value of 0 or less is reported
            // as false.
            if (db.insert("TABLE_SCHEDULE_ALARM", contentValues) <= 0) {
                result = false;
            }
            return result;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("C_SCHEDULE_IDX", alarm.schedule_idx);
        contentValues.put("C_SCHEDULE_ALARM_VAL", alarm.schedule_value);
        contentValues.put("C_SCHEDULE_TITLE", alarm.title);
        StringBuilder sb = new StringBuilder();
        sb.append("C_SCHEDULE_IDX = ");
        sb.append(alarm.schedule_idx);
        // The where clause is built from the integer index with no bound arguments. update returns
        // the number of rows changed, so 0 rows gives false.
        if (db.update("TABLE_SCHEDULE_ALARM", contentValues, sb.toString(), new String[0]) <= 0) {
            result = false;
        }
        return result;
    }
}
