/*
 * Shows a review of answered quiz questions one at a time, from the list the play fragment leaves
 * in FragmentPlay.reviewList. onCreate binds the views, builds one ExoPlayer and renders the
 * question at questionIndex through ReviewQuestion. Navigation, sharing, bookmarking, the solution
 * controls and the play button are each handed to a ReviewClickListener that acts on this
 * activity's public fields. ReviewQuestion fills in the question text, image, optional audio, four
 * shuffled options, counter, bookmark icon and answer highlights from the Review at questionIndex.
 * The anonymous playerListener and ReviewPlayerListener both watch the player and keep the
 * progress bar and play icon in step with it.
 */
package com.valrebex.BelajarBahasaSunda.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.database.BookmarkDBHelper;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentPlay;
import com.valrebex.BelajarBahasaSunda.model.Review;
import com.valrebex.helper.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Collections;

@SuppressLint("SetTextI18n")
@OptIn(markerClass = UnstableApi.class)
public class ReviewActivity extends AppCompatActivity {

    /**
     * Starting value of questionIndex, and the lower bound that ReviewQuestion checks the index
     * against.
     */
    public static final int DEFAULT_VALUE = 0;
    public TextView titleText, questionText, counterText, solutionText;
    public TextView option1Text, option2Text, option3Text, option4Text;
    public ImageView questionImage, playButton, shareImage, previousImage, nextImage, bookmarkImage, hiddenImage;
    public Button solutionButton, toggleButton;
    public RelativeLayout audioLayout, option1Layout, option2Layout, option3Layout, option4Layout;
    public LinearLayout solutionLayout;
    /**
     * Replaced in onCreate by the shared list from FragmentPlay, so this activity and the fragment
     * hold the same list object; every read indexes it with questionIndex.
     */
    public ArrayList<Review> reviews = new ArrayList<>();
    /**
     * Position of the shown question in reviews. ReviewQuestion, the player listener and
     * ReportQuestionClickListener all read it, and it must be below reviews.size() whenever they
     * index the list.
     */
    public int questionIndex = DEFAULT_VALUE;
    /**
     * Single player for the whole screen, created in onCreate and released in onDestroy; each
     * ReviewQuestion call for a question with audio swaps a new media source onto it.
     */
    public ExoPlayer player;
    public BookmarkDBHelper bookmarkDbHelper;
    public ProgressBar progressBar;
    /**
     * Read at the start of every ReviewQuestion call to decide whether the solution block, its
     * text and the toggle button are visible.
     */
    public boolean solutionVisible = false;

    /**
     * Builds a user agent in the shape of the platform's default Dalvik one, sent with every audio
     * request. For example, on a release build with VM version V, release 13, model M and build id
     * B1, the result is Dalvik/V (Linux; U; Android 13; M Build/B1).
     */
    public static String buildUserAgent() {
        StringBuilder result = new StringBuilder(64);
        result.append("Dalvik/");
        result.append(System.getProperty("java.vm.version"));
        result.append(" (Linux; U; Android ");
        String version = Build.VERSION.RELEASE;
        // An empty release string falls back to 1.0, so the version slot is never blank.
        result.append(version.length() > 0 ? version : "1.0");
        // The model is added only on release builds, where CODENAME is REL; on other builds the
        // text goes straight from the version to the build id.
        if ("REL".equals(Build.VERSION.CODENAME)) {
            final String model = Build.MODEL;
            if (model.length() > 0) {
                result.append("; ").append(model);
            }
        }
        final String id = Build.ID;
        // Build/ is added only when there is a build id, so an empty id leaves just the closing
        // parenthesis after the version or model.
        if (id.length() > 0) {
            result.append(" Build/").append(id);
        }
        result.append(")");
        return result.toString();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_UNDEFINED:
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_PORTRAIT:
            case Configuration.ORIENTATION_SQUARE:
                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);

        // The bookmark helper is fetched once here; ReviewQuestion queries it for each question it
        // renders.
        bookmarkDbHelper = BookmarkDBHelper.getInstance(this);

        // Library untuk menampilkan audio
        AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        // The player has to exist before ReviewQuestion runs, because that method sets a media
        // source on it when the first question has audio.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this, adaptiveTrackSelectionFactory);
        player = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        // Two listeners are attached: ReviewPlayerListener handles playback errors, and
        // playerListener drives the progress bar, the play icon and playWhenReady from the
        // playback state.
        player.addListener(new ReviewPlayerListener(this));
        player.addListener(playerListener);

        option1Text = findViewById(R.id.option_a_text);
        option2Text = findViewById(R.id.option_b_text);
        option3Text = findViewById(R.id.option_c_text);
        option4Text = findViewById(R.id.option_d_text);
        questionText = findViewById(R.id.question_text);
        questionImage = findViewById(R.id.question_image);
        playButton = findViewById(R.id.play_button);
        audioLayout = findViewById(R.id.audio_layout);
        progressBar = findViewById(R.id.progressBar);
        titleText = findViewById(R.id.title_text);
        option1Layout = findViewById(R.id.option_a_layout);
        option2Layout = findViewById(R.id.option_b_layout);
        option3Layout = findViewById(R.id.option_c_layout);
        option4Layout = findViewById(R.id.option_d_layout);
        solutionLayout = findViewById(R.id.solution_layout);
        previousImage = findViewById(R.id.previous_image);
        nextImage = findViewById(R.id.next_image);
        shareImage = findViewById(R.id.share_image);
        hiddenImage = findViewById(R.id.hidden_image);
        bookmarkImage = findViewById(R.id.bookmark_image);
        counterText = findViewById(R.id.counter_text);
        solutionButton = findViewById(R.id.button_lihat_solusi);
        toggleButton = findViewById(R.id.toggle_button_solusi);
        solutionText = findViewById(R.id.solution_text);

        // The bookmark icon is shown, and the extra image is set invisible rather than gone, so it
        // still takes its space in the layout.
        bookmarkImage.setVisibility(View.VISIBLE);
        hiddenImage.setVisibility(View.INVISIBLE);
        titleText.setText(getString(R.string.title_activity_review));

        // Takes the reviews built by the play fragment. That list must be filled before this
        // activity starts, because ReviewQuestion reads it straight away.
        reviews = FragmentPlay.reviewList;

        // First render, at index 0; every view it touches has to be bound above.
        ReviewQuestion();

        // The report listener reads questionIndex at click time, so it reports whichever question
        // is on screen then.
        findViewById(R.id.btn_report_question).setOnClickListener(new ReportQuestionClickListener(this));

        // Each control gets its own ReviewClickListener, told apart by the integer passed with the
        // activity: 0 on the previous arrow, 1 on next and 2 on share here, while 3 to 6 are
        // attached inside ReviewQuestion.
        previousImage.setOnClickListener(new ReviewClickListener(this, 0));
        nextImage.setOnClickListener(new ReviewClickListener(this, 1));
        shareImage.setOnClickListener(new ReviewClickListener(this, 2));
    }

    @Override
    public void onDestroy() {
        // The one player of this screen goes with it.
        player.release();
        // Releasing before super.onDestroy frees the player's decoders and loading; the player
        // must not be used after this point.
        super.onDestroy();
    }

    /**
     * Anonymous listener that ties the playback state to the progress bar, the play icon and
     * playWhenReady; of its callbacks, only the state change and the error handler do anything.
     */
    public final Player.Listener playerListener = new Player.Listener() {

        @Override
        public void onPlaybackStateChanged(int state) {
            // Media3 playback states: 4 is STATE_ENDED, 2 is STATE_BUFFERING and 3 is STATE_READY.
            // STATE_IDLE (1) matches no branch and changes nothing.
            if (state == 4) {
                // Audio finish
                progressBar.setVisibility(View.GONE);
                // When the clip ends, the play icon comes back. For a question with audio, a new
                // source for the same clip is set and prepared with playback off, so the clip can
                // be started again from its beginning.
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.ic_exo_play_enhanced);
                player.setPlayWhenReady(false);

                if (reviews.get(questionIndex).getQuestion_audio().isEmpty()) {
                    audioLayout.setVisibility(View.GONE);
                } else {
                    audioLayout.setVisibility(View.VISIBLE);

                    // This is the same source chain as in ReviewQuestion: an HTTP source with the
                    // custom user agent and redirects allowed between http and https, wrapped by
                    // DefaultDataSource so that local and content URIs also load.
                    String userAgent = buildUserAgent();
                    DefaultHttpDataSource.Factory httpDataSourceFactoryNew = new DefaultHttpDataSource.Factory()
                            .setUserAgent(userAgent)
                            .setAllowCrossProtocolRedirects(true);
                    DefaultDataSource.Factory defaultDataSourceFactory = new DefaultDataSource.Factory(ReviewActivity.this, httpDataSourceFactoryNew);
                    MediaItem mediaItem = MediaItem.fromUri(Uri.parse(reviews.get(questionIndex).getQuestion_audio()));
                    ProgressiveMediaSource mediaSource =
                            new ProgressiveMediaSource.Factory(defaultDataSourceFactory, new DefaultExtractorsFactory())
                                    .createMediaSource(mediaItem);
                    player.setMediaSource(mediaSource);
                    player.prepare();
                    player.setPlayWhenReady(false);
                }
            } else if (state == 2) {
                // Audio loading
                progressBar.setVisibility(View.VISIBLE);
                // While buffering, the spinner replaces the play button and playWhenReady is
                // switched on; on reaching STATE_READY below it is switched off again and the play
                // icon is shown.
                playButton.setVisibility(View.GONE);
                playButton.setImageResource(R.drawable.ic_exo_pause_enhanced);
                player.setPlayWhenReady(true);
            } else if (state == 3) {
                // Audio ready
                progressBar.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.ic_exo_play_enhanced);
                player.setPlayWhenReady(false);
            }
        }

        public void onPlayerError(@NonNull ExoPlaybackException error) {
            progressBar.setVisibility(View.GONE);
            // A failure hides the spinner and stops playback, as ReviewPlayerListener also does.
            player.setPlayWhenReady(false);
        }

        @Override
        public void onMetadata(@NonNull Metadata metadata) {

        }

        @Override
        public void onCues(@NonNull CueGroup cueGroup) {

        }

        @Override
        public void onTimelineChanged(@NonNull Timeline timeline, int reason) {

        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {

        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

        }

    };

    /**
     * Renders the Review at questionIndex into the views and rewires the listeners for the
     * bookmark, the solution toggle, the solution button and play. The solution block follows
     * solutionVisible on every call, even when the index is out of range; in that case nothing
     * else is redrawn, and only the play listener is set again.
     */
    public void ReviewQuestion() {
        if (solutionVisible) {
            solutionLayout.setVisibility(View.VISIBLE);
            solutionText.setVisibility(View.VISIBLE);
            toggleButton.setVisibility(View.VISIBLE);
        } else {
            solutionLayout.setVisibility(View.INVISIBLE);
            solutionText.setVisibility(View.INVISIBLE);
            toggleButton.setVisibility(View.INVISIBLE);
        }

        // Everything below needs a valid index. Outside the range 0 to reviews.size()-1, the
        // content of the previously shown question stays on screen.
        if (questionIndex >= DEFAULT_VALUE && questionIndex < reviews.size()) {
            // The solution comes from the main database by question id, not from the Review. An
            // empty result clears the text, so the previous question's solution is not left
            // showing.
            String rawSolution = MainActivity.dbHelper.getQuestionSolution(reviews.get(questionIndex).getQueId());
            if (!rawSolution.isEmpty()) {
                // The question, the solution and each option are wrapped in the same HTML shell
                // before Html.fromHtml turns them into styled text, so markup inside the stored
                // content is rendered rather than shown raw.
                String questionSolution = "<html><head><meta name='viewport' content='width=device-width, user-scalable=yes' ></head><body style='padding-bottom:10px; max-width: 100%; width:auto; height: auto;' align='justify'>" +
                        rawSolution +
                        "</body></html>";
                Spanned questionSolutionSpan = Html.fromHtml(questionSolution);
                solutionText.setText(questionSolutionSpan);
            }
            else {
                solutionText.setText("");
            }

            String rawQuestionText = "<html><head><meta name='viewport' content='width=device-width, user-scalable=yes' ></head><body style='padding-bottom:10px; max-width: 100%; width:auto; height: auto;' align='justify'>" +
                    reviews.get(questionIndex).getQuestion() +
                    "</body></html>";
            Spanned question = Html.fromHtml(rawQuestionText);

            questionText.setText(question);
            questionText.setTypeface(Tools.RobotoRegular(null));

            // The image is loaded with Glide and cached on disk in both its source and transformed
            // forms; an empty path hides the view.
            if (reviews.get(questionIndex).getQuestion_image().isEmpty()) {
                questionImage.setVisibility(View.GONE);
            } else {
                questionImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(reviews.get(questionIndex).getQuestion_image()).diskCacheStrategy(DiskCacheStrategy.ALL).into(questionImage);
            }

            // With audio, a new progressive source is built from the URI and prepared with
            // playWhenReady off, so the clip loads without starting. Without audio, only the
            // layout is hidden, and the player keeps whatever source it had.
            if (reviews.get(questionIndex).getQuestion_audio().isEmpty()) {
                audioLayout.setVisibility(View.GONE);
            } else {
                audioLayout.setVisibility(View.VISIBLE);

                String userAgent = buildUserAgent();
                DefaultHttpDataSource.Factory httpDataSourceFactoryNew = new DefaultHttpDataSource.Factory()
                        .setUserAgent(userAgent)
                        .setAllowCrossProtocolRedirects(true);
                DefaultDataSource.Factory defaultDataSourceFactory = new DefaultDataSource.Factory(ReviewActivity.this, httpDataSourceFactoryNew);
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(reviews.get(questionIndex).getQuestion_audio()));
                ProgressiveMediaSource mediaSource =
                        new ProgressiveMediaSource.Factory(defaultDataSourceFactory, new DefaultExtractorsFactory())
                                .createMediaSource(mediaItem);
                player.setMediaSource(mediaSource);
                player.prepare();
                player.setPlayWhenReady(false);

            }

            if (reviews.get(questionIndex).getQuestion_image().isEmpty()) {
                questionImage.setVisibility(View.GONE);
            } else {
                questionImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(reviews.get(questionIndex).getQuestion_image()).diskCacheStrategy(DiskCacheStrategy.ALL).into(questionImage);
            }

            // The options are copied before shuffling, so the Review's own list keeps its order
            // while the order on screen changes on every call. The list must hold at least four
            // entries, or get(3) throws IndexOutOfBoundsException; entries past the fourth are
            // never shown.
            ArrayList<String> strings = new ArrayList<>(reviews.get(questionIndex).getOptionList());
            Collections.shuffle(strings);
            String rawOption1Text = "<html><head><meta name='viewport' content='width=device-width, user-scalable=yes' ></head><body style='padding-bottom:10px; max-width: 100%; width:auto; height: auto;' align='justify'>" +
                    strings.get(0).trim() +
                    "</body></html>";
            Spanned option1 = Html.fromHtml(rawOption1Text);
            option1Text.setText(option1);
            option1Text.setTypeface(Tools.RobotoRegular(null));

            String rawOption2Text = "<html><head><meta name='viewport' content='width=device-width, user-scalable=yes' ></head><body style='padding-bottom:10px; max-width: 100%; width:auto; height: auto;' align='justify'>" +
                    strings.get(1).trim() +
                    "</body></html>";
            Spanned option2 = Html.fromHtml(rawOption2Text);
            option2Text.setText(option2);
            option2Text.setTypeface(Tools.RobotoRegular(null));

            String rawOption3Text = "<html><head><meta name='viewport' content='width=device-width, user-scalable=yes' ></head><body style='padding-bottom:10px; max-width: 100%; width:auto; height: auto;' align='justify'>" +
                    strings.get(2).trim() +
                    "</body></html>";
            Spanned option3 = Html.fromHtml(rawOption3Text);
            option3Text.setText(option3);
            option3Text.setTypeface(Tools.RobotoRegular(null));

            String rawOption4Text = "<html><head><meta name='viewport' content='width=device-width, user-scalable=yes' ></head><body style='padding-bottom:10px; max-width: 100%; width:auto; height: auto;' align='justify'>" +
                    strings.get(3).trim() +
                    "</body></html>";
            Spanned option4 = Html.fromHtml(rawOption4Text);
            option4Text.setText(option4);
            option4Text.setTypeface(Tools.RobotoRegular(null));

            // The counter is one-based: index 0 out of 12 reviews shows " 1/12".
            counterText.setText(" " + (questionIndex + 1) + "/" + reviews.size());

            // The solution is looked up a second time here to decide whether the solution button
            // appears; an empty solution removes the button from the layout.
            if (MainActivity.dbHelper.getQuestionSolution(reviews.get(questionIndex).getQueId()).isEmpty()) {
                solutionButton.setVisibility(View.GONE);
            } else {
                solutionButton.setVisibility(View.VISIBLE);
            }

            // The tag starts at unmark and is then set by the bookmark lookup below, so the tag
            // and the icon record the bookmark state for the listener registered with code 3.
            bookmarkImage.setTag("unmark");
            bookmarkImage.setOnClickListener(new ReviewClickListener(this, 3));

            if (questionIndex >= DEFAULT_VALUE && questionIndex < reviews.size()) {
                // getBookmarks is given the question id, and the question counts as bookmarked
                // only when the result equals that same id.
                int bookmarkedQuestionId = bookmarkDbHelper.getBookmarks(reviews.get(questionIndex).getQueId());
                if (bookmarkedQuestionId == reviews.get(questionIndex).getQueId()) {
                    bookmarkImage.setImageResource(R.drawable.bookmark_filled);
                    bookmarkImage.setTag("mark");
                } else {
                    bookmarkImage.setImageResource(R.drawable.bookmark_unfilled);
                    bookmarkImage.setTag("unmark");
                }
            } else {
                System.out.println("questionIndex out of bounds for ArrayList reviews");
            }

            // Code 4 goes on the toggle button and code 5 on the solution button. Code 6 goes on
            // the play button below, outside the range check, so it is attached on every call.
            toggleButton.setOnClickListener(new ReviewClickListener(this, 4));
            solutionButton.setOnClickListener(new ReviewClickListener(this, 5));

            // Highlight the right answer and, if recorded, the wrong answer that was given
            if (option1Text.getText().toString().equalsIgnoreCase(reviews.get(questionIndex).getRightAns().trim())) {
                // The shown option text, after Html.fromHtml, is compared case-insensitively with
                // the trimmed right answer. The first match gets white text on the correct
                // background and the others the plain background; if nothing matches, no
                // background changes. For example, with texts b, a, d, c, right answer " a " and
                // wrong answer d, option 2 turns correct, option 3 wrong, and options 1 and 4
                // plain.
                option1Text.setTextColor(getResources().getColor(R.color.white));
                option1Layout.setBackgroundResource(R.drawable.correct_answer);
                option2Layout.setBackgroundResource(R.drawable.answer_background);
                option3Layout.setBackgroundResource(R.drawable.answer_background);
                option4Layout.setBackgroundResource(R.drawable.answer_background);

                // Only the three other options are compared with the recorded wrong answer,
                // without trimming it. The first match gets the wrong background; if none matches,
                // all three keep the plain background set above.
                if (option2Text.getText().toString().equalsIgnoreCase(reviews.get(questionIndex).getWrongAns())) {
                    option2Text.setTextColor(getResources().getColor(R.color.white));
                    option2Layout.setBackgroundResource(R.drawable.wrong_option);
                    option3Layout.setBackgroundResource(R.drawable.answer_background);
                    option4Layout.setBackgroundResource(R.drawable.answer_background);
                } else if (option3Text.getText().toString().equalsIgnoreCase(reviews.get(questionIndex).getWrongAns())) {
                    option3Text.setTextColor(getResources().getColor(R.color.white));
                    option3Layout.setBackgroundResource(R.drawable.wrong_option);
                    option2Layout.setBackgroundResource(R.drawable.answer_background);
                    option4Layout.setBackgroundResource(R.drawable.answer_background);
                } else if (option4Text.getText().toString().equalsIgnoreCase(reviews.get(questionIndex).getWrongAns())) {
                    option4Text.setTextColor(getResources().getColor(R.color.white));
                    option4Layout.setBackgroundResource(R.drawable.wrong_option);
                    option2Layout.setBackgroundResource(R.drawable.answer_background);
                    option3Layout.setBackgroundResource(R.drawable.answer_background);
                }
            } else if (option2Text.getText().toString().equalsIgnoreCase(reviews.get(questionIndex).getRightAns().trim())) {
                // The same pattern follows with option 2 as the right answer, and below with
                // options 3 and 4.
                option2Text.setTextColor(getResources().getColor(R.color.white));
                option2Layout.setBackgroundResource(R.drawable.correct_answer);
                option1Layout.setBackgroundResource(R.drawable.answer_background);
                option3Layout.setBackgroundResource(R.drawable.answer_background);
                option4Layout.setBackgroundResource(R.drawable.answer_background);

                if (option1Text.getText().toString().equalsIgnoreCase(reviews.get(questionIndex).getWrongAns())) {
                    option1Text.setTextColor(getResources().getColor(R.color.white));
                    option1Layout.setBackgroundResource(R.drawable.wrong_option);
                    option3Layout.setBackgroundResource(R.drawable.answer_background);
                    option4Layout.setBackgroundResource(R.drawable.answer_background);
                } else if (option3Text.getText().toString().equalsIgnoreCase(reviews.get(questionIndex).getWrongAns())) {
                    option3Text.setTextColor(getResources().getColor(R.color.white));
                    option3Layout.setBackgroundResource(R.drawable.wrong_option);
                    option1Layout.setBackgroundResource(R.drawable.answer_background);
                    option4Layout.setBackgroundResource(R.drawable.answer_background);
                } else if (option4Text.getText().toString().equalsIgnoreCase(reviews.get(questionIndex).getWrongAns())) {
                    option4Text.setTextColor(getResources().getColor(R.color.white));
                    option4Layout.setBackgroundResource(R.drawable.wrong_option);
                    option1Layout.setBackgroundResource(R.drawable.answer_background);
                    option3Layout.setBackgroundResource(R.drawable.answer_background);
                }
            } else if (option3Text.getText().toString().equalsIgnoreCase(reviews.get(questionIndex).getRightAns().trim())) {
                option3Text.setTextColor(getResources().getColor(R.color.white));
                option3Layout.setBackgroundResource(R.drawable.correct_answer);
                option1Layout.setBackgroundResource(R.drawable.answer_background);
                option2Layout.setBackgroundResource(R.drawable.answer_background);
                option4Layout.setBackgroundResource(R.drawable.answer_background);

                if (option1Text.getText().toString().equalsIgnoreCase(reviews.get(questionIndex).getWrongAns())) {
                    option1Text.setTextColor(getResources().getColor(R.color.white));
                    option1Layout.setBackgroundResource(R.drawable.wrong_option);
                    option2Layout.setBackgroundResource(R.drawable.answer_background);
                    option4Layout.setBackgroundResource(R.drawable.answer_background);
                } else if (option2Text.getText().toString().equalsIgnoreCase(reviews.get(questionIndex).getWrongAns())) {
                    option2Text.setTextColor(getResources().getColor(R.color.white));
                    option2Layout.setBackgroundResource(R.drawable.wrong_option);
                    option1Layout.setBackgroundResource(R.drawable.answer_background);
                    option4Layout.setBackgroundResource(R.drawable.answer_background);
                } else if (option4Text.getText().toString().equalsIgnoreCase(reviews.get(questionIndex).getWrongAns())) {
                    option4Text.setTextColor(getResources().getColor(R.color.white));
                    option4Layout.setBackgroundResource(R.drawable.wrong_option);
                    option1Layout.setBackgroundResource(R.drawable.answer_background);
                    option2Layout.setBackgroundResource(R.drawable.answer_background);
                }

            } else if (option4Text.getText().toString().equalsIgnoreCase(reviews.get(questionIndex).getRightAns().trim())) {
                option4Text.setTextColor(getResources().getColor(R.color.white));
                option4Layout.setBackgroundResource(R.drawable.correct_answer);
                option1Layout.setBackgroundResource(R.drawable.answer_background);
                option3Layout.setBackgroundResource(R.drawable.answer_background);
                option2Layout.setBackgroundResource(R.drawable.answer_background);

                if (option1Text.getText().toString().equalsIgnoreCase(reviews.get(questionIndex).getWrongAns())) {
                    option1Text.setTextColor(getResources().getColor(R.color.white));
                    option1Layout.setBackgroundResource(R.drawable.wrong_option);
                    option2Layout.setBackgroundResource(R.drawable.answer_background);
                    option3Layout.setBackgroundResource(R.drawable.answer_background);
                } else if (option2Text.getText().toString().equalsIgnoreCase(reviews.get(questionIndex).getWrongAns())) {
                    option2Text.setTextColor(getResources().getColor(R.color.white));
                    option2Layout.setBackgroundResource(R.drawable.wrong_option);
                    option1Layout.setBackgroundResource(R.drawable.answer_background);
                    option3Layout.setBackgroundResource(R.drawable.answer_background);
                } else if (option3Text.getText().toString().equalsIgnoreCase(reviews.get(questionIndex).getWrongAns())) {
                    option3Text.setTextColor(getResources().getColor(R.color.white));
                    option3Layout.setBackgroundResource(R.drawable.wrong_option);
                    option1Layout.setBackgroundResource(R.drawable.answer_background);
                    option2Layout.setBackgroundResource(R.drawable.answer_background);
                }
            }
        }

        playButton.setOnClickListener(new ReviewClickListener(this, 6));

    }

}
