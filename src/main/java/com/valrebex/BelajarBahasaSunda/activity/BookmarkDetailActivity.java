/*
 * Fills the views once in onCreate from the launching intent: question and solution are rendered
 * as HTML, and the answer as plain text. The image view and the audio row hide when their extra is
 * null or empty; otherwise Glide loads the image and an ExoPlayer is prepared with the audio URI.
 * The three click listeners share one class and are told apart by an offset from DEFAULT_INDEX
 * (back, share, play). The player exists only when audio is present, and onDestroy releases it.
 */
package com.valrebex.BelajarBahasaSunda.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentPlay;
import com.bumptech.glide.Glide;

/**
 * One bookmarked question with its answer and solution, its image and its audio, from the extras
 * question, answer, solution, image and audio.
 */
public class BookmarkDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Null when the intent carries no audio.
     */
    public ExoPlayer player;
    public ImageView playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_detail);
        ((TextView) findViewById(R.id.txt_question)).setText(Html.fromHtml(String.valueOf(getIntent().getStringExtra("question"))));
        ((TextView) findViewById(R.id.txt_answer)).setText(getIntent().getStringExtra("answer"));
        ((TextView) findViewById(R.id.solution_text)).setText(Html.fromHtml(String.valueOf(getIntent().getStringExtra("solution"))));
        String image = getIntent().getStringExtra("image");
        ImageView questionImage = findViewById(R.id.img_question);
        if (image == null || image.isEmpty()) {
            questionImage.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(image).into(questionImage);
        }
        playButton = findViewById(R.id.play_button);
        String audio = getIntent().getStringExtra("audio");
        if (audio == null || audio.isEmpty()) {
            findViewById(R.id.audio_layout).setVisibility(View.GONE);
        } else {
            player = new ExoPlayer.Builder(this).build();
            player.setMediaItem(MediaItem.fromUri(audio));
            player.prepare();
            // At the clip's end this rewinds, pauses and resets the icon to ic_play, so the button
            // can replay the clip.
            FragmentPlay.rewindWhenEnded(player, playButton, R.drawable.ic_play);
        }
        findViewById(R.id.ic_back).setOnClickListener(new BookmarkDetailClickListener(this, DEFAULT_INDEX));
        findViewById(R.id.share_image).setOnClickListener(new BookmarkDetailClickListener(this, DEFAULT_INDEX + 1));
        playButton.setOnClickListener(new BookmarkDetailClickListener(this, DEFAULT_INDEX + 2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers screens opened without audio.
        if (player != null) {
            player.release();
        }
    }
}
