package com.torrilin.blackpinksongs.db.base;

/**
 * Base of the app's local stores: their queries run one at a time on the calling thread.
 */
public abstract class BaseDao {

    public interface QueryTask<T> {
        T execute();
    }

    protected synchronized <T> T runTask(QueryTask<T> task) {
        return task.execute();
    }
}
