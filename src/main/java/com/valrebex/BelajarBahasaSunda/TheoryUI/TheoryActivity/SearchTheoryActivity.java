/*
 * Shows a searchable list of theory articles read from a local SQLite database. On a first start,
 * onCreate copies the database file from a bundled asset, then fills items with all articles or
 * with those in the "id_cat" category. The search view's text listener refills that same items
 * list through the filter methods, and each of them rebuilds the adapter. Tapping a row opens
 * DetailArtikel with that row's id, text and title. The onCreate, listener and click handler share
 * categoryId, items and emptyView.
 */
package com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.TheoryAdapter.ListSearchArtikelAdapter;
import com.valrebex.BelajarBahasaSunda.TheoryModel.ItemListview;
import com.valrebex.BelajarBahasaSunda.database.DBHelperTheory;
import com.valrebex.helper.SettingsPreferences;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

public class SearchTheoryActivity extends AppCompatActivity implements ListSearchArtikelAdapter.ItemClickListener {

    public RecyclerView recyclerView;
    public ListSearchArtikelAdapter adapter;
    public LinearLayout emptyView;
    /**
     * Read from "id_cat" in onCreate. A value of 0 means no category, so searches match on title
     * only, while any other value makes searches match on both title and category.
     */
    public int categoryId;
    public Menu menu;

    /**
     * A raw list shared by the adapter and onItemClick, where row positions index into it. The
     * filter methods clear and refill it in place, so an adapter still attached sees those
     * changes.
     */
    public ArrayList items;
    public DBHelperTheory database;

    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    /**
     * Overwrites the helper's database file with the asset's bytes. Returns true on success. On
     * any exception it returns false and deletes the database.
     */
    public static boolean copyDatabase(Context context) {

        try {
            InputStream inputStream = context.getAssets().open("fonts/style/HelveticaNeueLTStd-Lt.db");

            // Opening through the helper creates the database file and gives its path, which is
            // where the asset has to be written. Closing it first means no open connection holds
            // the file while it is replaced.
            SQLiteDatabase checkDB = new DBHelperTheory(context).getReadableDatabase();
            String outFileName = checkDB.getPath();
            checkDB.close();

            OutputStream output = new FileOutputStream(outFileName);

            byte[] buffer = new byte[1024];
            int length;
            // The loop ends when read returns -1 at end of stream. For example, a 2500-byte asset
            // is written as 1024, 1024 and 452 bytes.
            while ((length = inputStream.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }

            output.flush();
            output.close();
            inputStream.close();
            Log.w("MainActivity", "DB copied");

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            // No part-written file is kept, so the next start copies again.
            context.deleteDatabase("HelveticaNeueLTStd-Lt.db");
            return false;
        }


    }

    /**
     * Unlike the three filter methods, this one swaps in a new list instead of clearing the old
     * one. The filter methods call clear on items, so items must already exist before they run.
     */
    public void adapterAllArticles() throws IOException {
        items = new ArrayList<>();
        items.clear();


        items.addAll(database.getListItem());




        // Check if items are available
        if (items.size() != 0) {
            // hide empty indicator message

            emptyView.setVisibility(View.GONE);
            // set up the RecyclerView
            adapter = new ListSearchArtikelAdapter(this, items);
            adapter.setClickListener(SearchTheoryActivity.this);
            recyclerView.setAdapter(adapter);
        } else {

            //kosong
            // Empty: show empty indicator message
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used by the query listener when there is no category. An empty result shows the empty view
     * and detaches the adapter.
     */
    public void adapterArticlesFilterByName(String searchTxt) throws IOException {
        items.clear();


        items.addAll(database.getListItemFilterByTitle(searchTxt));


        // Check if items are available
        if (items.size() != 0) {
            // hide empty indicator message
            emptyView.setVisibility(View.GONE);
            // set up the RecyclerView
            adapter = new ListSearchArtikelAdapter(this, items);
            adapter.setClickListener(SearchTheoryActivity.this);
            recyclerView.setAdapter(adapter);
        } else {

            //kosong
            // Empty: show empty indicator message. The shown adapter holds the list just cleared,
            // so its rows go too.
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(null);
        }
    }

    /**
     * Used only from onCreate, when no adapter is attached yet, so the empty case only shows the
     * empty view.
     */
    public void adapterArticlesFilterByIdCat(int mIdCat) throws IOException {
        items.clear();


        items.addAll(database.getListItemFilterByIdCat(mIdCat));


        // Check if items are available
        if (items.size() != 0) {
            // hide empty indicator message
            emptyView.setVisibility(View.GONE);
            // set up the RecyclerView
            adapter = new ListSearchArtikelAdapter(this, items);
            adapter.setClickListener(SearchTheoryActivity.this);
            recyclerView.setAdapter(adapter);
        } else {

            //kosong
            // Empty: show empty indicator message
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used by the query listener when categoryId is non-zero. It applies both the title text and
     * the category.
     */
    public void adapterArticlesFilterByNameAndCategorie(String searchTxt, int mIdCat) throws IOException {
        items.clear();


        items.addAll(database.getListItemFilterByTitleAndCategorie(searchTxt, mIdCat));


        // Check if items are available
        if (items.size() != 0) {
            // hide empty indicator message
            emptyView.setVisibility(View.GONE);
            // set up the RecyclerView
            adapter = new ListSearchArtikelAdapter(this, items);
            adapter.setClickListener(SearchTheoryActivity.this);
            recyclerView.setAdapter(adapter);
        } else {

            //kosong
            // Empty: show empty indicator message. The shown adapter holds the list just cleared,
            // so its rows go too.
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(null);
        }
    }

    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:

                break;
            case Configuration.ORIENTATION_PORTRAIT:

                break;
            default:
                break;
        }
    }

    /**
     * The database and recyclerView are set up before the copy check, while emptyView and items
     * are set after it. When the copy fails, the early return leaves items null, and the query
     * listener checks for that.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back_heavy));

        setTitle(getIntent().getStringExtra("title"));
        getIntent().getIntExtra("id", 0);




        //normal bako button(backButtonHandler)
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SettingsPreferences.getSoundEnableDisable(SearchTheoryActivity.this)){
                    Constant.backSoundonclick(SearchTheoryActivity.this);
                }
                if(SettingsPreferences.getVibration(SearchTheoryActivity.this)){
                    Constant.vibrate(SearchTheoryActivity.this, 100L);
                }

                finish();
            }
        });


        // setup the database
        database = new DBHelperTheory(this);

        // set up the RecyclerView
        recyclerView = findViewById(R.id.rvListArticle);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));




        // Copying happens only when the file is missing: on a first start, or after a failed copy
        // has deleted the file.
        if (!getApplicationContext().getDatabasePath("HelveticaNeueLTStd-Lt.db").exists()) {

            // Opening and closing through the helper gives it a file before copyDatabase
            // overwrites it.
            database.getReadableDatabase();

            database.close();

            try {

                boolean copied = copyDatabase(this);

                if (copied) {

                    Toast.makeText(this, "Copy database succes", Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(this, "Copy data error" +
                            null, Toast.LENGTH_LONG).show();
                    return;
                }



            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }

        // create reference to empty message indicator
        emptyView = findViewById(R.id.empty_view);

        items = new ArrayList<>();
        // The default of 0 matches what categoryId means when no category was passed in.
        categoryId = getIntent().getIntExtra("id_cat", 0);
        if (categoryId != 0) {
            try {
                adapterArticlesFilterByIdCat(categoryId);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {

            try {
                adapterAllArticles();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }


    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem search = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) search.getActionView();


        // Expands the search field as soon as the menu is built, so the screen opens ready for
        // typing.
        search.expandActionView();
        //search EditText Setup
        ((EditText) searchView.findViewById(R.id.search_src_text)).setTextColor((Color.WHITE));
        ((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor((Color.WHITE));
        ImageView icon = searchView.findViewById(R.id.search_close_btn);
        icon.setImageResource(R.drawable.ic_cancel);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Attaches the searchable configuration declared for this activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                // Returning false leaves submit to the SearchView's default handling. The list
                // already updates on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Runs on every change, including clearing the field, so the list always follows
                // the current text. After a failed copy no list was set up, and there is nothing
                // to search.
                if (items == null) {
                    return false;
                }
                // For example, with categoryId 3, typing "a" runs the title-and-category filter.
                // With categoryId 0 it runs the title-only filter.
                if (categoryId != 0) {

                    try {
                        adapterArticlesFilterByNameAndCategorie(s, categoryId);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                } else {

                    try {
                        adapterArticlesFilterByName(s);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }

                return false;
            }
        });
        return true;
    }


    /**
     * Positions map directly onto items because the adapter was built on that same list. Entries
     * that are not ItemListview are ignored.
     */
    @Override
    public void onItemClick(View view, int position) {
        // text clicked
        if (items.get(position) instanceof ItemListview) {
            final ItemListview item = (ItemListview) items.get(position);

            try {
                Intent in = new Intent(this, DetailArtikel.class);
                in.putExtra("id", item.getId());
                in.putExtra("detail", item.getText());
                in.putExtra("title", item.getTitle());
                startActivity(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The search item is consumed with no action because its expanded action view does the
     * searching. Home closes the screen. Any other id shows an error toast and then falls through
     * to the superclass.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (itemId == R.id.action_search) {
           return true;
        } else if (itemId == android.R.id.home) {
            finish();

            return true;
        } else {
            Toast.makeText(SearchTheoryActivity.this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
            return super.onOptionsItemSelected(item);
        }
    }
}
