/*
 * Keeps a bookmark table in a SQLite file that ships as an app asset and is copied into the app's
 * database folder, rather than being built by onCreate. A single shared helper comes from
 * getInstance. createDatabase has to run before the table queries, since the copy is what supplies
 * tbl_bookmark. Inserts, deletes and lookups are keyed on que_id, while the list read orders rows
 * by the id column. Raising DB_VERSION makes onUpgrade delete the file so the asset can be copied
 * in again.
 */
package com.valrebex.BelajarBahasaSunda.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valrebex.BelajarBahasaSunda.model.Bookmark;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class BookmarkDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "que_bookmark.db";
    /**
     * At version 1, onUpgrade only runs once this number is raised above the version stored in the
     * installed file.
     */
    private static final int DB_VERSION = 1;

    public final Context appContext;
    public final String databasePath;

    /**
     * Set by the first getInstance call and reused after that, so only that first call's context
     * is ever used.
     */
    public static BookmarkDBHelper instance;

    public BookmarkDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        new ArrayList<>();

        this.appContext = context.getApplicationContext();
        File db_path = context.getDatabasePath(DB_NAME);
        System.out.println("db_path--" + db_path);
        if (!db_path.exists()) {

            // Stripping the file name leaves the folder with its trailing separator, so a path
            // ending in databases/que_bookmark.db becomes one ending in databases/, and later code
            // appends DB_NAME back on.
            databasePath = context.getDatabasePath(DB_NAME).toString().replace(DB_NAME, "");

            System.out.println("db_path--" + databasePath);

        } else {

            // The folder here too, whether or not the file is there yet.
            databasePath = context.getDatabasePath(DB_NAME).toString().replace(DB_NAME, "");


        }

    }

    public static synchronized BookmarkDBHelper getInstance(Context context) {

        if (instance == null) {
            instance = new BookmarkDBHelper(context);
        }

        return instance;

    }
// ////////////////////////////////////////////////////////////////////////////
    // / DB Helper functions
    // ////////////////////////////////////////////////////////////////////////////

    public final boolean isDatabaseFileExists() {
        boolean exist = false;
        try {

            String path = databasePath + DB_NAME;
            File databaseFile = new File(path);
            exist = databaseFile.exists();

        } catch (SQLiteException e) {
            // database not found => database is not exist
        }

        return exist;
    }

    // copies the database from assets folder.
    public final void copyDatabaseFromAssets() throws IOException {
        // Open the target db file as the output stream
        String outputFilename = databasePath + DB_NAME;
        // FileOutputStream replaces any file already at this path, so an existing database file is
        // overwritten by the asset's bytes.
        OutputStream myOutput = new FileOutputStream(outputFilename);
        // Open db from assets directory as input stream
        InputStream myInput = appContext.getAssets().open(DB_NAME);

        // Transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;

        // read returns -1 at the end of the stream, which stops the loop; each pass writes only
        // the bytes actually read, at most 1024.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        // Close the streams
        myInput.close();
        myOutput.flush();
        myOutput.close();
    }

    public void createDatabase() throws IOException {

        if (isDatabaseFileExists()) {
            // database file exists
            Log.v("DB Exists", "db exists");
        }

        // Opening a writable database first makes the framework create the database folder and an
        // empty file; closing it releases that file before the asset bytes are written over it.
        if (!isDatabaseFileExists()) {
            // database file doesnt exists
            this.getWritableDatabase();
            try {

                this.close();
                copyDatabaseFromAssets();

            } catch (IOException e) {

                // An IOException from the copy becomes an Error, so callers catching only
                // IOException or Exception will not see it.
                throw new Error("Error copying database");
            }

        }
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    /**
     * Left empty because tbl_bookmark comes from the copied asset, so a freshly created empty file
     * has no table until createDatabase copies it.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // the database is copied from assets, nothing to create
    }

    public void db_delete() {
        File file = new File(databasePath + DB_NAME);
        if (file.exists()) {
            file.delete();
            System.out.println("delete database file.");
        }
    }

    /* database version upgrading */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {

            Log.v("Database Upgrade", "Database version higher than old.");

            // Once the file is gone, isDatabaseFileExists returns false, so a later createDatabase
            // call copies the asset again.
            db_delete();
        }
    }

    public void insertIntoDB(int queId, String question, String que_image, String que_audio, String answer, String que_solution) {
        // The six values go in as bound arguments in the listed column order; the id column is not
        // given here.
        getWritableDatabase().execSQL("INSERT INTO tbl_bookmark(que_id,question,question_image,question_audio,answer,que_solution)" +
                "VALUES(?, ?, ?, ?, ?, ?);", new Object[]{queId, question, que_image, que_audio, answer, que_solution});

    }

    public void delete_id(int id) {
        // Removes every row with this que_id, so a question bookmarked more than once is cleared
        // in one call.
        getReadableDatabase().execSQL(" DELETE FROM tbl_bookmark WHERE que_id=" + id);
    }

    @SuppressLint("Range")
    public ArrayList<Bookmark> getAllBookmarkedList() {
        ArrayList<Bookmark> bookmarkedList = new ArrayList<>();
        Bookmark quiz;


        // Select All Query
        String selectQuery = "SELECT  * FROM tbl_bookmark ORDER BY id ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                quiz = new Bookmark();
                quiz.setId(cursor.getInt(cursor.getColumnIndex("id")));
                quiz.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                quiz.setQuestion_image(cursor.getString(cursor.getColumnIndex("question_image")));
                quiz.setQuestion_audio(cursor.getString(cursor.getColumnIndex("question_audio")));
                quiz.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                quiz.setQue_id(cursor.getInt(cursor.getColumnIndex("que_id")));
                quiz.setSolution(cursor.getString(cursor.getColumnIndex("que_solution")));
                System.out.println("sol:--" + cursor.getString(cursor.getColumnIndex("question")));

                bookmarkedList.add(quiz);
            } while (cursor.moveToNext());
        }

        cursor.close();

        // An empty table gives null rather than an empty list, so callers must check for null
        // before using the result.
        if (bookmarkedList.isEmpty())
            return null;

        return bookmarkedList;
    }

    @SuppressLint("Range")
    public int getBookmarks(int qid) {
        // Each matching row overwrites qidData, so the result is the que_id when a bookmark exists
        // and 0 otherwise; for qid 7 that is 7 or 0, and qid 0 gives 0 either way.
        int qidData = 0;
        String selectQuery = "SELECT  * FROM tbl_bookmark where que_id = " + qid;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows
        if (cursor.moveToFirst()) {
            do {
                qidData = cursor.getInt(cursor.getColumnIndex("que_id"));

            } while (cursor.moveToNext());
        }

        cursor.close();
        return qidData;
    }


}
