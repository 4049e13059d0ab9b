/*
 * Reads theory categories, theory items and a table of favorite item ids from a SQLite file in the
 * app's database directory, and returns them as lists of model objects. The query methods open the
 * shared database field through openDatabase, run one parameterized query, copy each row into a
 * new object by column position, and close the field's handle again. onCreate builds no tables, so
 * these queries rely on a file that already holds the categories, items and favorite tables. The
 * two favorite writes go through the helper's own getWritableDatabase handle rather than the
 * field.
 */
package com.valrebex.BelajarBahasaSunda.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.valrebex.BelajarBahasaSunda.TheoryModel.Categorie;
import com.valrebex.BelajarBahasaSunda.TheoryModel.ItemListview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DBHelperTheory extends SQLiteOpenHelper {

    /**
     * Used only to resolve the database file path in openDatabase and db_delete.
     */
    public final Context context;
    /**
     * Handle shared by all query methods; closeDatabase closes it but leaves the reference set, so
     * openDatabase tests isOpen rather than null before reusing it.
     */
    public SQLiteDatabase database;

    public DBHelperTheory(Context context) {
        // Version 1 under the same file name that openDatabase and db_delete resolve, so the
        // helper's handles and the field's handle address one file.
        super(context, "HelveticaNeueLTStd-Lt.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate (SQLiteDatabase db) {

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
     * Instead of migrating tables, an upgrade removes the database file by calling db_delete.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            Log.v("Database Upgrade", "Database version higher than old.");
            db_delete();
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Applies only to connections the helper opens through getReadableDatabase or
        // getWritableDatabase, not to the handle openDatabase creates directly.
        db.disableWriteAheadLogging();
    }

    /**
     * Does nothing when no file exists at the database path.
     */
    public void db_delete() {
        File file = context.getDatabasePath("HelveticaNeueLTStd-Lt.db");
        if (file.exists()) {
            file.delete();
            System.out.println("delete database file.");
        }
    }

    public void openDatabase() {
        String myPath = context.getDatabasePath("HelveticaNeueLTStd-Lt.db").getPath();
        // A still-open handle is reused as is; after closeDatabase the handle is closed, so the
        // next call opens a new one.
        if (database != null && database.isOpen()) {
            return;
        }
        // OPEN_READWRITE without CREATE_IF_NECESSARY makes opening throw when the file is absent;
        // the query methods call openDatabase before their try, so that exception reaches the
        // caller.
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDatabase() {
        // The null check covers a call made before any handle was opened.
        if (database != null) {
            database.close();
        }
    }

    /**
     * Maps columns by position (0 as int, 1 and 2 as strings) from SELECT *, so the table's column
     * order decides which Categorie field gets which value; returns an empty list when the table
     * is empty or the query throws.
     */
    public List<Categorie> getListCategories() {
        List<Categorie> categories = new ArrayList<>();
        openDatabase();
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM categories", null);
            // moveToFirst returns false on an empty result, which skips the do-while so no row is
            // read from an empty cursor.
            if (cursor.moveToFirst()) {
                do {
                    Categorie categorie = new Categorie(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
                    categories.add(categorie);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("DBHelperTheory", "Error retrieving categories list: " + e.getMessage());
        } finally {
            // Runs even when the query throws, so the shared handle does not stay open after an
            // error.
            closeDatabase();
        }
        return categories;
    }

    public List<Categorie> getListCategoriesFilterByTitle(String title) {
        List<Categorie> categories = new ArrayList<>();
        openDatabase();
        try {
            String query = "SELECT * FROM categories WHERE name LIKE ?";
            // The title is wrapped in % so the match can fall anywhere in name: "ab" becomes
            // "%ab%" and matches "xaby"; a % or _ inside title also acts as a wildcard, and a null
            // title becomes "%null%".
            String[] selectionArgs = {"%" + title + "%"};
            Cursor cursor = database.rawQuery(query, selectionArgs);
            if (cursor.moveToFirst()) {
                do {
                    Categorie categorie = new Categorie(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
                    categories.add(categorie);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("DBHelperTheory", "Error retrieving filtered categories list: " + e.getMessage());
        } finally {
            closeDatabase();
        }
        return categories;
    }

    /**
     * Same pattern as getListCategories, but each row fills an ItemListview from four columns: an
     * int id and three strings.
     */
    public List<ItemListview> getListItem() {
        List<ItemListview> items = new ArrayList<>();
        openDatabase();
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM items", null);
            if (cursor.moveToFirst()) {
                do {
                    ItemListview item = new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3));
                    items.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("DBHelperTheory", "Error retrieving list items: " + e.getMessage());
        } finally {
            closeDatabase();
        }
        return items;
    }

    public List<ItemListview> getListItemFilterByIdCat(int cat) {
        List<ItemListview> itemListViews = new ArrayList<>();
        openDatabase();
        try {
            // cat is bound as text, so cat 3 is passed as "3".
            Cursor cursor = database.rawQuery("SELECT * FROM items WHERE id_cat=?", new String[]{String.valueOf(cat)});
            if (cursor.moveToFirst()) {
                do {
                    ItemListview item = new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3));
                    itemListViews.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("DBHelperTheory", "Error retrieving filtered list items: " + e.getMessage());
        } finally {
            closeDatabase();
        }
        return itemListViews;
    }

    public List<ItemListview> getListItemFilterByTitle(String title) {
        List<ItemListview> items = new ArrayList<>();
        openDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM items where title like ?", new String[]{"%" + title + "%"});
        // On an empty result moveToFirst leaves the cursor past the end, so isAfterLast is true at
        // once and the body never runs.
        for (cursor.moveToFirst(); cursor.isAfterLast() == false; cursor.moveToNext()) {
            ItemListview item = new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3));
            items.add(item);
        }
        cursor.close();
        closeDatabase();
        return items;
    }

    /**
     * Both conditions must hold: title "ab" with cat 2 binds "%ab%" and "2".
     */
    public List<ItemListview> getListItemFilterByTitleAndCategorie(String title, int cat) {
        List<ItemListview> items = new ArrayList<>();
        openDatabase();
        try {
            String query = "SELECT * FROM items WHERE title LIKE ? AND id_cat=?";
            Cursor cursor = database.rawQuery(query, new String[]{"%" + title + "%", String.valueOf(cat)});
            if (cursor.moveToFirst()) {
                do {
                    ItemListview item = new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3));
                    items.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("DBHelperTheory", "Error retrieving filtered list items: " + e.getMessage());
        } finally {
            closeDatabase();
        }
        return items;
    }

    /**
     * Returns true once executeInsert returns without throwing, and false with a log entry when
     * any step throws.
     */
    public boolean addFavoriteitem(int id) {
        openDatabase();
        try {
            // Obtained through the helper, so onOpen has turned off write-ahead logging on this
            // handle.
            SQLiteDatabase dbHelperTheory = getWritableDatabase();
            // Create the INSERT query with a placeholder for the id
            String query = "INSERT INTO favorite (id) VALUES (?)";
            SQLiteStatement statement = dbHelperTheory.compileStatement(query);
            // Binding index 1 refers to the first ? in the statement, because indexes start at 1.
            statement.bindLong(1, id);
            statement.executeInsert();
            statement.close();
            dbHelperTheory.close();
            return true;
        } catch (Exception e) {
            Log.e("DBHelperTheory", "Error adding favorite item: " + e.getMessage());
            return false;
        } finally {
            closeDatabase();
            // Also closes the helper's own handle when the insert failed before closing it.
            close();
        }

    }

    /**
     * execSQL reports no row count, so deleting an id that is not in favorite still returns true.
     */
    public boolean deleteFavoriteitem(int id) {
        openDatabase();
        try {
            SQLiteDatabase dbHelperTheory = getWritableDatabase();
            String query = "DELETE FROM favorite WHERE id = ?";
            // Uses the helper's writable handle, as addFavoriteitem does, not the database field.
            dbHelperTheory.execSQL(query, new String[]{String.valueOf(id)});
            dbHelperTheory.close();
            return true;
        } catch (Exception e) {
            Log.e("DBHelperTheory", "Error deleting favorite item: " + e.getMessage());
            return false;
        } finally {
            closeDatabase();
        }
    }

    /**
     * True when at least one favorite row carries item_id, so duplicate rows still give true;
     * false when none match or the query throws.
     */
    public boolean getFavoritesItemsByItemId(int item_id) {
        openDatabase();
        boolean isFavorite = false;
        try {
            String query = "SELECT * FROM favorite WHERE " + "id" + " = ?";
            String[] selectionArgs = {String.valueOf(item_id)};
            Cursor cursor = database.rawQuery(query, selectionArgs);
            if (cursor.moveToFirst()) {
                isFavorite = true;
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("DBHelperTheory", "Error checking if item is a favorite: " + e.getMessage());
        } finally {
            closeDatabase();
        }
        return isFavorite;
    }

    public List<ItemListview> getFavoritesItemsList() {
        List<ItemListview> items = new ArrayList<>();
        openDatabase();
        try {
            // An id stored twice in favorite yields two identical joined rows, which DISTINCT
            // reduces to one; favorite ids with no matching item drop out of the inner join.
            String joinQuery = "SELECT DISTINCT items.* FROM favorite INNER JOIN items ON favorite.id = items.id";
            Cursor cursor = database.rawQuery(joinQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    ItemListview item = new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3));
                    items.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("DBHelperTheory", "Error retrieving favorites items list: " + e.getMessage());
        } finally {
            closeDatabase();
        }
        return items;
    }

    public List<ItemListview> getFavoritesItemsListFilterByTitle(String searchTitle) {
        List<ItemListview> items = new ArrayList<>();
        openDatabase();
        try {
            // The LIKE filter applies to the joined rows, so only favorited items whose title
            // contains searchTitle are returned.
            String joinQuery = "SELECT DISTINCT items.* FROM favorite INNER JOIN items ON favorite.id = items.id WHERE title LIKE ?";
            String selectionArgs = "%" + searchTitle + "%";
            Cursor cursor = database.rawQuery(joinQuery, new String[]{selectionArgs});
            if (cursor.moveToFirst()) {
                do {
                    ItemListview item = new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3));
                    items.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("DBHelperTheory", "Error retrieving filtered favorites items list: " + e.getMessage());
        } finally {
            closeDatabase();
        }
        return items;
    }


}
