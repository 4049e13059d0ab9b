/*
 * Shows the stored bookmarks as a vertical list of numbered question-and-answer rows. onCreate
 * sets up the toolbar and a RecyclerView, and attaches a BookMarkAdapter that holds the activity's
 * own bookmarks list. It then fills that list from BookmarkDBHelper and reports the inserted range
 * to the adapter. If nothing loads, an empty-list message is shown. Each bound row renders the
 * question through Html.fromHtml, shows the question image with Glide when a path is present, and
 * sets click listeners that receive that row's bookmark.
 */
package com.valrebex.BelajarBahasaSunda.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.database.BookmarkDBHelper;
import com.valrebex.BelajarBahasaSunda.model.Bookmark;
import com.valrebex.helper.BannerAdsManager;
import com.valrebex.helper.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import listeners.BookmarkItemClickListener;

/**
 * SetTextI18n is suppressed because setText is given literal and computed strings, such as the
 * toolbar title and the row numbers; the UnstableApi opt-in covers the media3 types used by the
 * nested player listener.
 */
@SuppressLint("SetTextI18n")
@OptIn(markerClass = UnstableApi.class)
public class BookmarkList extends AppCompatActivity {

    // Constants
    public static final int DEFAULT_INDEX = 0;

    // Database helper
    public BookmarkDBHelper dbHelper;

    // UI components
    public ImageView backButton;
    public ImageView homeButton;
    public TextView titleText;
    public TextView emptyText;
    public RecyclerView recyclerView;

    // Data
    public ArrayList bookmarks;
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_bookmark_list);
        BannerAdsManager.showBannerAd(
                this,
                findViewById(R.id.ad_container),
                "bottom",
                true
        );

// Initialize Views
        backButton = findViewById(R.id.ic_back);
        homeButton = findViewById(R.id.ic_home);
        titleText = findViewById(R.id.txt_toolbar_title);
        emptyText = findViewById(R.id.btn_empty_list);

        titleText.setText("BookmarkList");

// Setup RecyclerView
        recyclerView = findViewById(R.id.recyclerView);
        // A LinearLayoutManager lays rows out vertically by default, one row per bookmark, and
        // here it is built from the application context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

// Initialize Data Structures
        bookmarks = new ArrayList<Bookmark>();

// Initialize Database Helper
        dbHelper = BookmarkDBHelper.getInstance(this);

// Initialize Adapter
        BookMarkAdapter adapter = new BookMarkAdapter(this, bookmarks);
        // The adapter is attached while the list is still empty, so rows appear only through the
        // range notification after loading.
        recyclerView.setAdapter(adapter);

// Load data from database
        List<Bookmark> bookmarkList = dbHelper.getAllBookmarkedList();
        if (bookmarkList != null) {
            // start is 0 because the list was just created. With three stored bookmarks the
            // adapter is told that rows 0 to 2 were inserted, and since it holds this same list
            // object, getItemCount then returns 3. A null result leaves the list empty.
            int start = bookmarks.size();
            bookmarks.addAll(bookmarkList);
            adapter.notifyItemRangeInserted(start, bookmarkList.size());
        }

// Show empty message if no bookmarks
        if (bookmarks.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        }

// Set click listeners
        backButton.setOnClickListener(new BookmarkListClickListener(this, DEFAULT_INDEX));
        homeButton.setOnClickListener(new BookmarkListClickListener(this, DEFAULT_INDEX + 1));
}

    @Override
    public void onConfigurationChanged(@NonNull Configuration config) {
        super.onConfigurationChanged(config);

        // Both orientation cases only break, so the outcome is the same as calling the superclass
        // alone.
        switch (config.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                break;
        }
    }

    // Inner Adapter Class
    public class BookMarkAdapter extends RecyclerView.Adapter<BookMarkAdapter.ItemRowHolder> {

        // Adapter members
        public final Context context;
        /**
         * Raw list type, which is why onBindViewHolder casts each element to Bookmark; the
         * constructor stores the very list the activity fills.
         */
        public final ArrayList bookmarks;
        /** The screen that owns this adapter, whose database helper removes bookmarks. */
        public final BookmarkList bookmarkList = BookmarkList.this;

        public BookMarkAdapter(Context context, ArrayList<Bookmark> bookmarks) {
            this.context = context;
            this.bookmarks = bookmarks;
        }

        @Override
        public int getItemCount() {
            return bookmarks.size();
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.Q)
        public void onBindViewHolder(@NonNull ItemRowHolder itemRowHolder, final int i) {
            final Bookmark mItem = (Bookmark) bookmarks.get(i);
            // Positions are zero-based while the displayed numbers start at one, so position 0
            // shows "1".
            itemRowHolder.numberText.setText(String.valueOf(i + 1));

            // Set question text
            itemRowHolder.questionText.setText(Html.fromHtml("<html><head>"
                    + "<meta name='viewport' content='width=device-width, user-scalable=yes' >"
                    + "</head><body style='padding-bottom:10px; max-width: 100%; width:auto; "
                    + "height: auto;' align='justify'>"
                    + mItem.getQuestion()
                    + "</body></html>"));

            // Load question image and audio
            if (bookmarks.size() == 0) {
            } else {
                // Visibility is set in both branches because holders are recycled, and a row
                // reused from one that had an image would otherwise keep showing it.
                // getQuestion_image must not return null, since isEmpty is called on it directly.
                // Non-empty paths are loaded by Glide, which caches both the source and the
                // decoded result on disk.
                if (mItem.getQuestion_image().isEmpty()) {
                    itemRowHolder.questionImage.setVisibility(View.GONE);
                } else {
                    itemRowHolder.questionImage.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(mItem.getQuestion_image())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(itemRowHolder.questionImage);
                }

                if (mItem.getQuestion_audio().isEmpty()) {
                    itemRowHolder.audioLayout.setVisibility(View.GONE);
                } else {
                    itemRowHolder.audioLayout.setVisibility(View.GONE);
                }
            }

            // Set answer text
            itemRowHolder.answerText.setText(mItem.getAnswer());

            // Set click listeners
            BookmarkRemoveClickListener removeListener = new BookmarkRemoveClickListener(
                    this, mItem, itemRowHolder);
            // Each bind creates new listeners that capture this row's bookmark and holder,
            // replacing any listeners left from the item the holder showed before.
            itemRowHolder.audioButton.setOnClickListener(removeListener);

            BookmarkItemClickListener viewClickListener =
                    new BookmarkItemClickListener(1, this, mItem);
            itemRowHolder.removeLayout.setOnClickListener(viewClickListener);
        }

        @Override
        @NonNull
        public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the row itself; passing the parent
            // still lets the row's layout parameters resolve against it.
            View inflatedView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.bookmark_list_item_row, viewGroup, false);
            return new ItemRowHolder(inflatedView);
        }

        /**
         * Finds each row's views once, when the row is inflated, so that binding only has to set
         * values.
         */
        public class ItemRowHolder extends RecyclerView.ViewHolder {
            public final TextView numberText;
            public final TextView questionText;
            public final PhotoView questionImage;

            public final ImageView audioButton;
            public final TextView answerText;
            public final RelativeLayout audioLayout;
            public final RelativeLayout removeLayout;

            public ItemRowHolder(View view) {
                super(view);
                numberText = view.findViewById(R.id.txt_number);
                questionText = view.findViewById(R.id.txt_question);
                // The typeface is set once per inflated row, not on every bind, and it uses the
                // context of the enclosing adapter.
                questionText.setTypeface(Tools.RobotoMedium(context));
                questionImage = view.findViewById(R.id.img_question);
                audioLayout = view.findViewById(R.id.audio_question_layout);
                answerText = view.findViewById(R.id.txt_answer);
                audioButton = view.findViewById(R.id.audio_question_image);
                removeLayout = view.findViewById(R.id.bookmark_layout);
            }
        }
    }

    /**
     * A media3 Player.Listener whose cue, metadata and timeline callbacks are empty, so only
     * playback-state changes lead to any action.
     */
    static class PlayerStateListener implements Player.Listener {

        @Override
        public void onCues(@NonNull CueGroup cueGroup) {
        }

        @Override
        public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
        }

        @Override
        public void onMetadata(@NonNull Metadata metadata) {
        }

        /**
         * The idle state falls through and does nothing.
         */
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // No player is held here, so each handled state fails with a NullPointerException.
            if (playbackState == Player.STATE_ENDED) {
                throw null;
            } else if (playbackState == Player.STATE_BUFFERING) {
                throw null;
            } else if (playbackState == Player.STATE_READY) {
                throw null;
            }
        }

        @Override
        public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
        }
    }
}
