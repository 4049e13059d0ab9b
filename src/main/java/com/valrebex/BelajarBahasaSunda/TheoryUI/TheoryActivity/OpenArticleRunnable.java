/*
 * Starts DetailArtikel from either kind of caller: kind decides how the Activity is found, and
 * item is cast to ItemListview to fill the extras id, detail and title.
 */
package com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.valrebex.BelajarBahasaSunda.TheoryModel.ItemListview;

/**
 * Opens an article in DetailArtikel with its id, text and title. Kind 18 is run for
 * FragmentTheoryList (target is the fragment), kind 19 for ListTheoryCatActivity (target is the
 * activity).
 */
public final class OpenArticleRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object item;

    public OpenArticleRunnable(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void run() {
        // Any kind other than 18 takes target as the Activity itself, so a mismatched pair fails
        // with a ClassCastException.
        Activity activity = kind == 18 ? ((Fragment) target).requireActivity() : (Activity) target;
        ItemListview article = (ItemListview) item;
        Intent intent = new Intent(activity, DetailArtikel.class);
        intent.putExtra("id", article.getId());
        intent.putExtra("detail", article.getText());
        intent.putExtra("title", article.getTitle());
        activity.startActivity(intent);
    }
}
