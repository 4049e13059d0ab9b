/*
 * Shows one article from the intent extras ("title", "id", "detail") as HTML in a WebView, at a
 * font size taken from stored preferences. It also shows a favorites list from the database, a
 * menu item that reads the article aloud and a favorite toggle. onCreate sets up the view, the
 * database copy, the banner and the favorites list. onCreateOptionsMenu then sets the favorite
 * icon, and onOptionsItemSelected acts on the speech and favorite items. The activity owns the
 * TextToSpeech engine: toggleSpeech builds it, and stopSpeech releases it from onStop and
 * onDestroy.
 */
package com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.TheoryAdapter.ListFavoriteArticleAdapter;
import com.valrebex.BelajarBahasaSunda.database.DBHelperTheory;
import com.valrebex.helper.BannerAdsManager;
import com.valrebex.helper.SettingsPreferences;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class DetailArtikel extends AppCompatActivity {

    /**
     * Untyped list filled by adapterFavoritesArticles. It stays null when onCreate returns early
     * after a failed database copy, and the menu code tests it for null.
     */
    public List favoritesList;
    public WebView webView;
    public DBHelperTheory dbHelper;
    public ListView listView;
    /**
     * From the intent extra "id", 0 when absent. The favorite add, delete and lookup all use it.
     */
    public int articleId;
    public LinearLayout emptyLayout;
    /**
     * Comes from the intent extra "favorite" or a database lookup in onCreateOptionsMenu, and
     * flips only when an add or delete succeeds.
     */
    public boolean isFavorite = false;
    /**
     * Decides whether toggleSpeech stops or (re)starts speech and which title the speak item
     * shows.
     */
    public boolean isSpeaking = false;
    public boolean isPaused = false;
    public TextToSpeech tts;
    /**
     * Fixed locale for the Indonesian language in the Indonesia region.
     */
    public final Locale locale = new Locale("id", "ID");
    /**
     * Plain-text form of the "detail" HTML, with tags removed by Html.fromHtml, handed to each new
     * speech engine.
     */
    public String speechText;
    public static final int DEFAULT_ID = 0;
    public Menu menu;
    public MenuItem speakMenuItem;
    public String fontSizeLabel;
    /**
     * Set in onCreate after the database check. TampilkanDialogFont needs it, and the font button
     * that opens that dialog is wired up only after it is set.
     */
    public SharedPref prefs;

    // Copies the bundled database from the assets into the app's database directory
    public static boolean copyDatabase(Context context) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open("fonts/style/HelveticaNeueLTStd-Lt.db");
            // The target is the same database file name that onCreate checks for.
            String outFileName = context.getDatabasePath("HelveticaNeueLTStd-Lt.db").getPath();
            out = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) out.write(buffer, 0, length);
            out.flush();
            Log.w("MainActivity2", "DB copied");
            // The finally block still closes both streams after this return.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // A part-written file is removed, so a later check finds no database and copies again.
            context.deleteDatabase("HelveticaNeueLTStd-Lt.db");
        } finally {
            // Close errors are only logged and do not change the returned value.
            if (out != null) try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (in != null) try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an IOException; other exceptions propagate to the caller.
        return false;
    }

    public void TampilkanDialogFont() {
        String[] items = getResources().getStringArray(R.array.font_size_options);
        // The stored font size must be a valid index into font_size_options, or this throws
        // ArrayIndexOutOfBoundsException. fontSizeLabel follows each pick, and FontSizeDialogListener
        // handles OK.
        fontSizeLabel = items[prefs.getFontSize()];

        int currentSelection = prefs.getFontSize();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.choose_font_size);
        builder.setSingleChoiceItems(items, currentSelection, (dialog, which) -> fontSizeLabel = items[which]);
        builder.setPositiveButton(R.string.ok, new FontSizeDialogListener(this));
        // Cancel has no listener, so the stored size stays as it was even if fontSizeLabel was
        // changed by a pick.
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Needs emptyLayout and listView assigned first, which onCreate does before calling this. A
     * missing helper or an empty or null result shows the empty layout.
     */
    public void adapterFavoritesArticles() {
        if (dbHelper != null) {
            favoritesList = dbHelper.getFavoritesItemsList();
            if (favoritesList != null && !favoritesList.isEmpty()) {
                emptyLayout.setVisibility(View.GONE);
                ListFavoriteArticleAdapter adapter = new ListFavoriteArticleAdapter(this, favoritesList);
                listView.setAdapter(adapter);
            } else emptyLayout.setVisibility(View.VISIBLE);
        } else emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Can be called any number of times: with no engine it does nothing. Setting tts to null makes
     * toggleSpeech build a new engine next time.
     */
    public final void stopSpeech() {
        if (tts != null) {
            if (tts.isSpeaking()) {
                tts.stop();
            }
            tts.shutdown();
            tts = null;
        }
    }

    /**
     * Three cases. Speaking without resume: stop, clear the flag, title "speak". Speaking with
     * resume: rebuild the engine for the full text. Not speaking: build an engine and set the
     * flag. speakMenuItem must already exist, so this runs only after onCreateOptionsMenu.
     */
    public final void toggleSpeech(boolean resumeFromPause) {
        if (isSpeaking && !resumeFromPause) {
            stopSpeech();
            isSpeaking = false;
        } else if (isSpeaking) {
            stopSpeech();
            String text = speechText;
            stopSpeech();
            // stopSpeech always leaves tts null, so this check passes and a new engine is made
            // with a listener that receives the text.
            if (tts == null) {
                tts = new TextToSpeech(getApplicationContext(), new SpeechInitListener(this, text));
            }
            isSpeaking = true;
        } else {
            String text = speechText;
            stopSpeech();
            if (tts == null) {
                tts = new TextToSpeech(getApplicationContext(), new SpeechInitListener(this, text));
            }
            isSpeaking = true;
        }
        if (isSpeaking) {
            speakMenuItem.setTitle(R.string.stop_speaking);
        } else {
            speakMenuItem.setTitle(R.string.speak);
        }
    }

    /**
     * Returns the application context, not the activity itself.
     */
    public Context getContext() {
        return getApplicationContext();
    }

    public void itemSelected() {
        listView.setOnItemClickListener(new ListItemClickListener(this));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailarticlefragmentdefault);
        Toolbar toolbar = findViewById(R.id.toolbar_default);
        setSupportActionBar(toolbar);
        getSupportActionBar();
        // requireNonNull throws if no support action bar is set, which setSupportActionBar above
        // provides.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_baseline_navigate_before_30);
        toolbar.setNavigationIcon(drawable);
        setTitle(getIntent().getStringExtra("title"));
        articleId = getIntent().getIntExtra("id", 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SettingsPreferences.getSoundEnableDisable(DetailArtikel.this)) {
                    Constant.backSoundonclick(DetailArtikel.this);
                }
                if (SettingsPreferences.getVibration(DetailArtikel.this)) {
                    Constant.vibrate(DetailArtikel.this, 100L);
                }
                finish();
            }
        });
        TextView contentTextView;
        contentTextView = findViewById(R.id.title);
        Intent intent = getIntent();
        articleId = intent.getIntExtra("id", DEFAULT_ID);
        speechText = Html.fromHtml(String.valueOf(getIntent().getStringExtra("detail"))).toString();
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient());
        // Wraps the detail HTML in a page with a device-width viewport and a stylesheet from the
        // app's assets, loaded with no base URL.
        String html = "<html><head><meta name='viewport' content='width=device-width, user-scalable=yes' ><link rel='stylesheet' type='text/css' href='file:///android_asset/styles.css' /></head><body style='padding-bottom:10px; max-width: 100%; width:auto; height: auto; '>" + getIntent().getStringExtra("detail") + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        webView.requestDisallowInterceptTouchEvent(true);
        SharedPref pref = new SharedPref(this);
        int fontsize = pref.getFontSize();
        // Maps the stored choice index to a default font size: 0→12, 1→14, 3→18, 4→20. Any other
        // value, for example 2, gives 16.
        switch (fontsize) {
            case 0:
                fontsize = 12;
                break;
            case 1:
                fontsize = 14;
                break;
            case 3:
                fontsize = 18;
                break;
            case 4:
                fontsize = 20;
                break;
            default:
                fontsize = 16;
                break;
        }
        webSettings.setDefaultFontSize(fontsize);
        dbHelper = new DBHelperTheory(this);
        // Creates the database through the helper, then overwrites it with the bundled copy. A
        // failed copy leaves no file, so the check below tries once more.
        if (!getApplicationContext().getDatabasePath("HelveticaNeueLTStd-Lt.db").exists()) {
            dbHelper.getReadableDatabase();
            dbHelper.close();
            try {
                copyDatabase(this);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // Puts a banner in the frmBanner container at the bottom of the screen.
        BannerAdsManager.showBannerAd(this, findViewById(R.id.frmBanner), "bottom", true);
        // A second helper replaces the first, which was closed after the first-run check.
        dbHelper = new DBHelperTheory(this);
        listView = findViewById(R.id.rvListArticle);

        // If the retry fails too, onCreate returns after the toast. prefs, emptyLayout, the font
        // button and the favorites list then stay unset.
        if (!getApplicationContext().getDatabasePath("HelveticaNeueLTStd-Lt.db").exists()) {
            try {

                if (!copyDatabase(this)) {
                    Toast.makeText(this, "Copy database error", Toast.LENGTH_LONG).show();
                    return;
                }

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        prefs = new SharedPref(this);

        FloatingActionButton fab = findViewById(R.id.fabFont);

        fab.setOnClickListener(view -> TampilkanDialogFont());
        emptyLayout = findViewById(R.id.empty_layout);

        adapterFavoritesArticles();
        itemSelected();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so the menu can be reached outside this method.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_detail, menu);

        speakMenuItem = menu.findItem(R.id.menu_speak);

        Intent intent = getIntent();
        // This local shadows the field, which is set only when a favorite is found.
        boolean isFavorite = intent.getBooleanExtra("favorite", false);
        // favoritesList is null when the database could not be copied: there is none to ask.
        if (isFavorite || favoritesList != null && dbHelper.getFavoritesItemsByItemId(articleId)) {
            this.isFavorite = true;
            // Picks the icon by position, so the favorite item must stay at index 1 in
            // menu_detail.
            menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.fav_x2));
        }

        return true;
    }

    @Override
    public final void onDestroy() {
        // Releases the speech engine before the activity is torn down.
        stopSpeech();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_speak) {
            // Speech needs only the article's text.
            toggleSpeech(false);
            return true;
        } else if (itemId == R.id.add_fav && favoritesList != null) {
            // Favorites only once favoritesList has loaded from the database. Otherwise it falls
            // through to the error toast.
            if (!isFavorite) {
                // State, icon and toast change only when the database call reports success;
                // otherwise the tap has no visible effect.
                if (dbHelper.addFavoriteitem(articleId)) {
                    isFavorite = true;
                    item.setIcon(ContextCompat.getDrawable(this, R.drawable.fav_x2));
                    Toast.makeText(this, "Was added to favorites", Toast.LENGTH_LONG).show();
                }
            } else {
                if (dbHelper.deleteFavoriteitem(articleId)) {
                    isFavorite = false;
                    item.setIcon(ContextCompat.getDrawable(this, R.drawable.nonfav_x2));
                    Toast.makeText(this, "Removed from favorites", Toast.LENGTH_LONG).show();
                }
            }
            return true;
        }
        // Reached by unhandled items and by add_fav when no favorites list has loaded.
        Toast.makeText(this, "Sorry, some error occurred", Toast.LENGTH_LONG).show();
        // The superclass gets the item after the error toast has been shown.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Speech also stops in onDestroy. stopSpeech ignores the repeat call. Speech stopped here
        // resets the flag and the menu title, so the next tap starts it again.
        if (isSpeaking) {
            toggleSpeech(false);
        }
        stopSpeech();
    }
}
