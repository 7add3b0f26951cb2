/*
 * Gives Robolectric tests a database built the way the app builds it, plus a builder for rows of
 * the words table. LocalDataStore and WordRepository keep their handles in private fields, so the
 * helpers reach them by reflection. forgetSingletons closes those handles and nulls them; then
 * freshDatabase deletes the file, or restart keeps it, before GlobalApplication.setUpDatabase runs
 * again. db reads the store's handle the same way, and Word.put inserts through that handle, so
 * rows must be put after freshDatabase in a test.
 */
package app.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.seltavik.ld.dict.archit.GlobalApplication;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Test support: a fresh database per test through the app's own bootstrap, and words put into the
 * words table.
 * <pre>
 * &#64;Before public void setUp() { DatabaseTestSupport.freshDatabase(); }
 * DatabaseTestSupport.word(7, "Ampere").meaning("Unit of current").free().put();
 * DatabaseTestSupport.word(8, null).quote("Be bold", "Anon").category("Life", "Courage").put();
 * DatabaseTestSupport.db().rawQuery(...)   // the handle LocalDataStore uses
 * DatabaseTestSupport.restart();           // a second app start on the same file
 * </pre>
 */
public final class DatabaseTestSupport {

    private DatabaseTestSupport() {
    }

    /**
     * Closes and forgets the LocalDataStore and WordRepository singletons (they survive between
     * tests in one JVM), deletes the database file and runs GlobalApplication.setUpDatabase again,
     * as the app does at its first start. Call it in @Before.
     */
    public static void freshDatabase() {
        forgetSingletons();
        // The singletons must be forgotten first, so that no open handle still points at the file
        // being deleted.
        SQLiteDatabase.deleteDatabase(new File(GlobalApplication.databasePath));
        GlobalApplication.getInstance().setUpDatabase();
    }

    /**
     * A later start of the app: the singletons are forgotten, the file stays, the bootstrap runs.
     */
    public static void restart() {
        forgetSingletons();
        GlobalApplication.getInstance().setUpDatabase();
    }

    /**
     * The handle LocalDataStore works on, for direct checks of rows.
     */
    public static SQLiteDatabase db() {
        // Called only for its side effect; the returned store is dropped and the private static
        // field is read next.
        LocalDataStore.getInstance();
        try {
            return (SQLiteDatabase) getStatic(LocalDataStore.class, "database");
        } catch (ReflectiveOperationException e) {
            // Reflection failures become AssertionError, so callers need no throws clause and the
            // test fails at once.
            throw new AssertionError(e);
        }
    }

    /**
     * Starts a row of the words table; finish it with put().
     */
    public static Word word(int id, String word) {
        return new Word(id, word);
    }

    /** One words row under construction. */
    public static final class Word {

        /**
         * Keys are the words table's column names; columns never set are left out of the insert.
         */
        private final ContentValues values = new ContentValues();

        private Word(int id, String word) {
            values.put("id", id);
            values.put("word", word);
        }

        public Word meaning(String meaning) {
            values.put("meaning", meaning);
            return this;
        }

        /** free_flag 1: open without premium. */
        public Word free() {
            values.put("free_flag", 1);
            return this;
        }

        public Word quote(String quote, String author) {
            values.put("quote", quote);
            values.put("author", author);
            return this;
        }

        public Word category(String category, String subCategory) {
            values.put("category", category);
            values.put("sub_category", subCategory);
            return this;
        }

        /** The data set a grid shows, e.g. "People". */
        public Word dataSet(String dataSetName) {
            values.put("data_set", dataSetName);
            return this;
        }

        /** food_pref bits matched against the user's "user_pref_food". */
        public Word foodPref(int foodPref) {
            values.put("food_pref", foodPref);
            return this;
        }

        /** This word replaces the old word id after a content update. */
        public Word replaces(int oldWordId) {
            values.put("old_word_id", oldWordId);
            return this;
        }

        public void put() {
            // insertOrThrow throws SQLException instead of returning -1 when the row is refused,
            // so a bad row fails the test at the put.
            db().insertOrThrow("words", null, values);
        }
    }

    private static void forgetSingletons() {
        try {
            closeAndClear(LocalDataStore.class, "database");
            setStatic(LocalDataStore.class, "instance", null);
            setStatic(LocalDataStore.class, "databasePath", null);
            // WordRepository's handle is an instance field, so it is read from the singleton, and
            // only when one exists.
            Object repository = getStatic(WordRepository.class, "instance");
            if (repository != null) {
                Field field = WordRepository.class.getDeclaredField("database");
                field.setAccessible(true);
                ((SQLiteDatabase) field.get(repository)).close();
            }
            // With instance nulled, the next getInstance builds a new repository on the new
            // database.
            setStatic(WordRepository.class, "instance", null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void closeAndClear(Class<?> type, String name) throws ReflectiveOperationException {
        SQLiteDatabase database = (SQLiteDatabase) getStatic(type, name);
        if (database != null) {
            database.close();
        }
        setStatic(type, name, null);
    }

    private static Object getStatic(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // get(null) reads a static field; setAccessible lets it reach private ones.
        return field.get(null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
