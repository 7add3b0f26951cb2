/*
 * A lazily created singleton opens the database at GlobalApplication.databasePath read-write once
 * and runs every query on that one connection. Single-id lookups go through queryId. Term and
 * quote lists go through queryTerms, which builds the SQL from a where clause with bound
 * arguments, an optional order and an optional limit, and maps each row to a TermItem. queryByIds
 * runs one such query per id to keep the caller's order; getGridItems maps id and word pairs to
 * GridItems.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.seltavik.ld.dict.archit.GlobalApplication;

import model.GridItem;
import model.TermItem;

import java.util.ArrayList;

/**
 * Singleton reader of the words table in the app's database (GlobalApplication.databasePath):
 * terms with meaning and free flag, quotes with author, category and sub-category, data sets, and
 * the old word id a row replaces after a content update.
 */
public class WordRepository {

    private static WordRepository instance = null;
    /**
     * One connection for the life of the process; nothing here closes it.
     */
    private SQLiteDatabase database;

    private final String wordsTable = "words";
    /**
     * queryTerms reads columns by index in this order: 0 id, 1 word, 2 meaning, 3 free_flag, 4
     * quote, 5 author; the TermItem constructor arguments follow it.
     */
    private final String termColumns = "id, word, meaning, free_flag, quote, author";

    private WordRepository() {
        // databasePath must be set before the first getInstance. If opening throws, the exception
        // reaches the caller and no instance is kept, so the next call tries again.
        database = SQLiteDatabase.openDatabase(GlobalApplication.databasePath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public static synchronized WordRepository getInstance() {
        if (instance == null) {
            instance = new WordRepository();
        }
        return instance;
    }

    /**
     * The term text of the word, or null when there is no such word.
     */
    public String getWord(int wordId) {
        String word = null;
        // The id is a bound argument. moveToFirst is false when there is no row, which leaves word
        // null.
        Cursor cursor = database.rawQuery("select word from " + wordsTable + " where id = ?",
                new String[]{ String.valueOf(wordId) });
        if (cursor.moveToFirst()) {
            word = cursor.getString(0);
        }
        cursor.close();
        return word;
    }

    /**
     * The id of the word that replaces oldWordId (its old_word_id is oldWordId), 0 when none.
     */
    public int getReplacementWordId(int oldWordId) {
        // With several matching rows, the first row returned wins.
        return queryId("select id from " + wordsTable + " where old_word_id = ?", oldWordId);
    }

    /**
     * oldWordId itself while that word still exists, 0 when it is gone.
     */
    public int getFallbackWordId(int oldWordId) {
        return queryId("select id from " + wordsTable + " where id = ?", oldWordId);
    }

    public void markWordUpdated(int wordId) {
        ContentValues values = new ContentValues();
        values.put("updated", 1);
        // Sets updated to 1 on that row; an unknown id matches no row and raises nothing.
        database.update(wordsTable, values, "id = ?", new String[]{ String.valueOf(wordId) });
    }

    /**
     * The terms of the given ids, in the order of the ids; ids without a word are left out.
     */
    public ArrayList getTermsByIds(ArrayList wordIds) {
        return queryByIds(wordIds, "");
    }

    /**
     * The quotes of the given ids, in the order of the ids; ids without a quote are left out.
     */
    public ArrayList getQuotesByIds(ArrayList<Integer> wordIds) {
        return queryByIds(wordIds, " and quote is not null");
    }

    /**
     * Terms whose word starts with the query, alphabetically, at most limit of them.
     */
    public ArrayList searchTerms(String query, int limit) {
        // The query is bound with a trailing %, e.g. 'ab' becomes 'ab%'. SQLite LIKE ignores ASCII
        // case by default, and % or _ in the query act as wildcards.
        return queryTerms("word like ?", new String[]{ query + "%" }, "word collate nocase", limit);
    }

    /**
     * Like searchTerms, keeping only the terms whose food_pref shares a bit with foodPreference.
     */
    public ArrayList searchTermsByFoodPreference(String query, int foodPreference, int limit) {
        // A row is kept when food_pref and the mask share a bit. For example, food_pref 6 (110)
        // with mask 2 (010) gives 2, so the row is kept; with mask 1 it gives 0, so the row is
        // dropped. The mask is bound as text, and SQLite casts it to an integer for &.
        return queryTerms("word like ? and (food_pref & ?) != 0",
                new String[]{ query + "%", String.valueOf(foodPreference) }, "word collate nocase", limit);
    }

    /**
     * True when any quote has a category.
     */
    public boolean hasCategories() {
        Cursor cursor = database.rawQuery("select id from " + wordsTable
                + " where quote is not null and category is not null and category != '' limit 1", null);
        // limit 1 stops at the first matching row; only whether a row exists matters.
        boolean result = cursor.getCount() > 0;
        cursor.close();
        return result;
    }

    /**
     * The category's quotes of the sub-category; with no sub-category (the drawer's Quotes entry),
     * all the category's quotes.
     */
    public ArrayList getQuotesByCategory(String categoryName, String subCategoryName) {
        if (subCategoryName == null) {
            // Ordering by id keeps the stored order, and limit 0 returns every match.
            return queryTerms("quote is not null and category = ?", new String[]{ categoryName }, "id", 0);
        }
        return queryTerms("quote is not null and category = ? and sub_category = ?",
                new String[]{ categoryName, subCategoryName }, "id", 0);
    }

    /**
     * The quotes of the sub-category; with no sub-category, every quote.
     */
    public ArrayList getQuotesBySubCategory(String subCategoryName) {
        if (subCategoryName == null) {
            return queryTerms("quote is not null", null, "id", 0);
        }
        return queryTerms("quote is not null and sub_category = ?", new String[]{ subCategoryName }, "id", 0);
    }

    /**
     * The words of the data set, alphabetically; with a search text, only those starting with it.
     */
    public ArrayList getGridItems(String dataSetName, String search) {
        ArrayList items = new ArrayList<GridItem>();
        String selection = "data_set = ?";
        String[] args = new String[]{ dataSetName };
        // A null search returns all of the data set's words. Otherwise the bound prefix adds a
        // LIKE filter, e.g. 'r' keeps words starting with r or R.
        if (search != null) {
            selection += " and word like ?";
            args = new String[]{ dataSetName, search + "%" };
        }
        // collate nocase sorts without regard to ASCII case.
        Cursor cursor = database.query(wordsTable, new String[]{ "id", "word" }, selection, args,
                null, null, "word collate nocase");
        while (cursor.moveToNext()) {
            items.add(new GridItem(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        return items;
    }

    private int queryId(String query, int wordId) {
        // Stays 0 when the query returns no row, which callers read as none.
        int id = 0;
        Cursor cursor = database.rawQuery(query, new String[]{ String.valueOf(wordId) });
        if (cursor.moveToFirst()) {
            id = cursor.getInt(0);
        }
        cursor.close();
        return id;
    }

    private ArrayList queryByIds(ArrayList wordIds, String condition) {
        ArrayList terms = new ArrayList<TermItem>();
        for (int i = 0; i < wordIds.size(); i++) {
            // One query per id keeps the caller's order and drops ids with no matching row; n ids
            // cost n queries. condition is appended to the id test, e.g. the quote filter.
            terms.addAll(queryTerms("id = ?" + condition, new String[]{ String.valueOf(wordIds.get(i)) }, null, 0));
        }
        return terms;
    }

    /**
     * limit 0 means no limit.
     */
    private ArrayList queryTerms(String selection, String[] args, String orderBy, int limit) {
        ArrayList terms = new ArrayList<TermItem>();
        // selection and orderBy are joined into the SQL text, and every caller in this class
        // passes fixed strings for them; query text only goes in through args.
        Cursor cursor = database.rawQuery("select " + termColumns + " from " + wordsTable + " where " + selection
                + (orderBy != null ? " order by " + orderBy : "")
                + (limit > 0 ? " limit " + limit : ""), args);
        while (cursor.moveToNext()) {
            terms.add(new TermItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3),
                    cursor.getString(4), cursor.getString(5)));
        }
        cursor.close();
        return terms;
    }
}
