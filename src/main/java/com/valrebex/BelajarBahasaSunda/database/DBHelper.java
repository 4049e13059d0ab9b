/*
 * Each query opens the database through SQLiteOpenHelper and reads with a raw SQL cursor that
 * try-with-resources closes. The constructor copies the bundled database file into place on first
 * use, so the helper never builds a schema of its own. Level progress is the only write:
 * UpdateLevel checks the stored level through GetLevelByIdUsingSingleCat before it writes. Query
 * values go in as strings through the selection arguments.
 */
package com.valrebex.BelajarBahasaSunda.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valrebex.BelajarBahasaSunda.model.Category;
import com.valrebex.BelajarBahasaSunda.model.Quizplay;
import com.valrebex.BelajarBahasaSunda.model.SubCategory;
import com.valrebex.helper.Tools;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Quiz data: the tbl_category, tbl_sub_category and tbl_question tables of the bundled database,
 * and tbl_level, which keeps the highest open level of each sub-category.
 */
public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        // Version 1 with an empty onCreate and onUpgrade: the tables come only from the copied
        // file.
        super(context, Tools.DATABASE_NAME, null, 1);
        // The copy has to happen before the first getReadableDatabase, because opening creates an
        // empty file at this path and the exists check would then skip the copy from then on.
        if (!context.getDatabasePath(Tools.DATABASE_NAME).exists()) {
            Tools.copyDataBase(context);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Category> getAllCategories() {
        ArrayList<Category> categories = new ArrayList<>();
        // Rows come back ordered by id; an empty table gives an empty list, never null.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, category_name, image FROM tbl_category ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                categories.add(new Category(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return categories;
    }

    public ArrayList<SubCategory> getSubCategoryById(int categoryId) {
        ArrayList<SubCategory> subCategories = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id, main_cat_id, sub_category_name, image FROM tbl_sub_category WHERE main_cat_id = ? ORDER BY id",
                new String[]{String.valueOf(categoryId)})) {
            while (cursor.moveToNext()) {
                SubCategory subCategory = new SubCategory();
                subCategory.setId(cursor.getInt(0));
                // main_cat_id is read as a string for setCategoryId.
                subCategory.setCategoryId(cursor.getString(1));
                subCategory.setName(cursor.getString(2));
                subCategory.setImage(cursor.getString(3));
                subCategories.add(subCategory);
            }
        }
        return subCategories;
    }

    /** The highest open level of a sub-category: 1 until a passed level opens the next. */
    public int GetLevelByIdUsingSingleCat(int categoryId) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT level FROM tbl_level WHERE category = ?",
                new String[]{String.valueOf(categoryId)})) {
            // No row for the sub-category means no level has been passed yet, so level 1 is open.
            return cursor.moveToFirst() ? cursor.getInt(0) : 1;
        }
    }

    /** Opens levels up to levelNo; an open level never closes again. */
    public void UpdateLevel(int categoryId, int levelNo) {
        // Example: with 3 stored, a levelNo of 2 or 3 returns here, and 4 writes 4. A sub-category
        // with no row counts as 1, so a levelNo of 1 writes nothing.
        if (levelNo <= GetLevelByIdUsingSingleCat(categoryId)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("category", categoryId);
        values.put("level", levelNo);
        // CONFLICT_REPLACE replaces a conflicting row instead of failing the insert.
        getWritableDatabase().insertWithOnConflict("tbl_level", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int GetMaxLevelSingleCat(int categoryId) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT MAX(level) FROM tbl_question WHERE category = ?",
                new String[]{String.valueOf(categoryId)})) {
            // The aggregate always yields one row; for a sub-category without questions MAX is
            // NULL.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** Up to count questions of one level of a sub-category, in random order, in a list that can be changed. */
    public ArrayList<Quizplay> getQuestionGujSingleCat(int categoryId, int level, int count) {
        ArrayList<Quizplay> questions = new ArrayList<>();
        // RANDOM() with LIMIT picks the subset in SQL; a level with fewer than count questions
        // returns all of them.
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id, question, optiona, optionb, optionc, optiond, answer, image, audio FROM tbl_question"
                        + " WHERE category = ? AND level = ? ORDER BY RANDOM() LIMIT ?",
                new String[]{String.valueOf(categoryId), String.valueOf(level), String.valueOf(count)})) {
            while (cursor.moveToNext()) {
                // Copied out of Arrays.asList, which is fixed-size, so callers can add or remove
                // options.
                ArrayList<String> options = new ArrayList<>(Arrays.asList(cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5)));
                questions.add(new Quizplay(cursor.getInt(0), cursor.getString(1), options, cursor.getString(6),
                        cursor.getString(7), cursor.getString(8)));
            }
        }
        return questions;
    }

    /** The question's solution text, or "" when it has none or the question is unknown. */
    public String getQuestionSolution(int questionId) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT question_solution FROM tbl_question WHERE id = ?",
                new String[]{String.valueOf(questionId)})) {
            // isNull is checked because a NULL column would otherwise come back as null.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return "";
        }
    }
}
