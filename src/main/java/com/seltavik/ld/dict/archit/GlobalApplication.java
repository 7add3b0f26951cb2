/*
 * Runs once per process, before any screen. It stores itself for getInstance, opens the "myPref"
 * preferences, resolves the dictionary.db path and then prepares the database. The public static
 * fields are shared state that screens read and set, and setActiveScreen only records an Activity.
 */
package com.seltavik.ld.dict.archit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

import app.database.LocalDataStore;

/**
 * The application: holds the database path, the "myPref" preferences and the process-wide flags
 * that the screens read.
 */
public class GlobalApplication extends Application {

    public static String databasePath;
    public static SharedPreferences preferences;
    public static boolean isAppRunning;
    public static boolean edubankSynced;

    private static GlobalApplication instance;
    private Activity activeScreen;

    public static GlobalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set first, so anything reached from setUpDatabase can already call
        // getInstance.
        instance = this;
        preferences = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        databasePath = getDatabasePath("dictionary.db").getPath();
        setUpDatabase();
    }

    /**
     * Creates the database from the shipped schema (assets/schema.sql) when the file is missing,
     * then the tables that LocalDataStore makes itself. An existing file keeps its data.
     */
    public void setUpDatabase() {
        File file = new File(databasePath);
        if (!file.exists()) {
            // The databases folder may not exist yet on a fresh install, so it is created before
            // the database is opened.
            file.getParentFile().mkdirs();
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
            // The schema is split on ';' and each piece is trimmed. Blank pieces, such as the text
            // after the final semicolon, are skipped instead of being run.
            try (Scanner schema = new Scanner(getAssets().open("schema.sql"), "UTF-8").useDelimiter(";")) {
                while (schema.hasNext()) {
                    String statement = schema.next().trim();
                    if (statement.length() > 0) database.execSQL(statement);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            database.close();
        }
        // Runs on every start, whether the file existed already or was just created.
        LocalDataStore.getInstance().createTables();
    }

    public void setActiveScreen(Activity activity) {
        activeScreen = activity;
    }
}
