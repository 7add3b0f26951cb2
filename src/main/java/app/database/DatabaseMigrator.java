/*
 * A lazily created singleton whose migrate is called on an open database and currently changes
 * nothing.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Brings an older database up to the current schema; createTables runs it after the base tables.
 */
public class DatabaseMigrator {

    private static DatabaseMigrator instance = null;

    /**
     * Synchronized so concurrent first calls share one instance.
     */
    public static synchronized DatabaseMigrator getInstance() {
        if (instance == null) {
            instance = new DatabaseMigrator();
        }
        return instance;
    }

    /**
     * The shipped schema is the only version so far, so there is nothing to change yet.
     */
    public void migrate(SQLiteDatabase database) {
    }
}
