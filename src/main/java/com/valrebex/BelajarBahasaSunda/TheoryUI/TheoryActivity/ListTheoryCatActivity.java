package com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.TheoryAdapter.ListArticleAdapter;
import com.valrebex.BelajarBahasaSunda.TheoryModel.ItemListview;
import com.valrebex.BelajarBahasaSunda.database.DBHelperTheory;
import com.valrebex.helper.InterstitialAdsManager;
import com.valrebex.helper.SettingsPreferences;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Lists theory articles, narrowed to one category when the intent carries a nonzero "id_cat". On
 * first launch it copies the bundled database from assets before the first query.
 */
public class ListTheoryCatActivity extends AppCompatActivity implements ListArticleAdapter.ItemClickListener {

    public RecyclerView recyclerView;
    public ListArticleAdapter adapter;
    public LinearLayout emptyView;
    /**
     * Default for a missing "id_cat" extra. Any other value filters by category, while 0 lists
     * every article.
     */
    public static final int NO_CATEGORY_ID = 0;


    /**
     * The adapter is built on this same list, and onItemClick indexes it by adapter position. Both
     * must refer to one list, or clicks resolve to the wrong row.
     */
    public ArrayList items;
    public DBHelperTheory database;

    /**
     * Enabled from the start, so system back always closes this screen without the sound or
     * vibration the toolbar arrow plays.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };




    /**
     * Overwrites the database file in the app's database directory with the bundled asset. Returns
     * false on any IOException, after deleting the file so that the next start copies again. Both
     * streams are closed in finally either way.
     */
    public static boolean copyDatabase(Context context) {

        InputStream myInput = null;
        OutputStream myOutput = null;
        try {
            // This asset name must match the name checked in onCreate, or the copy repeats on
            // every launch.
            myInput =context.getAssets().open("fonts/style/HelveticaNeueLTStd-Lt.db");

            // Path to the just created empty db
            String myPath = context.getDatabasePath("HelveticaNeueLTStd-Lt.db").getPath();
            myOutput = new FileOutputStream(myPath);

            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read() returns -1 at end of stream, which ends the loop. A 0 would also stop it.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();


            Log.w("MainActivity2","DB copied");

            return true;

        } catch (IOException e) {
            e.printStackTrace();
            context.deleteDatabase("HelveticaNeueLTStd-Lt.db");
            return false;
        } finally {

            if (myOutput != null) {
                try {
                    myOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (myInput != null) {
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Swaps in a new list rather than reusing the old one. The adapter built here holds that new
     * list, and onItemClick reads the field, so both stay aligned.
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
            adapter = new ListArticleAdapter(this, items);
            adapter.setClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {

            //kosong
            // Empty: show empty indicator message
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * items must already be non-null. onCreate or adapterAllArticles sets it before any filter
     * runs.
     */
    public void adapterArticlesFilterByName(String searchTxt) throws IOException {
        items.clear();


        items.addAll(database.getListItemFilterByTitle(searchTxt));


        // Check if items are available
        if (items.size() != 0) {
            // hide empty indicator message
            emptyView.setVisibility(View.GONE);
            // set up the RecyclerView
            adapter = new ListArticleAdapter(this, items);
            adapter.setClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {

            //kosong
            // Empty: show empty indicator message
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from onCreate when a category id was passed. An id with no rows shows the empty view.
     */
    public void adapterArticlesFilterByIdCat(int mIdCat) throws IOException {
        items.clear();


        items.addAll(database.getListItemFilterByIdCat(mIdCat));


        // Check if items are available
        if (items.size() != 0) {
            // hide empty indicator message
            emptyView.setVisibility(View.GONE);
            // set up the RecyclerView
            adapter = new ListArticleAdapter(this, items);
            adapter.setClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {

            //kosong
            // Empty: show empty indicator message
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void adapterArticlesFilterByNameAndCategorie(String searchTxt, int mIdCat) throws IOException {
        items.clear();


        items.addAll(database.getListItemFilterByTitleAndCategorie(searchTxt, mIdCat));


        // Check if items are available
        if (items.size() != 0) {
            // hide empty indicator message
            emptyView.setVisibility(View.GONE);
            // set up the RecyclerView
            adapter = new ListArticleAdapter(this, items);
            adapter.setClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {

            //kosong
            // Empty: show empty indicator message
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the application context, not this activity. It carries no activity theme or window.
     */
    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * Every orientation branch is a no-op, so only the superclass handling applies.
     */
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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_theory_cat);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar();
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_back_heavy));

        setTitle(getIntent().getStringExtra("title"));
        // Loaded early so an ad may be ready when onItemClick asks to show one.
        InterstitialAdsManager.loadInterstitials(this);

        //normal bako button(backButtonHandler)
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // The toolbar arrow plays the back sound and vibrates for 100 ms when those settings are
        // on, then closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SettingsPreferences.getSoundEnableDisable(ListTheoryCatActivity.this)){
                    Constant.backSoundonclick(ListTheoryCatActivity.this);
                }
                if(SettingsPreferences.getVibration(ListTheoryCatActivity.this)){
                    Constant.vibrate(ListTheoryCatActivity.this, 100L);
                }

                finish();
            }
        });


        // setup the database
        database = new DBHelperTheory(this);

        // set up the RecyclerView
        recyclerView = findViewById(R.id.rvListArticle);
        recyclerView.setHasFixedSize(true);
        // A one-column vertical staggered grid, which lays items out like a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));




        // The copy runs only while no file of this name exists in the database directory. Later
        // launches keep the copied file.
        if (!getApplicationContext().getDatabasePath("HelveticaNeueLTStd-Lt.db").exists()) {

            // Opening and closing the helper makes it create the database file and its directory.
            // The asset is then written over that file.
            database.getReadableDatabase();

            database.close();

            try {

                boolean copied = copyDatabase(this);

                if (copied) {

                    Toast.makeText(this, "Copy database succes", Toast.LENGTH_SHORT).show();

                }else{
                    Toast.makeText(this, "Copy data error" +
                            null, Toast.LENGTH_LONG).show();
                    // On a failed copy, onCreate ends here. emptyView and the list are never set
                    // up, so the screen stays blank, and no file is left, so the next start
                    // copies again.
                    return;
                }



            } catch (Exception e) {
                // copyDatabase already catches its own IOException. This only rethrows unchecked
                // exceptions raised along this path.
                throw new RuntimeException(e);
            }

        }

        // create reference to empty message indicator
        emptyView = findViewById(R.id.empty_view);

        items = new ArrayList<>();
        int mIdCat = getIntent().getIntExtra("id_cat", NO_CATEGORY_ID);
        if (mIdCat != NO_CATEGORY_ID) {
            try {
                adapterArticlesFilterByIdCat(mIdCat);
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
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_list_theory_cat, menu);


        return true;
    }


    /**
     * position indexes items. Entries that are not ItemListview are ignored, and any exception
     * while showing the ad is printed and swallowed.
     */
    @Override
    public void onItemClick(View view, int position) {
        // text clicked
        if (items.get(position) instanceof ItemListview) {
            final ItemListview item = (ItemListview) items.get(position);

            try {
                InterstitialAdsManager.showAdIfReady(this, new OpenArticleRunnable(19, this, item));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The search item opens the search screen with this screen's "id_cat" and "title", and home
     * closes the screen. Any other id shows an error toast before falling through to the
     * superclass.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (itemId == R.id.action_search) {
           startActivity(new Intent(this, SearchTheoryActivity.class).putExtras(getIntent()));
           return true;
        } else if (itemId == android.R.id.home) {
            finish();

            return true;
        } else {
            Toast.makeText(ListTheoryCatActivity.this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Every activity launched from here, including any started after an ad, gets the fade-in and
     * hold transition.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.fade_in,R.anim.hold);
    }
}
