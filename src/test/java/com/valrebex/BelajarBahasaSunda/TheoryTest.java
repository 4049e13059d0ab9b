/*
 * Exercises the theory screens against the app's bundled database under Robolectric. Tests that
 * need the database call Screens.home() first, because until a splash has run no screen finds it.
 * detail() then builds DetailArtikel with the extras a list row would send. The *WithoutAsset
 * subclasses return an empty AssetManager, so every copy they try fails. The asserted counts, such
 * as 4 categories, 10 articles and 3 matches for "wilangan", are fixed by that data.
 */
package com.valrebex.BelajarBahasaSunda;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.BelajarBahasaSunda.TheoryModel.ItemListview;
import com.valrebex.BelajarBahasaSunda.TheoryUI.FragmentTheoryUI.FragmentTheoryList;
import com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity.DetailArtikel;
import com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity.ListTheoryCatActivity;
import com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity.SearchTheoryActivity;
import com.valrebex.BelajarBahasaSunda.activity.MainActivity;
import com.valrebex.BelajarBahasaSunda.database.DBHelperTheory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TheoryTest {

    @Test
    public void categoriesShowCountsAndOpenTheirArticlesAndSearchWithin() throws Exception {
        MainActivity home = Screens.home();
        home.findViewById(R.id.menu_theory).performClick();
        RecyclerView categories = Screens.list(Screens.top(home).requireView(), R.id.rvListArticle);
        assertEquals(4, categories.getAdapter().getItemCount());
        View first = categories.getChildAt(0);
        assertEquals("Salam jeung Sapaan", ((TextView) first.findViewById(R.id.titleView)).getText().toString());
        // The label reads "3 Articles", matching the three items the category screen opens with
        // below.
        assertEquals("3 Articles", ((TextView) first.findViewById(R.id.countView)).getText().toString());
        first.performClick();
        ListTheoryCatActivity articles = Screens.started(home, ListTheoryCatActivity.class);
        assertEquals("Salam jeung Sapaan", articles.getTitle().toString());
        assertEquals(3, articles.items.size());
        shadowOf(articles).clickMenuItem(R.id.action_search);
        SearchTheoryActivity inCategory = Screens.started(articles, SearchTheoryActivity.class);
        assertEquals("Salam jeung Sapaan", inCategory.getTitle().toString());
        assertEquals(3, inCategory.items.size());
        ((SearchView) inCategory.menu.findItem(R.id.action_search).getActionView()).setQuery("kulawarga", false);
        // Within this category "kulawarga" matches nothing, while the same query over all articles
        // finds 2 in the search-field test, so this search is limited to the category.
        assertEquals(View.VISIBLE, inCategory.emptyView.getVisibility());
    }

    @Test
    public void allArticlesFilterByTitleAndOpenOne() throws Exception {
        MainActivity home = Screens.home();
        home.findViewById(R.id.menu_quiz).performClick();
        FragmentTheoryList fragment = (FragmentTheoryList) Screens.top(home);
        assertEquals(10, fragment.articles.size());
        home.invalidateOptionsMenu();
        Screens.idle();
        fragment.searchView.setQuery("wilangan", false);
        // "wilangan" narrows the 10 articles to 3, and tapping the first row then opens "Wilangan
        // 1 nepi ka 10".
        assertEquals(3, fragment.articles.size());
        Screens.list(fragment.requireView(), R.id.rvListArticle).getChildAt(0).performClick();
        DetailArtikel detail = Screens.started(home, DetailArtikel.class);
        assertEquals("Wilangan 1 nepi ka 10", detail.getTitle().toString());
    }

    @Test
    public void searchFieldOpensSearchByTitleAndShowsEmptyView() throws Exception {
        MainActivity home = Screens.home();
        home.findViewById(R.id.search_theory_editText).performClick();
        SearchTheoryActivity activity = Screens.started(home, SearchTheoryActivity.class);
        SearchView searchView = (SearchView) activity.menu.findItem(R.id.action_search).getActionView();
        searchView.setQuery("kulawarga", false);
        assertEquals(2, activity.items.size());
        RecyclerView rows = Screens.list(activity.findViewById(android.R.id.content), R.id.rvListArticle);
        assertEquals(2, rows.getChildCount());
        searchView.setQuery("zzz", false);
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        // Both checks matter after "zzz": the empty view shows, and the RecyclerView keeps no
        // child rows from the two earlier matches.
        assertEquals("no stale rows left to tap", 0, rows.getChildCount());
    }

    /** The theory screens, on a device whose bundled database can't be read. */
    static AssetManager unreadable() {
        // A newly built AssetManager has no asset paths, so the bundled database file can't be
        // opened from it.
        return new AssetManager();
    }

    /**
     * Only getAssets differs, so each screen otherwise runs its normal start-up against the
     * failing assets.
     */
    public static class ListWithoutAsset extends ListTheoryCatActivity {
        @Override
        public AssetManager getAssets() {
            return unreadable();
        }
    }

    public static class SearchWithoutAsset extends SearchTheoryActivity {
        @Override
        public AssetManager getAssets() {
            return unreadable();
        }
    }

    public static class DetailWithoutAsset extends DetailArtikel {
        @Override
        public AssetManager getAssets() {
            return unreadable();
        }
    }

    @Test
    public void failedDatabaseCopyIsReportedAndTheNextStartCopiesAgain() throws Exception {
        // No splash has run, so no screen finds the database yet.
        SearchTheoryActivity search = Robolectric.buildActivity(SearchWithoutAsset.class).setup().get();
        ((SearchView) search.menu.findItem(R.id.action_search).getActionView()).setQuery("wilangan", false);
        Intent article = new Intent(RuntimeEnvironment.getApplication(), DetailWithoutAsset.class).putExtra("id", 1).putExtra("detail", "<p>Salam</p>");
        Robolectric.buildActivity(DetailWithoutAsset.class, article).setup();
        // Only the latest toast is checked. The detail screen, the second to try, still shows the
        // copy failure, so a failed copy is tried again rather than remembered.
        assertEquals("the copy is tried again and its failure shown", "Copy database error", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(ListWithoutAsset.class).setup();
        // With normal assets, a ListTheoryCatActivity given no category lists all 10 articles, so
        // the earlier failures left nothing that blocks a new copy.
        assertEquals(10, Robolectric.buildActivity(ListTheoryCatActivity.class).setup().get().items.size());
    }

    /**
     * Looks the article up at position id - 1, so ids must run from 1 in list order: detail(4)
     * takes the fourth item. The database must already exist, so callers run Screens.home() first.
     */
    DetailArtikel detail(int id, boolean favorite) {
        ItemListview item = new DBHelperTheory(RuntimeEnvironment.getApplication()).getListItem().get(id - 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailArtikel.class)
                .putExtra("id", item.getId()).putExtra("detail", item.getText()).putExtra("title", item.getTitle())
                .putExtra("favorite", favorite);
        DetailArtikel activity = Robolectric.buildActivity(DetailArtikel.class, intent).setup().get();
        Screens.idle();
        return activity;
    }

    @Test
    public void articleShowsHtmlAndKeepsTheChosenFontSize() throws Exception {
        Screens.home();
        DetailArtikel article = detail(4, false);
        assertTrue(shadowOf(article.webView).getLastLoadDataWithBaseURL().data.contains("<td>hiji</td>"));
        assertEquals(16, article.webView.getSettings().getDefaultFontSize());
        article.findViewById(R.id.fabFont).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing entry 4 and confirming sets the default font size to 20.
        shadowOf(dialog.getListView()).performItemClick(4);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(20, article.webView.getSettings().getDefaultFontSize());
        // A new screen for article 5 also opens at 20, so the choice outlives the activity that
        // made it.
        assertEquals(20, detail(5, false).webView.getSettings().getDefaultFontSize());
    }

    @Test
    public void favouriteIsAddedAndRemovedAndOpensFromTheList() throws Exception {
        Screens.home();
        DetailArtikel article = detail(2, false);
        article.onOptionsItemSelected(article.menu.findItem(R.id.add_fav));
        assertEquals("Was added to favorites", ShadowToast.getTextOfLatestToast());
        assertTrue(article.isFavorite);

        DetailArtikel other = detail(7, false);
        ListView favorites = other.listView;
        // Only article 2 is a favourite, so the list on another article's screen has one entry.
        assertEquals(1, favorites.getAdapter().getCount());
        shadowOf(favorites).performItemClick(0);
        Intent opened = shadowOf(other).getNextStartedActivity();
        assertEquals(2, opened.getIntExtra("id", 0));
        // The opened intent carries favorite true, and detail(2, true) below relies on that to
        // make add_fav remove the article.
        assertTrue(opened.getBooleanExtra("favorite", false));

        DetailArtikel again = detail(2, true);
        again.onOptionsItemSelected(again.menu.findItem(R.id.add_fav));
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        // Once the only favourite is removed, the favourites list on a new screen shows its empty
        // layout.
        assertEquals(View.VISIBLE, detail(7, false).emptyLayout.getVisibility());
    }

    @Test
    public void readAloudStartsAndStops() throws Exception {
        Screens.home();
        DetailArtikel article = detail(1, false);
        // Indonesian must be registered with the shadow engine first, or it reports that language
        // as unavailable.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("id"));
        article.onOptionsItemSelected(article.speakMenuItem);
        ShadowTextToSpeech engine = shadowOf(article.tts);
        // The shadow engine stores the init listener without calling it, so reporting SUCCESS here
        // lets the activity go on to speak.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(engine.getLastSpokenText().startsWith("Salam sapopoé"));
        assertEquals(article.getString(R.string.stop_speaking), article.speakMenuItem.getTitle().toString());
        article.onOptionsItemSelected(article.speakMenuItem);
        // The engine was taken from article.tts before stopping, because stopping sets that field
        // to null.
        assertNull(article.tts);
        assertTrue(engine.isShutdown());
    }

    @Test
    public void theoryFiltersAndFavourites() throws Exception {
        DBHelperTheory db = new DBHelperTheory(Screens.home());
        assertEquals(1, db.getListCategoriesFilterByTitle("wilangan").size());
        // "wilangan" matches 3 articles in category 2 and none in category 1, consistent with the
        // single category found above.
        assertEquals(3, db.getListItemFilterByTitleAndCategorie("wilangan", 2).size());
        assertEquals(0, db.getListItemFilterByTitleAndCategorie("wilangan", 1).size());
        assertTrue(db.addFavoriteitem(9));
        // Adding 9 twice and the unknown id 99 all report true, yet the list below holds one
        // entry, so neither duplicates nor missing articles appear as favourites.
        assertTrue(db.addFavoriteitem(9));
        assertTrue(db.addFavoriteitem(99));
        List<ItemListview> favorites = db.getFavoritesItemsList();
        assertEquals(1, favorites.size());
        // The favourites title filter finds article 9 for "lemes" and nothing for "wilangan".
        assertEquals(1, db.getFavoritesItemsListFilterByTitle("lemes").size());
        assertEquals(0, db.getFavoritesItemsListFilterByTitle("wilangan").size());
        assertTrue(db.getFavoritesItemsByItemId(9));
        assertTrue(db.deleteFavoriteitem(9));
        assertFalse(db.getFavoritesItemsByItemId(9));
    }
}
