/*
 * Keeps one shared SQLite handle and runs hand-built SQL over it for word categories, quiz scores,
 * news and PR items, cross-promoted apps, purchases and queued contributions. getInstance opens
 * the file once and stores the handle in a static field that every method below reads, so
 * getInstance must run before any other call. createTables then builds or rebuilds the schema that
 * the cross-app, contribution, in-app and is_sync helpers rely on. Most reads run one query, walk
 * the cursor from first row to after-last into a list or a single value, and close it.
 * syncCategoryWords chains several of these to remap or drop category words and remove emptied
 * categories.
 */
package app.database;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.seltavik.ld.dict.archit.GlobalApplication;

import model.CategoryGroup;
import model.CategoryWords;
import model.Contribution;
import model.CrossApp;
import model.CrossAppUsed;
import model.InstaNews;
import model.PrData;
import model.ScoreCard;
import model.TermItem;

import java.util.ArrayList;
import java.util.List;

import billing.InAppPurchase;

/**
 * Singleton data-access object for the app's SQLite database.
 *
 * Wraps raw SQL for the Category, CatWords, InstaNews, PRData, ScoreCard, cross-promotion,
 * in-app purchase and contribution tables. The database is opened from GlobalApplication.databasePath.
 */
public class LocalDataStore {

    /**
     * Created lazily by getInstance and never reset, even when opening the database fails.
     */
    private static LocalDataStore instance = null;
    private static String databasePath = null;
    /**
     * One static handle shared by every instance, including any made through the public
     * constructor; it stays null until openDatabase gets past its first open.
     */
    private static SQLiteDatabase database = null;

    private final String stockTable = "StockData";

    private final String categoryTable = "Category";
    private final String catWordsTable = "CatWords";
    private final String catIdColumn = "cat_id";
    private final String catNameColumn = "cat_name";
    private final String catDescColumn = "cat_desc";
    /**
     * insertCategory sets this to 1, and syncCategoryWords deletes an empty category only when
     * this value is 1.
     */
    private final String catRemovedColumn = "cat_removed";
    private final String catStatusColumn = "cat_status";
    private final String wordIdColumn = "word_id";
    /**
     * Column added to CatWords by addIsSyncColumn: 1 when the row was stored or marked while a
     * user was signed in, 0 otherwise, and 0 for rows older than the column.
     */
    private final String isSyncColumn = "is_sync";
    /**
     * Same name as catIdColumn; used where the cat_id column of CatWords is meant rather than that
     * of Category.
     */
    private final String catIdKeyColumn = "cat_id";

    private final String contributeTable = "contribute";

    private final String contributionTable = "contribution";

    private final String wordColumn = "word";
    private final String meaningColumn = "meaning";

    /**
     * createTables rebuilds this table with columns in the order id, quizDate, first, second and
     * third attempt, wrongAttempt, rightAttempt, totalQues, weight, percentage, quizType, growth,
     * positiveGrowth, status; getRecentScores reads them by those positions.
     */
    private final String scoreCardTable = "ScoreCard";
    private final String quizDateColumn = "quizDate";
    private final String rightAttemptColumn = "rightAttempt";
    private final String totalQuesColumn = "totalQues";
    private final String firstAttemptColumn = "firstAttempt";
    private final String secondAttemptColumn = "secondAttempt";
    private final String thirdAttemptColumn = "thirdAttempt";
    private final String wrongAttemptColumn = "wrongAttempt";
    private final String weightColumn = "weight";
    private final String quizTypeColumn = "quizType";
    private final String statusColumn = "status";
    private final String percentageColumn = "percentage";


    private final String instaNewsTable = "InstaNews";
    private final String instaNewsImagesTable = "InstaNews_Images";
    private final String instaNewsVideosTable = "InstaNews_Videos";

    private final String prDataTable = "PRData";

    private final String crossPromotionTable = "cross_promotion";
    /**
     * Its layout is set by createCrossAppTables, and queryCrossApps reads its columns by position
     * in that order.
     */
    private final String crossAppTable = "cross_app";
    private final String crossAppUsedTable = "cross_app_used";

    private final String currencyConversionTable = "currency_conversion";

    /**
     * Does not open anything; the database handle is static and is opened only through
     * getInstance.
     */
    public LocalDataStore(){}


    /**
     * Builds CrossApp objects from a select * over cross_app using fixed positions of the
     * createCrossAppTables layout: 0 appId, 1 appName, 6 appStoreUrl, 8 isFeatured, 10 isMoreGames
     * read as a flag, 14 playStoreLogoUrl, 15 isAppStatus read as a flag. Any exception is printed
     * and the list built so far is returned.
     */
    private ArrayList queryCrossApps(String query) {
        ArrayList crossApps = new ArrayList<CrossApp>();
        CrossApp crossApp = null;
        try{
            Cursor cursor = database.rawQuery(query, null);
            // Active featured apps first, then all the others
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Example: isAppStatus 1 with isFeatured 1 is added in this pass; isAppStatus 1
                // with isFeatured 0 waits for the second pass.
                if(cursor.getInt(15)>0 && cursor.getInt(8)>0) {
                    crossApp = new CrossApp(cursor.getInt(0), cursor.getString(1),
                            cursor.getString(6), cursor.getInt(10) > 0, cursor.getString(14),
                            cursor.getInt(15)>0);
                    crossApps.add(crossApp);
                }
                cursor.moveToNext();
            }
            // Rewinds the same cursor; the condition below is the exact negation of the first one,
            // so each row is added exactly once, and each group keeps the query's row order.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                if(cursor.getInt(15)<=0 || cursor.getInt(8)<=0) {
                    crossApp = new CrossApp(cursor.getInt(0), cursor.getString(1),
                            cursor.getString(6), cursor.getInt(10) > 0, cursor.getString(14),
                            cursor.getInt(15)>0);
                    crossApps.add(crossApp);
                }
                cursor.moveToNext();
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return crossApps;
    }


    /**
     * Synchronized, so concurrent first calls create one instance and open the file once. instance
     * is assigned before openDatabase runs, so if the open throws an SQLException it is printed
     * and later calls return the same instance without trying to open again.
     */
    public static synchronized LocalDataStore getInstance(){
        if (instance == null) {
            instance = new LocalDataStore();
            try{
                openDatabase();
            }catch (SQLException sqle){
                sqle.printStackTrace();
            }
        }
        return instance;
    }


    /**
     * The first open uses OPEN_READWRITE, which does not create a file, so a missing file throws
     * here before anything is created. That handle is closed and the file is reopened with
     * openOrCreateDatabase, whose handle is kept. Write-ahead logging is turned off on both
     * handles, so the connection uses SQLite's rollback journal.
     */
    private static void openDatabase() {
        databasePath = GlobalApplication.databasePath;

        database = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE);
        database.disableWriteAheadLogging();
        database.close();

        database = SQLiteDatabase.openOrCreateDatabase(databasePath, null);
        database.disableWriteAheadLogging();
    }

    /**
     * Renames every InstaNews row whose newsName equals previousName. Single quotes are doubled so
     * a name like Day's news becomes the literal 'Day''s news' inside the where clause.
     */
    public void updateInstaNewsName(String previousName,String newName){
        ContentValues values = new ContentValues();
        values.put("newsName", newName);
        database.update(instaNewsTable,
                values, "newsName" + " = '" + String.valueOf(previousName).replace("'","''")+"'",
                null);
    }

    /**
     * Matches on cat_id only; an unknown id updates no rows and raises nothing.
     */
    public void updateCategoryName(int categoryId, String categoryName){
        ContentValues values = new ContentValues();
        values.put("cat_name", categoryName);
        database.update(categoryTable,
                values, catIdColumn + " = " + categoryId,
                null);
    }

    /**
     * Same quoting as updateInstaNewsName, applied to the prname column of PRData; every row with
     * the old name is renamed.
     */
    public void updatePrName(String previousName,String newName){
        ContentValues values = new ContentValues();
        values.put("prname", newName);
        database.update(prDataTable,
                values,  "prname" + " = '" + String.valueOf(previousName).replace("'","''")+"'",
                null);
    }

    /**
     * Returns the newsName of every InstaNews row in table order; an empty table leaves the cursor
     * after last at once and yields an empty list.
     */
    public ArrayList getInstaNewsNames(){
        ArrayList instaNewsNames = new ArrayList();
        String query = "select "+instaNewsTable+".newsName from "+instaNewsTable;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            instaNewsNames.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return instaNewsNames;
    }

    /**
     * Same walk as getInstaNewsNames, over the prname column of PRData.
     */
    public ArrayList getPrNames(){
        ArrayList prNames = new ArrayList();
        String query = "select "+prDataTable+".prname from "+prDataTable;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            prNames.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return prNames;
    }

    /**
     * Only cross_app rows with isMoreGames set; the text '1' still matches the stored integer 1
     * because the column has integer affinity.
     */
    public ArrayList getMoreGamesApps(){
        return queryCrossApps("select * from "+ crossAppTable +" where isMoreGames = '1'");
    }

    /**
     * Reads cross_app_used in its createCrossAppTables column order: appId, appName, appStoreUrl.
     * Errors, such as the table not existing yet, are printed and give the list built so far.
     */
    public ArrayList getCrossAppsUsed(){
        ArrayList<CrossAppUsed> crossAppsUsed = new ArrayList<CrossAppUsed>();
        CrossAppUsed crossAppUsed = null;
        String queryString = "select * from "+crossAppUsedTable;
        try{
            Cursor cursor = database.rawQuery(queryString, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                crossAppUsed = new CrossAppUsed(cursor.getInt(0),cursor.getString(1),
                        cursor.getString(2));
                crossAppsUsed.add(crossAppUsed);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e){
            e.printStackTrace();
        }
        return crossAppsUsed;
    }

    /**
     * Each word id found in any category appears once, even when several categories hold it.
     */
    public ArrayList getDistinctWordIds() {
        ArrayList wordIds = new ArrayList();
        String query = "SELECT distinct " + wordIdColumn + " FROM " + catWordsTable;
        try {
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                wordIds.add(cursor.getInt(0));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wordIds;
    }

    /**
     * Every category with cat_status 1, newest cat_id first, also those left without words, so
     * syncCategoryWords can remove them. Each category runs its own CatWords query.
     */
    public ArrayList getActiveCategories() {
        ArrayList categoryWords = new ArrayList<CategoryWords>();
        String query3 = "SELECT * FROM " + categoryTable + " where [" + this.catStatusColumn + "]=1  ORDER BY " + this.catIdColumn + " DESC";

        CategoryWords catWords = null;
        Cursor cursor3 = database.rawQuery(query3, null);
        cursor3.moveToFirst();
        while (!cursor3.isAfterLast()) {
            // Fetched before the CategoryWords object is built; each call runs one CatWords query
            // plus one WordRepository lookup per word, so cost grows with categories times words.
            ArrayList words = getWordsForCategory(cursor3.getInt(0));
                catWords = new CategoryWords(cursor3.getInt(0), cursor3.getString(1),
                        cursor3.getString(2), cursor3.getInt(3));
                catWords.setWords(words);
                categoryWords.add(catWords);
            cursor3.moveToNext();
        }
        cursor3.close();
        return categoryWords;
    }

    /**
     * Returns 1 when no row has that name and the id of the last matching row when several do;
     * apostrophes are doubled as in updateInstaNewsName. newsName must not be null, since replace
     * is called on it.
     */
    public int getInstaNewsId(String newsName){
        int id = 1;
        newsName = newsName.replace("'","''");
        String query = "Select id from ["+instaNewsTable+"] where ["+"newsName"+"]='"+newsName+"'" ;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            id = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        return id;
    }

    /**
     * Looks up the imageUrl column by name rather than position; rows come back in table order,
     * and an unknown newsId gives an empty list.
     */
    public ArrayList getInstaNewsImages(int newsId) {
        ArrayList images = new ArrayList();
        String query = "select * from ["+instaNewsImagesTable+"] where "+"instaNewsId"+"="+newsId;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            images.add(cursor.getString(cursor.getColumnIndex("imageUrl")));
            cursor.moveToNext();
        }
        cursor.close();
        return images;
    }

        /**
         * Maps positions 0 to 4 into InstaNews; returns null when no row has that id.
         */
        public InstaNews getInstaNews(int newsId){
        InstaNews instaNews = null;
        String query = "select * from ["+instaNewsTable+"] where id = "+newsId;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            instaNews = new InstaNews(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4));
            cursor.moveToNext();
        }
        cursor.close();
        return instaNews;
    }

    /**
     * Same as getInstaNewsImages, reading the videoUrl column of InstaNews_Videos.
     */
    public ArrayList getInstaNewsVideos(int newsId) {
        ArrayList videos = new ArrayList();
        String query = "select * from [" + instaNewsVideosTable + "] where " + "instaNewsId" + "=" + newsId;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            videos.add(cursor.getString(cursor.getColumnIndex("videoUrl")));
            cursor.moveToNext();
        }
        cursor.close();
        return videos;    }

    /**
     * On an empty table max(cat_id)+1 is NULL, which getInt reads as 0, so the result falls back
     * to 1. Example: ids 3, 7 and 12 give 13. insertCategory uses this as the new id, and
     * insertCatWords subtracts one to reach the latest category.
     */
    public int getNextCategoryId() {
        int id = -1;
        String query = "select max(" + catIdColumn + ") + 1 as newId from " + categoryTable;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            id = cursor.getInt(cursor.getColumnIndex("newId"));
            cursor.moveToNext();
        }
        cursor.close();
        return id > 0 ? id : 1;
    }

    /**
     * Word ids with is_sync 0 in any category, each listed once. If the is_sync column is missing
     * the query throws, the exception is printed and an empty list is returned.
     */
    public ArrayList getUnsyncedWordIds() {
        ArrayList wordIds = new ArrayList();
        String query = "SELECT distinct " + wordIdColumn + " FROM " + catWordsTable + " where " + isSyncColumn + " = 0 ";
        try {
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                wordIds.add(cursor.getInt(0));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wordIds;
    }

    /**
     * Maps the first seven columns of PRData by position; returns null when no row has that id.
     */
    public PrData getPrData(int prId){
        PrData prData = null;
        String query = "Select * from ["+prDataTable+"] where ["+"id"+"]="+prId ;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            prData = new PrData(cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(6));
            cursor.moveToNext();
        }
        cursor.close();
        return prData;
    }

    /**
     * Same rules as getInstaNewsId: 1 when nothing matches, the last match otherwise, apostrophes
     * doubled, and prName must not be null.
     */
    public int getPrId(String prName){
        int id = 1;
        prName = prName.replace("'","''");
        String query = "Select id from ["+prDataTable+"] where ["+"prname"+"]='"+prName+"'" ;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            id = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        return id;
    }

    /**
     * Returns every row of firebase_contribution whatever its status, read as c_id, entity_id,
     * category, post_details, timestamp, table_name. Rows leave this list only through
     * deleteContribution. A missing table throws an SQLException inside the try, which is printed,
     * and an empty list is returned.
     */
    public List<Contribution> getPendingContributions() {
        List<Contribution> contributions = new ArrayList<Contribution>();
        try {
            String query = "select c_id, entity_id, category, post_details, timestamp, table_name from " +
                    "firebase_contribution";
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Contribution contribution = new Contribution(cursor.getInt(0),
                        cursor.getInt(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5));
                contributions.add(contribution);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        System.out.println("Contribute FireStore : contribution in get pending" + contributions.size());
        return contributions;
    }

    /**
     * nameToShow of QuizType rows whose status is 1. createTables drops and recreates QuizType, so
     * only rows added since then are seen.
     */
    public ArrayList getQuizTypeNames(){
        ArrayList quizTypeNames = new ArrayList();
        String query = "SELECT nameToShow FROM ["+"QuizType"+"] where ["+"status"+"]=1" ;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            quizTypeNames.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return quizTypeNames;
    }

    /**
     * LIKE without wildcards acts in SQLite as a case-insensitive equality for ASCII, so a
     * description of quotes also matches. Returns 0 when nothing matches and the last match's id
     * when several do.
     */
    public int getQuotesCategoryId(){
        int categoryId=0;
        String query = "select " + catIdColumn + " from " + categoryTable + " where " + catDescColumn + " like 'Quotes'";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            categoryId = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        return categoryId;
    }

    /**
     * The inner query takes the five highest ids for the quiz type, newest first, and the outer
     * one reorders them oldest first. Example: ids 3 to 9 return 5, 6, 7, 8, 9 in that order; with
     * fewer than five rows all of them are returned.
     */
    public ArrayList getRecentScores(int quizType){
        ArrayList scoreCards = new ArrayList<ScoreCard>();
        String query="SELECT * from (SELECT * from "+scoreCardTable+" Where "+ quizTypeColumn +"="+quizType+" ORDER BY ["+"id"+"] DESC LIMIT 5) ORDER BY ["+"id"+"] ASC";
        ScoreCard scoreCard=null;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Positions follow the ScoreCard layout in createTables up to positiveGrowth at 12;
            // status at 13 is not read.
            scoreCard = new ScoreCard(cursor.getInt(0),cursor.getString(1),cursor.getInt(2),cursor.getInt(3),cursor.getInt(4),cursor.getInt(5),cursor.getInt(6),cursor.getInt(7),cursor.getDouble(8),cursor.getDouble(9),cursor.getInt(10),cursor.getString(11),cursor.getInt(12));
            scoreCards.add(scoreCard);
            cursor.moveToNext();
        }
        cursor.close();
        return scoreCards;
    }

    /**
     * Distinct cat_name values of CategorySelected, as written by saveSelectedCategories; no ORDER
     * BY is given, so the order is whatever SQLite returns.
     */
    public ArrayList getSelectedCategoryNames(){
        ArrayList selectedCategoryNames = new ArrayList();
        String query = "SELECT DISTINCT [cat_name] from [CategorySelected]" ;
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            selectedCategoryNames.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return selectedCategoryNames;
    }

    /**
     * The active categories that have words, in the order of getActiveCategories, as CategoryGroup
     * objects.
     */
    public ArrayList getCategoriesWithWords() {
        ArrayList categories = new ArrayList<CategoryGroup>();
        String query3 = "SELECT * FROM " + categoryTable + " where [" + this.catStatusColumn + "]=1  ORDER BY " + this.catIdColumn + " DESC";

        CategoryGroup catGroup = null;
        Cursor cursor3 = database.rawQuery(query3, null);
        cursor3.moveToFirst();
        while (!cursor3.isAfterLast()) {
            ArrayList words = getWordsForCategory(cursor3.getInt(0));
            // The CatWords query and word lookups still run for categories that end up skipped
            // here.
            if (words.size() > 0){
                catGroup = new CategoryGroup(cursor3.getInt(0), cursor3.getString(1), cursor3.getInt(3));
                catGroup.setItems(words);
                categories.add(catGroup);
            }
            cursor3.moveToNext();
        }
        cursor3.close();
        return categories;
    }

    /**
     * Same LIKE lookup as getQuotesCategoryId, against a Timeline description; 0 when absent.
     */
    public int getTimelineCategoryId(){
        int timelineCatId=0;
        String query = "select " + catIdColumn + " from " + categoryTable + " where " + catDescColumn + " like 'Timeline'";
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            timelineCatId = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        return timelineCatId;
    }

    /**
     * Drops cross_app on every call, so its rows are lost and the table comes back empty; when it
     * does not exist the DROP throws and is printed. cross_app_used and firebase_contribution are
     * only created when missing, so their rows survive. Each statement has its own try, so one
     * failure does not stop the next.
     */
    public void createCrossAppTables(){
        try{
            database.execSQL("DROP TABLE cross_app");
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            String query =
                    "CREATE TABLE IF NOT EXISTS "+crossAppTable+" ("+
                            " `appId` INTEGER NOT NULL,"+
                            " `appName` TEXT,"+
                            " `appLogoUrl` TEXT,"+
                            " `factfileUrl` TEXT,"+
                            " `featuredUrl` TEXT,"+
                            " `flyerUrl` TEXT,"+
                            " `appStoreUrl` TEXT,"+
                            " `isFactfile` INTEGER NOT NULL,"+
                            " `isFeatured` INTEGER NOT NULL,"+
                            " `isFlyer` INTEGER NOT NULL,"+
                            " `isMoreGames` INTEGER NOT NULL,"+
                            " `factfileInverval` INTEGER NOT NULL,"+
                            " `featuredInterval` INTEGER NOT NULL,"+
                            " `flyerInterval` INTEGER NOT NULL,"+
                            " `playStoreLogoUrl` TEXT,"+
                            " `isAppStatus` INTEGER NOT NULL,"+
                            " PRIMARY KEY(`appId`))";
            database.execSQL(query);
        }catch (SQLException sqle){
            sqle.printStackTrace();
        }

        try{
            String query="CREATE TABLE IF NOT EXISTS "+crossAppUsedTable+" ( `appId` INTEGER NOT NULL, `appName` TEXT, `appStoreUrl` TEXT, PRIMARY KEY(`appId`))";
            database.execSQL(query);
        }catch (SQLException sqle){
            sqle.printStackTrace();
        }
        try{
            // insertContribution writes status 0 on new rows; getPendingContributions does not
            // read this column.
            String query =
                    "CREATE TABLE IF NOT EXISTS `firebase_contribution` ( " +
                            "`c_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                            "`entity_id` INTEGER NOT NULL, " +
                            "`category` varchar(255), " +
                            "`imagePath` VARCHAR(255), " +
                            "`videoPath` VARCHAR(255), " +
                            "`audioPath` VARCHAR(255), " +
                            "`post_details` VARCHAR(255), " +
                            "`timestamp` VARCHAR(255), " +
                            "`table_name` VARCHAR(255), " +
                            "`status` INTEGER)";
            database.execSQL(query);
        }catch (SQLException sqle){
            sqle.printStackTrace();
        }
    }

    /**
     * Replaces the whole of CategorySelected with the given names. Each name, cast to String and
     * with apostrophes doubled, becomes a one-value select joined by UNION SELECT; example: A and
     * B give insert into CategorySelected(cat_name) select ('A') UNION SELECT('B'), and UNION
     * drops repeated names. The list must hold at least one name: with none, the delete has
     * already run and the bare select makes execSQL throw.
     */
    public void saveSelectedCategories(ArrayList catNames){
        StringBuilder selectedCategories = new StringBuilder();
        String query = "delete  from ["+"CategorySelected"+"]" ;
        database.execSQL(query);
        for(int i=0;i<catNames.size();i++){
            String catName = String.valueOf((String)catNames.get(i)).replace("'","''");
            if(i==catNames.size()-1){
                selectedCategories.append("(").
                        append("'").append(catName).append("')");
            }
            else {
                selectedCategories.append("(").
                        append("'").append(catName).append("') UNION SELECT");
            }
        }
        String query2="insert into "+"CategorySelected"+"("+"cat_name"+") select "+selectedCategories;
        database.execSQL(query2);
    }

    /**
     * New categories get cat_removed 1, so syncCategoryWords may delete them once empty, and
     * cat_status 1, so getActiveCategories lists them. SQLiteDatabase.insert reports a rejected
     * row by returning -1, which is not checked here.
     */
    public void insertCategory(String catName, String catDesc) {
        ContentValues values = new ContentValues();
        values.put(this.catIdColumn, getNextCategoryId());
        values.put(catNameColumn, catName);
        values.put(catDescColumn, catDesc);
        values.put(catRemovedColumn, 1);
        values.put(catStatusColumn, 1);
        try {
            database.insert(categoryTable, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * appId is the primary key, so a second app with the same id is rejected;
     * SQLiteDatabase.insert reports that by returning -1 rather than throwing, so the catch does
     * not see it. The backtick-quoted keys must match the column names exactly as
     * createCrossAppTables creates them, including factfileInverval.
     */
    public void insertCrossApp(CrossApp crossApp){
        System.out.println("appId :- "+crossApp.getAppId());
        ContentValues values = new ContentValues();
        values.put("`appId`", crossApp.getAppId());
        values.put("`appName`", crossApp.getAppName());
        values.put("`appLogoUrl`", crossApp.getAppLogoUrl());
        values.put("`factfileUrl`", crossApp.getFactfileUrl());
        values.put("`featuredUrl`", crossApp.getFeaturedUrl());
        values.put("`flyerUrl`", crossApp.getFlyerUrl());
        values.put("`appStoreUrl`", crossApp.getAppStoreUrl());
        values.put("`isFactfile`", crossApp.isFactfile());
        values.put("`isFeatured`", crossApp.isFeatured());
        values.put("`isFlyer`", crossApp.isFlyer());
        values.put("`isMoreGames`", crossApp.isMoreGames());
        values.put("`factfileInverval`", crossApp.getFactfileInterval());
        values.put("`featuredInterval`", crossApp.getFeaturedInterval());
        values.put("`flyerInterval`", crossApp.getFlyerInterval());
        values.put("`playStoreLogoUrl`", crossApp.getPlayStoreLogoUrl());
        values.put("`isAppStatus`", crossApp.isAppStatus());

        try {
            System.out.println("insert in cross App");
            database.insert(crossAppTable, null, values);
        } catch (Exception e) {
            System.out.println("insert in cross App "+e);
            e.printStackTrace();
        }
    }

    /**
     * growth and positiveGrowth exist only in the ScoreCard layout built by createTables;
     * insertScoreCard leaves them null until this runs for that id.
     */
    public void updateScoreGrowth(int scoreId,String growth,int growthPositive){
        ContentValues values = new ContentValues();
        values.put("growth", growth);
        values.put("positiveGrowth", growthPositive);
        database.update(scoreCardTable,
                values, "id"+" = "+scoreId,
                null);
    }

    /**
     * Column names are single-quoted to match the createInAppDetailTable schema, and the
     * auto-renew flag is stored as 1 or 0. A rejected row makes insert return -1 without throwing;
     * other errors are printed.
     */
    public void insertInAppDetail(InAppPurchase inAppPurchase) {
        ContentValues values = new ContentValues();
        values.put("'order_id'", inAppPurchase.getOrderId());
        values.put("'purchase_token'", inAppPurchase.getPurchaseToken());
        values.put("'product_id'", inAppPurchase.getProductId());
        values.put("'purchase_time'", inAppPurchase.getPurchaseTime());
        values.put("'expire_time'", inAppPurchase.getExpireTime());
        values.put("'is_auto_renewing'", inAppPurchase.isAutoRenewing()?1:0);
        try {
            database.insert("`inapp_detail`", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks sqlite_master first, so an existing table and its purchase rows are kept; the IF NOT
     * EXISTS clause covers the same case again.
     */
    public void createInAppDetailTable(){

        if (!tableExists("inapp_detail")) {
            System.out.println("inapp_detail : inapp_detail detail table is not exist");
            try {
                String tableSql = "CREATE TABLE IF NOT EXISTS 'inapp_detail' ("
                        + "'order_id' STRING NOT NULL,"
                        + "'purchase_token' STRING NOT NULL,"
                        + "'product_id' STRING,"
                        + "'purchase_time' STRING NOT NULL,"
                        + "'expire_time' STRING NOT NULL,"
                        + "'is_auto_renewing' INTEGER NOT NULL)";
                database.execSQL(tableSql);
            } catch (SQLException e) {
                e.printStackTrace();
                System.out.println("inapp_detail : create inapp_detail detail table get SQLException:- "+e);
            }catch (Exception e){
                System.out.println("inapp_detail : create inapp_detail detail table get Exception:- "+e);
            }

        }else {
            System.out.println("inapp_detail : inapp_detail detail table is  exist");
        }
    }

    /**
     * Adds one image row tied to newsId; deleteInstaNewsImage removes it by the same pair, and
     * deleteInstaNews by the id alone.
     */
    public void insertInstaNewsImage(String image,int newsId){
        ContentValues values = new ContentValues();
        values.put("imageUrl", image.toString());
        values.put("instaNewsId", newsId);
        database.insert(instaNewsImagesTable, null, values);
    }

    /**
     * Writes a new row with status 1 and lets AUTOINCREMENT assign the id; getRecentScores and
     * trimScoreCard treat a larger id as a newer score.
     */
    public void insertScoreCard(String quizDate, int firstAttempt, int secondAttempt, int thirdAttempt, int wrongAttempt, int rightAttempt,int totalQuestions, double weight, double percentage,int quizType){
        ContentValues values = new ContentValues();
        values.put(quizDateColumn, quizDate);
        values.put(firstAttemptColumn, firstAttempt);
        values.put(secondAttemptColumn, secondAttempt);
        values.put(thirdAttemptColumn, thirdAttempt);
        values.put(wrongAttemptColumn, wrongAttempt);
        values.put(rightAttemptColumn, rightAttempt);
        values.put(totalQuesColumn, totalQuestions);
        values.put(weightColumn, weight);
        values.put(percentageColumn, percentage);
        values.put(quizTypeColumn, quizType);
        values.put(statusColumn, 1);

        database.insert(scoreCardTable, null, values);
    }

    /**
     * Adds a row with status 0 and returns true whatever the insert's outcome; the new id can be
     * found by name through getInstaNewsId.
     */
    public boolean insertInstaNews(String newsName, String date){
        ContentValues values = new ContentValues();
        values.put("newsName", newsName);
        values.put("date", date);
        values.put("status", 0);

        database.insert(instaNewsTable, null, values);

        return true;
    }

    /**
     * Alters the table only when hasColumn reports the column missing, so repeated calls do
     * nothing. The default 0 marks every existing row as unsynced, so getUnsyncedWordIds returns
     * all of them once the column is added.
     */
    public void addIsSyncColumn() {
        if (!hasColumn(catWordsTable, isSyncColumn)) {
            try {
                database.execSQL("alter table " + catWordsTable + " add column " +
                        isSyncColumn + " int(1) default 0");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as insertInstaNewsImage, for the videoUrl column of InstaNews_Videos.
     */
    public void insertInstaNewsVideo(String video,int newsId){
        ContentValues values = new ContentValues();
        values.put("videoUrl", video.toString());
        values.put("instaNewsId", newsId);
        database.insert(instaNewsVideosTable, null, values);
    }

    /**
     * Adds each word id to the category with the highest cat_id, taken as getNextCategoryId minus
     * one, which is the one insertCategory added last. Example: max cat_id 7 and ids 10, 11 build
     * (7,10) , (7,11) , and is_sync is left at its default. wordIds must not be empty:
     * lastIndexOf(",") would then be -1 and delete would throw.
     */
    public void insertCatWords(ArrayList wordIds){
        StringBuilder catWordIds = new StringBuilder();
        int categoryId=getNextCategoryId()-1;
        for(int i=0;i<wordIds.size();i++){
            catWordIds.append("(").append(categoryId).append(",").append(wordIds.get(i)).append(") , ");
        }
        // Drop the trailing ", "
        catWordIds.delete(catWordIds.lastIndexOf(","),catWordIds.lastIndexOf(""));
        // lastIndexOf("") returns the builder's length, so the delete above cut everything from
        // the last comma on: (7,10) , (7,11) ,  became (7,10) , (7,11) before being placed after
        // values.
        String query="insert into "+catWordsTable+" ("+catIdKeyColumn+","+wordIdColumn+") values "+catWordIds;
        database.execSQL(query);
    }

    /**
     * Adds a row with status 0 and returns true whatever the insert's outcome; its id can be found
     * by name through getPrId.
     */
    public boolean insertPr(String prName){
        ContentValues values = new ContentValues();
        values.put("prname", prName);
        values.put("status", 0);

        database.insert(prDataTable, null, values);

        return true;
    }

    /**
     * is_sync is 1 only when AuthManager reports a signed-in user, so words saved while signed out
     * stay in getUnsyncedWordIds. Nothing here checks for an existing pair.
     */
    public void insertCatWord(int catId, int wordId) {
        ContentValues values = new ContentValues();
        values.put(catIdKeyColumn, catId);
        values.put(wordIdColumn, wordId);
        values.put(isSyncColumn, (AuthManager.getCurrentUser() != null) ? 1 : 0);
        try {
            database.insert(catWordsTable, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the word is in any category; the category does not matter.
     */
    public boolean hasWord(int wordId) {
        boolean result = false;
        String query = "SELECT " + wordIdColumn +
                " FROM " + catWordsTable + " where " + wordIdColumn + " = " + wordId;
        try {
            Cursor cursor = database.rawQuery(query, null);
            if (cursor != null && cursor.getCount() > 0) {
                result = true;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs getTimelineCategoryId first; when that returns 0, the query looks for cat_id 0.
     */
    public ArrayList getWordIdsForTimeline(){
        ArrayList wordIds=new ArrayList();
        String query="select "+wordIdColumn+" from ["+catWordsTable+"] where "+catIdColumn+"="+getTimelineCategoryId();
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            wordIds.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();
        return wordIds;
    }

    public boolean hasColumn(String tableName, String columnName) {
        boolean result = false;
        try {
            String query = "PRAGMA table_info(" + tableName + ")";
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            do {
                if (cursor.getString(1).equals(columnName)) {
                    result = true;
                }
            } while (cursor.moveToNext());
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs getQuotesCategoryId first; when that returns 0, the query looks for cat_id 0.
     */
    public ArrayList getWordIdsForQuotes(){
        ArrayList wordIds=new ArrayList();
        String query="select "+wordIdColumn+" from ["+catWordsTable+"] where "+catIdColumn+"="+getQuotesCategoryId();
        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            wordIds.add(cursor.getInt(0));
            cursor.moveToNext();
        }
        cursor.close();
        return wordIds;
    }

    /**
     * Binds the name as a query parameter. A null name returns false without querying, and any
     * query error also returns false.
     */
    public boolean tableExists(String tableName) {
        boolean result = false;
        if (tableName != null) {
            String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
            try {
                Cursor cursor = database.rawQuery(query, new String[]{ tableName });
                if (cursor != null && cursor.getCount() > 0) {
                    result = true;
                }
                if (cursor != null) cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Position 1 of CatWords is read as word_id, and each id is paired with WordRepository's
     * getWord result in a TermItem, in table order.
     */
    public ArrayList getWordsForCategory(int categoryId) {
        ArrayList words = new ArrayList<TermItem>();
        String query = "SELECT * FROM " + catWordsTable +
                " where " + catIdKeyColumn + "=" + categoryId;
        Cursor cursor = database.rawQuery(query, null);
        TermItem word = null;
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
        	int wordId = cursor.getInt(1);
        	word = new TermItem(wordId, WordRepository.getInstance().getWord(wordId));
            words.add(word);
            cursor.moveToNext();
        }
        cursor.close();
        return words;
    }

    /**
     * Brings every CatWords row in line with WordRepository, then prunes categories. It first
     * finds one category named Timeline or Quotes, keeping only the first match's id, or 0 when
     * there is none, and rows of that category are skipped by the loop. Each other row's word id
     * is swapped for getReplacementWordId, else getFallbackWordId, and the row is removed when
     * both return 0.
     */
    public void syncCategoryWords() {
        int timelineOrQuotesId = 0;
        String query2 = "select "+catIdColumn+" from "+categoryTable+" where "+catNameColumn+"='Timeline' or "+catNameColumn+"='Quotes'";
        Cursor cursor2 = database.rawQuery(query2, null);
        if (cursor2 != null && cursor2.moveToFirst()) {
            timelineOrQuotesId = cursor2.getInt(0);
        }
        if (cursor2 != null) cursor2.close();
        ArrayList catWords = new ArrayList<CategoryWords>();
        String query3 = "SELECT * FROM " + catWordsTable;
        Cursor cursor3 = database.rawQuery(query3, null);
        cursor3.moveToFirst();
        while (!cursor3.isAfterLast()) {
            // Positions 0 and 1 of CatWords are read as cat_id and word_id. The whole table is
            // copied before any update, so changes made by the loop do not alter what it walks.
            catWords.add(new CategoryWords(cursor3.getInt(0), cursor3.getInt(1)));
            cursor3.moveToNext();
        }
        cursor3.close();

        // Any existing category word sets showfavRefreshList; commit writes it synchronously
        // before the remapping starts.
        if(catWords.size()>0) {
            SharedPreferences.Editor editor =
                    GlobalApplication.preferences.edit();
            editor.putBoolean("showfavRefreshList", true);
            editor.commit();
        }

        // Point each category word at its current word id, or drop it if the word no longer exists
        for (int i = 0; i < catWords.size(); i++) {
            if (((CategoryWords)catWords.get(i)).getCatId() != timelineOrQuotesId) {
            	int replacementId = WordRepository.getInstance().getReplacementWordId(((CategoryWords)catWords.get(i)).getWordId());
                if (replacementId == 0) {
                	int fallbackId = WordRepository.getInstance().getFallbackWordId(((CategoryWords)catWords.get(i)).getWordId());
                    if (fallbackId == 0) {
                        // deleteCatWord and updateCatWordId match on word_id alone, so they also
                        // change rows of the skipped category that share the word id.
                        deleteCatWord(((CategoryWords)catWords.get(i)).getWordId());
                    } else {
                        updateCatWordId(((CategoryWords)catWords.get(i)).getWordId(), fallbackId);
                    }
                } else {
                    updateCatWordId(((CategoryWords)catWords.get(i)).getWordId(), replacementId);
                }
            }

        }

        // Remove removable categories that were left without words
        ArrayList categories = getActiveCategories();
        // Categories are read after the remap, so one whose words were all deleted above now has
        // an empty word list. Only those with catRemoved 1 are removed, and deleteCategory also
        // clears any CatWords rows left for them.
        for (int i = 0; i < categories.size(); i++) {
            CategoryWords category = (CategoryWords)categories.get(i);
            if (category.getWords().size() == 0 && category.getCatRemoved() == 1) {
                deleteCategory(category.getCatId());
            }
        }

    }

    /**
     * Queues a row in firebase_contribution: wordId goes to entity_id and pr to post_details,
     * status starts at 0, and audioPath stays NULL when not given. c_id comes from AUTOINCREMENT
     * and is what deleteContribution matches later.
     */
    public void insertContribution(String pr, int wordId, String category, String timestamp,String table_name, String audioPath) {
        ContentValues values = new ContentValues();
        values.put("entity_id", wordId);
        values.put("category", category);
        values.put("post_details", pr);
        values.put("timestamp", timestamp);
        values.put("table_name",table_name);
        values.put("status", 0);
        if(audioPath!=null)
            values.put("audioPath",audioPath);
        System.out.println("Contribute FireStore : Added contribution in  firebase_contribution");
        try {
            database.insert("firebase_contribution", null, values);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Contribute FireStore : Added contribution in  firebase_contribution get error" + e);
        }
    }

    /**
     * Removes the word from every category, binding the id as a parameter; errors are printed.
     */
    public void deleteCatWord(int wordId) {
        String where = wordIdColumn + " = ?";
        String[] whereArgs = new String[]{ wordId+"" };
        try {
            database.delete(catWordsTable, where, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves every CatWords row from oldWordId to newWordId across all categories, then tells
     * WordRepository the new id was updated; that call runs even when no row matched.
     */
    public void updateCatWordId(int oldWordId, int newWordId) {
        ContentValues values = new ContentValues();
        values.put(wordIdColumn, newWordId);
        database.update(catWordsTable, values, wordIdColumn + " = " + oldWordId, null);
        WordRepository.getInstance().markWordUpdated(newWordId);
    }

    /**
     * LIKE without wildcards compares c_id as text with the given number, so only the row with
     * exactly that id is removed.
     */
    public void deleteContribution(int c_id) {
        String where = "c_id like " + "'" + c_id + "'";
        database.delete("firebase_contribution", where, null);
    }

    /**
     * Overwrites heading, date and data of the row with that id, bound as a parameter; returns
     * true even when no row matched.
     */
    public boolean updateInstaNews(int id, String heading, String date, String data) {
        ContentValues values = new ContentValues();
        values.put("heading", heading);
        values.put("date", date);
        values.put("data", data);

        String where = "id="+"?";
        String[] whereArgs = {id+""};
        database.update(instaNewsTable, values, where, whereArgs);

        return true;

    }

    /**
     * Empties cross_app but keeps the table, unlike createCrossAppTables, which drops and
     * recreates it.
     */
    public void deleteCrossApps(){
        try{
            database.execSQL("delete from "+crossAppTable);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the five text columns of the PRData row with that id; returns true even when no
     * row matched.
     */
    public boolean updatePrData(int id, String headline, String summary, String dateline, String bodyLine, String aboutUs) {
        ContentValues values = new ContentValues();
        values.put("headline", headline);
        values.put("summary", summary);
        values.put("dateline", dateline);
        values.put("bodyline", bodyLine);
        values.put("aboutus", aboutUs);

        String where = "id="+"?";
        String[] whereArgs = {id+""};
        database.update(prDataTable, values, where, whereArgs);

        return true;

    }

    /**
     * Removes the same rows as deleteCatWord, but with the id written into the clause and no
     * catch, so SQL errors reach the caller.
     */
    public void deleteCatWordById(int wordId) {
        String where = wordIdColumn + " = " + wordId;
        database.delete(catWordsTable, where, null);
    }

    /**
     * Sets is_sync on every row of the word to 1 only while a user is signed in; called while
     * signed out it writes 0, which puts the word back into getUnsyncedWordIds.
     */
    public void markWordSynced(int wordId) {
        ContentValues values = new ContentValues();
        values.put(isSyncColumn, (AuthManager.getCurrentUser() != null) ? 1 : 0);
        try {
            database.update(catWordsTable, values, wordIdColumn + " = " + wordId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null where clause deletes every purchase row; the table itself stays.
     */
    public void deleteInAppDetails(){
        try{
            database.delete("`inapp_detail`", null ,null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Needs the handle opened by getInstance. QuizType, ScoreCard and cross_promotion are dropped
     * and rebuilt, so their rows do not survive a call. CategorySelected and contribution are
     * created without IF NOT EXISTS; when they already exist the error is swallowed and their rows
     * are kept. DatabaseMigrator then works on the same handle, followed by the cross-app tables,
     * the is_sync column and the in-app table, in that order.
     */
    public void createTables(){
        //Create Table [QuizType]
        try{
            String tableSql = "DROP TABLE if exists QuizType" ;
            database.execSQL(tableSql);
        }catch (Exception e){
        }
        try{
            String tableSql = "CREATE TABLE "+"QuizType"+"(" +"id"+" INTEGER primary key AUTOINCREMENT, "+ "name" + " TEXT , "+"nameToShow"+" TEXT, "+"quizType"+" TEXT,"+"status"+" INTEGER);" ;
            database.execSQL(tableSql);
        }catch (Exception e){
        }
        //Create Table [ScoreCard]
        try{
            String tableSql = "DROP TABLE if exists "+scoreCardTable ;
            database.execSQL(tableSql);
        }catch (Exception e){
        }
        try{
            String tableSql = "CREATE TABLE "+scoreCardTable+"(" +"id"+" INTEGER primary key AUTOINCREMENT, "+ quizDateColumn + " TEXT, "+firstAttemptColumn+" INTEGER, "+secondAttemptColumn+" INTEGER,"+thirdAttemptColumn+" INTEGER,"+wrongAttemptColumn+" INTEGER,"+rightAttemptColumn+" INTEGER,"+totalQuesColumn+" INTEGER,"+weightColumn+" DOUBLE,"+percentageColumn+" DOUBLE,"+quizTypeColumn+" INTEGER,"+ "growth" + " TEXT," +"positiveGrowth"+ " INTEGER," + statusColumn + " INTEGER);";
            database.execSQL(tableSql);
        }catch (Exception e){

        }
        //Create Table [CategorySelected]
        try{
            String tableSql = "CREATE TABLE "+"'CategorySelected'"+"("+catIdColumn+" INTEGER, "+catNameColumn+" TEXT, "+catDescColumn+" TEXT, "
                    +catRemovedColumn+" INTEGER, "+catStatusColumn+" INTEGER);";
            database.execSQL(tableSql);
        }catch (Exception e){
        }

        //create cross_promotion table

        try{
            database.execSQL("DROP TABLE if exists "+crossPromotionTable);
        }catch (SQLException sqle){
            sqle.printStackTrace();
        }
        try{
            String tableSql = "CREATE TABLE if not exists " +crossPromotionTable+" (" +
                    "[id]"+" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, "+
                    "[appName] varchar(255), " +
                    "[imageUrl]"+" VARCHAR(255), "+
                    "[storeUrl]"+" VARCHAR(255), "+
                    "[description]"+" VARCHAR(255), "+
                    "[featuredApp]"+" INTEGER, "+
                    "[downloads]"+" VARCHAR(255), "+
                    "[ratings]"+" VARCHAR(255), "+
                    "[productLine]"+" VARCHAR(255), "+
                    "[status]"+" INTEGER"+","+
                    "[appCategory]"+" VARCHAR(255)"+","+
                    "[kidsFlag]"+" INTEGER"+")";
            database.execSQL(tableSql);
        }catch (Exception e){

        }

        //drop carousal_data table

        try {
            // No IF EXISTS here; when carousal_data is absent the exception is ignored.
            String tableSql = "DROP TABLE " + "carousal_data";
            database.execSQL(tableSql);
        } catch (Exception e) {
        }


        //Create contribution table
        try{
            String tableSql = "CREATE TABLE [" + contributionTable + "] (\n" +
                    "  [c_id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,   \n" +
                    "  [title] varchar(255), \n" +
                    "  [imagePath] VARCHAR(255),\n" +
                    "  [audioPath] VARCHAR(255),\n" +
                    "  [post_details] VARCHAR(255),\n" +
                    "  [c_date] VARCHAR(255),  \n" +
                    "  [product_line] VARCHAR(255),\n" +
                    "  [cat_name] VARCHAR(255),\n" +
                    "  [status] INTEGER" + ");";
            database.execSQL(tableSql);
        }catch (Exception e){

        }
        DatabaseMigrator.getInstance().migrate(database);

        createCrossAppTables();
        addIsSyncColumn();
        try {
            createInAppDetailTable();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes the news row, then its image and video rows by instaNewsId; the three deletes run
     * separately, so if a later one throws, the earlier ones stay done. Always returns true.
     */
    public boolean deleteInstaNews(int id){
        database.delete(instaNewsTable, "id" + " = " + id, null);
        database.delete(instaNewsImagesTable, "instaNewsId" + " = " + id, null);
        database.delete(instaNewsVideosTable, "instaNewsId" + " = " + id, null);

        return true;
    }

    /**
     * True when that exact cat_id and word_id pair exists.
     */
    public boolean isWordInCategory(int catId, int wordId) {
        String query = "SELECT * FROM " + catWordsTable +
                " where " + catIdKeyColumn + "=" + catId + " AND " +
                wordIdColumn + "=" + wordId;
        boolean isFavorite = false;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            isFavorite = true;
        }
        cursor.close();
        return isFavorite;
    }

    /**
     * Clears all news, image, video and PR rows; the tables themselves remain.
     */
    public void deleteAllNews() {
        database.delete(instaNewsTable, null,null);
        database.delete(instaNewsImagesTable, null,null);
        database.delete(instaNewsVideosTable, null,null);
        database.delete(prDataTable, null,null);
    }

    /**
     * Removes every image of one news item, leaving the news row and its videos.
     */
    public void deleteInstaNewsImages(int id) {
        database.delete(instaNewsImagesTable, "instaNewsId" + " = " + id, null);
    }

    /**
     * Deletes every PRData row with that name, with apostrophes doubled as in updatePrName;
     * returns true even when nothing matched.
     */
    public boolean deletePr(String prName){
        prName = prName.replace("'","''");
        database.delete(prDataTable, "prname" + " = '" + prName +"'", null);
        return true;
    }

    // Keeps only the five latest score cards of the quiz type
    public void trimScoreCard(int quizType) {
        // Example: quiz type 2 with ids 1 to 7 keeps 3 to 7 and deletes 1 and 2; rows of other
        // quiz types are untouched.
        String rawQuery = "DELETE FROM "+scoreCardTable+" WHERE quizType="+quizType+" and id NOT IN (SELECT id from "+scoreCardTable+" WHERE quizType="+quizType+" ORDER BY [id] DESC LIMIT 5)";
        database.execSQL(rawQuery);
    }

    /**
     * Removes only rows matching both newsId and the URL, with the URL's apostrophes doubled.
     */
    public void deleteInstaNewsImage(String imageUrl,int id) {
        database.delete(instaNewsImagesTable, "instaNewsId" + " = " + id+" AND "+"imageUrl"+"="
                +"'"+String.valueOf(imageUrl).replace("'","''")+"'", null);
    }

    /**
     * Removes only rows matching both newsId and the URL, with the URL's apostrophes doubled.
     */
    public void deleteInstaNewsVideo(String videoUrl,int id) {
        database.delete(instaNewsVideosTable, "instaNewsId" + " = " + id+" AND "+"videoUrl"+"="
                +"'"+String.valueOf(videoUrl).replace("'","''")+"'", null);
    }

    /**
     * CatWords rows go before the Category row. The same bound id serves both deletes, because
     * both tables are matched on cat_id.
     */
    public void deleteCategory(int id) {
        String where = catIdKeyColumn + " = ?";
        String[] whereArgs = new String[]{ id+"" };
        database.delete(catWordsTable, where, whereArgs);

        where = catIdColumn + " = ?";
        database.delete(categoryTable, where, whereArgs);
    }

    /**
     * Removes the word only from that one category, unlike deleteCatWord, which removes it from
     * all of them.
     */
    public void deleteCatWordPair(int catId, int wordId) {
        database.delete(catWordsTable,catIdKeyColumn+"="+catId+" AND "+wordIdColumn+" = "+ wordId, null);
    }
}
