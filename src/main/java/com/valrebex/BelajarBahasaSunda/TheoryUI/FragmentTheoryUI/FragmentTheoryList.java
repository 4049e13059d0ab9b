/*
 * Shows theory articles from the local database in a one-column list, limited to a category when
 * the host activity's intent carries a non-zero "id_cat". onCreateView sets up the toolbar. If the
 * database file is absent it copies the bundled one, then fills the list. The search action then
 * refilters by title on each text change and keeps that category. Every loader writes into the
 * shared articles list and attaches a new adapter. A tap on a row hands a runnable built from the
 * article to InterstitialAdsManager.showAdIfReady. The toolbar arrow and the home item both pop
 * the back stack and may stop app sound.
 */
package com.valrebex.BelajarBahasaSunda.TheoryUI.FragmentTheoryUI;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valrebex.BelajarBahasaSunda.AppController;
import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.TheoryAdapter.ListArticleAdapter;
import com.valrebex.BelajarBahasaSunda.TheoryModel.ItemListview;
import com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity.OpenArticleRunnable;
import com.valrebex.BelajarBahasaSunda.database.DBHelperTheory;
import com.valrebex.helper.InterstitialAdsManager;
import com.valrebex.helper.SettingsPreferences;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class FragmentTheoryList extends Fragment implements ListArticleAdapter.ItemClickListener {
    /**
     * Set in onCreate and again at the end of onCreateView. The search listener reads the intent's
     * category through it, and the first-run toasts use it as their context.
     */
    public FragmentActivity activity;
    /**
     * Raw list shared by all loaders and read by onItemClick by position. onCreateView creates it
     * before loading, and the filter methods clear and refill it in place, so they need it
     * non-null.
     */
    public ArrayList articles;
    public DBHelperTheory dbHelper;
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;
    /**
     * Zero means "no category": an intent without "id_cat", or with 0, shows and searches all
     * articles.
     */
    public static final int DEFAULT_CATEGORY_ID = 0;
    /**
     * Stays null until onCreateOptionsMenu runs.
     */
    public SearchView searchView = null;
    public SearchView.OnQueryTextListener queryTextListener;
    public ListArticleAdapter adapter;

    // Overwrites the app's database file with the copy bundled in the assets
    public static boolean copyDatabaseFromAssets(FragmentActivity context) {
        try {
            InputStream input = context.getAssets().open("fonts/style/HelveticaNeueLTStd-Lt.db");
            // Opening a readable database through the helper gives the path of the helper's file.
            // It is closed again before that path is opened for writing.
            SQLiteDatabase db = new DBHelperTheory(context).getReadableDatabase();
            String output = db.getPath();
            db.close();
            OutputStream outputStream = new FileOutputStream(output);
            // Copies in 1024-byte chunks until read returns 0 or -1. Any exception, including a
            // missing asset, is caught below and turns into a false result.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = input.read(buffer)) > 0) outputStream.write(buffer, 0, length);
            outputStream.flush();
            outputStream.close();
            input.close();
            Log.w("MainActivity", "DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds a fresh list, so it works even before articles was set. On an empty result only the
     * empty layout is shown, and any adapter already attached stays.
     */
    public void adapterAllArticles() throws IOException {
        articles = new ArrayList<>();
        articles.clear();
        articles.addAll(dbHelper.getListItem());
        if (articles.size() != 0) {
            emptyLayout.setVisibility(View.GONE);
            // A new adapter on every call. This fragment is its click listener, so onItemClick
            // resolves positions against articles.
            adapter = new ListArticleAdapter(getActivity(), articles);
            adapter.setClickListener(this);
            recyclerView.setAdapter(adapter);
        } else emptyLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Used by onCreateView when the intent names a category. Unlike the two search filters, an
     * empty result here keeps whatever adapter is attached.
     */
    public void adapterArticlesFilterByIdCat(int idCat) throws IOException {
        articles.clear();
        articles.addAll(dbHelper.getListItemFilterByIdCat(idCat));
        if (articles.size() != 0) {
            emptyLayout.setVisibility(View.GONE);
            adapter = new ListArticleAdapter(getActivity(), articles);
            adapter.setClickListener(this);
            recyclerView.setAdapter(adapter);
        } else emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * This runs on every query change without a category, so each keystroke rebuilds the adapter.
     * It filters by title only.
     */
    public void adapterArticlesFilterByName(String query) throws IOException {
        articles.clear();
        articles.addAll(dbHelper.getListItemFilterByTitle(query));
        if (articles.size() != 0) {
            emptyLayout.setVisibility(View.GONE);
            adapter = new ListArticleAdapter(getActivity(), articles);
            adapter.setClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            // The shown adapter holds the list just cleared, so its rows go too.
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(null);
        }

    }

    /**
     * Chosen by the search listener when the list was opened for a category. For example, idCat 3
     * with query "a" hands both values to the helper, so results stay within category 3.
     */
    public void adapterArticlesFilterByNameAndCategorie(String query, int idCat) throws IOException {
        articles.clear();
        articles.addAll(dbHelper.getListItemFilterByTitleAndCategorie(query, idCat));
        if (articles.size() != 0) {
            emptyLayout.setVisibility(View.GONE);
            adapter = new ListArticleAdapter(getActivity(), articles);
            adapter.setClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            // The shown adapter holds the list just cleared, so its rows go too.
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(null);
        }
    }

    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem search = menu.findItem(R.id.action_search);
        // The SearchManager supplies the activity's searchable configuration, which is applied to
        // the search view below.
        SearchManager searchManager = (SearchManager) requireActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) search.getActionView();
        // The inner text field is looked up by appcompat's id search_src_text so its text and hint
        // can be drawn in white on the toolbar.
        EditText searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(Color.WHITE);
        searchEditText.setHintTextColor(Color.WHITE);
        searchView = (SearchView) search.getActionView();
        if (null != searchView) {
            searchView.setSearchableInfo(searchManager
                    .getSearchableInfo(requireActivity().getComponentName()));
            queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    try {
                        // The search stays within the category the list was opened for.
                        int idCat = activity.getIntent().getIntExtra("id_cat", DEFAULT_CATEGORY_ID);
                        if (idCat != DEFAULT_CATEGORY_ID) {
                            adapterArticlesFilterByNameAndCategorie(newText, idCat);
                        } else {
                            adapterArticlesFilterByName(newText);
                        }
                        return true;
                    } catch (IOException e) {
                        // The listener cannot throw a checked exception, so an IOException from a
                        // loader is rethrown unchecked.
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false lets the SearchView take its default submit action, since
                    // filtering already happened as the text changed.
                    return false;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View RootView = inflater.inflate(R.layout.frament_list_article_theory, container, false);
        Toolbar x = RootView.findViewById(R.id.toolbar_default);
        requireActivity().getActionBar();
        // Ads start loading as the screen opens, so showAdIfReady in onItemClick may have one
        // ready.
        InterstitialAdsManager.loadInterstitials(getActivity());
        ((AppCompatActivity) requireActivity()).setSupportActionBar(x);
        Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_baseline_navigate_before_30);
        x.setNavigationIcon(drawable);
        requireActivity().setTitle("List of Theories");
        x.setNavigationOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                // Sound and vibration each follow their own user setting, independently of each
                // other.
                if (SettingsPreferences.getSoundEnableDisable(getContext())) {
                    Constant.backSoundonclick(getContext());
                }
                if (SettingsPreferences.getVibration(getContext())) {
                    Constant.vibrate(getContext(), 100L);
                }
                requireActivity().getSupportFragmentManager().popBackStack();
                // Sound is stopped only when no back stack entries remain. The pop lands later,
                // so the count still holds this screen's entry. A failure to stop is logged so
                // navigation still goes through.
                if (requireActivity().getSupportFragmentManager().getBackStackEntryCount()<=1) {
                    try {
                        AppController.StopSound();
                    }catch (IllegalStateException e){
                        e.printStackTrace();
                    }
                }
            }
        });
        dbHelper = new DBHelperTheory(getContext());
        recyclerView = RootView.findViewById(R.id.rvListArticle);
        recyclerView.setHasFixedSize(true);
        // A staggered grid with one span lays rows out as a single vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // First run: the helper creates the database, closes it, and then the bundled copy
        // overwrites that file. copyDatabaseFromAssets catches its own exceptions and reports a
        // failure as false.
        if (!requireContext().getDatabasePath("HelveticaNeueLTStd-Lt.db").exists()) {
            dbHelper.getReadableDatabase();
            dbHelper.close();
            try {
                if (copyDatabaseFromAssets(getActivity()))
                    Toast.makeText(activity, "Copy database succes", Toast.LENGTH_SHORT).show();
                else Toast.makeText(activity, "Copy data errornull", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        emptyLayout = RootView.findViewById(R.id.empty_layout);
        // Created before loading because adapterArticlesFilterByIdCat clears this list rather than
        // making a new one.
        articles = new ArrayList<>();
        Intent intent = activity.getIntent();
        // The category comes from the host activity's intent, the same extra the search listener
        // reads.
        int idCat = intent.getIntExtra("id_cat", DEFAULT_CATEGORY_ID);
        if (idCat != DEFAULT_CATEGORY_ID) {
            try {
                adapterArticlesFilterByIdCat(idCat);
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
        activity = getActivity();
        return RootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The list is untyped, so each element is checked before the cast; a row holding any other
        // type does nothing on tap.
        if (articles.get(position) instanceof ItemListview) {
            ItemListview article = (ItemListview) articles.get(position);
            try {
                // An exception from the ad helper is only logged, and the article is not opened
                // for that tap.
                InterstitialAdsManager.showAdIfReady(getActivity(), new OpenArticleRunnable(18, this, article));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The search item is consumed here because its action view does the work.
        if (id == R.id.action_search) return true;
        else if (id == android.R.id.home) {
            if (SettingsPreferences.getSoundEnableDisable(getContext())) {
                Constant.backSoundonclick(getContext());
            }
            if (SettingsPreferences.getVibration(getContext())) {
                Constant.vibrate(getContext(), 100L);
            }
            requireActivity().getSupportFragmentManager().popBackStack();
            // As for the toolbar arrow, the count still holds this screen's entry.
            if (requireActivity().getSupportFragmentManager().getBackStackEntryCount()<=1) {
                try {
                    AppController.StopSound();
                }catch (IllegalStateException e){
                    e.printStackTrace();
                }
            }
            return true;
        } else {
            // Any other item shows an error toast and is then passed to the superclass.
            Toast.makeText(getActivity(),"Sorry some Error block app",Toast.LENGTH_LONG).show();
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }
}
