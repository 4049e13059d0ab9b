/*
 * Opens the shared quiz DBHelper and the bookmark database in onCreate, then places
 * FragmentMenuUtama in container_body and routes its listener callbacks to screens. Each callback
 * builds a new fragment and passes it to show, except SimpanTheory, which starts BookmarkList as
 * its own activity. The menu receives this activity as its listener through an attach hook, so the
 * link is made each time a menu fragment attaches after the hook is registered.
 */
package com.valrebex.BelajarBahasaSunda.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valrebex.BelajarBahasaSunda.AppController;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.TheoryUI.FragmentTheoryUI.FragmentCategorieTheory;
import com.valrebex.BelajarBahasaSunda.TheoryUI.FragmentTheoryUI.FragmentTheoryList;
import com.valrebex.BelajarBahasaSunda.database.BookmarkDBHelper;
import com.valrebex.BelajarBahasaSunda.database.DBHelper;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentCategory;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentMenuUtama;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentMoreApp;
import com.valrebex.BelajarBahasaSunda.fragment.PolicyFragment;

import java.io.IOException;

/**
 * Hosts the home menu in container_body and opens the screens it asks for in id_container_main,
 * over it, each on the back stack.
 */
public class MainActivity extends AppCompatActivity implements FragmentMenuUtama.Listener {

    /**
     * Static so fragments such as FragmentPlay reach it as MainActivity.dbHelper; each onCreate
     * replaces it with a helper bound to the new activity.
     */
    public static DBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dbHelper = new DBHelper(this);
        try {
            BookmarkDBHelper.getInstance(this).createDatabase();
        } catch (IOException e) {
            // A failed bookmark copy is only logged, and the activity still starts.
            Log.e("MainActivity", "Bookmark database not ready", e);
        }
        getSupportFragmentManager().addFragmentOnAttachListener((manager, fragment) -> {
            if (fragment instanceof FragmentMenuUtama) {
                ((FragmentMenuUtama) fragment).setListener(this);
            }
        });
        // On recreation the fragment manager restores the menu itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_body, new FragmentMenuUtama(), "menu")
                    .commit();
        }
    }

    /**
     * Each call replaces whatever is in id_container_main and adds a back stack entry, so Back
     * returns to the previous screen; FragmentPlay and FragmentComplete pop first so that the new
     * screen swaps in rather than stacks.
     */
    public void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.id_container_main, fragment, "fragment")
                .addToBackStack("tag")
                .commit();
    }

    @Override
    public void ListTheoryKategory() {
        show(new FragmentCategorieTheory());
    }

    @Override
    public void ListTheory() {
        show(new FragmentTheoryList());
    }

    @Override
    public void SimpanTheory() {
        startActivity(new Intent(this, BookmarkList.class));
    }

    @Override
    public void onStartGameRequested() {
        AppController.playSound();
        show(new FragmentCategory());
    }

    @Override
    public void MoreApp() {
        show(new FragmentMoreApp());
    }

    @Override
    public void PrivacyPolicy() {
        show(new PolicyFragment());
    }
}
