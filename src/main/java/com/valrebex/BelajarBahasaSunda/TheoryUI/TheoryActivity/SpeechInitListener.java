/*
 * Handles the text-to-speech engine start-up for DetailArtikel and speaks the given text. On
 * success it checks the activity's locale. A supported locale is set and the text is queued, split
 * into pieces near 3900 characters when long; an unsupported locale only shows a notice. Any
 * status other than success, or an unsupported locale, then launches the system action that
 * installs voice data, unless isPaused is already set; setting isPaused afterwards stops later
 * calls from launching it again while the flag stays set.
 */
package com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.valrebex.BelajarBahasaSunda.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener when text to speech is initializing
 *
 */

public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final DetailArtikel detailActivity;
    /**
     * The text to speak, fixed at construction; it must be non-null because its length is read.
     */
    public final String text;

    public SpeechInitListener(DetailArtikel detailActivity, String text) {
        this.detailActivity = detailActivity;
        this.text = text;
    }

    @Override
    public final void onInit(int i) {
        if (i == TextToSpeech.SUCCESS) {
            int result = this.detailActivity.tts.isLanguageAvailable(this.detailActivity.locale);
            // Variant-, country- or language-level support is enough; any other result skips
            // speaking.
            if (result != TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE
                    && result != TextToSpeech.LANG_AVAILABLE) {
                Toast.makeText(this.detailActivity.getApplicationContext(), this.detailActivity.getResources().getString(R.string.tts_engine_not_fully_supported),
                    Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this.detailActivity.getApplicationContext(), this.detailActivity.getResources().getString(R.string.tts_engine_supported),
                    Toast.LENGTH_LONG).show();
                this.detailActivity.tts.setLanguage(this.detailActivity.locale);
                // Texts of 3900 characters or more are split into pieces that are queued one after
                // another.
                if (this.text.length() >= 3900) {
                    int chunkTextLength = 3900;
                    int numberOfChunks = 0;
                    int lengthOfText = this.text.length();
                    // Ceiling division: 7800 characters give 2 chunks, 7801 give 3.
                    if (lengthOfText % chunkTextLength == 0) {
                        numberOfChunks = lengthOfText / chunkTextLength;
                    } else {
                        numberOfChunks = (lengthOfText / chunkTextLength) + 1;
                    }
                    int start = 0;
                    // Each cut moves forward to the next space at or after the 3900 mark, so words
                    // stay whole; a piece can therefore run longer than 3900 and later pieces
                    // begin with that space.
                    int end = this.text.indexOf(" ", chunkTextLength);
                    // no space left: the chunk runs to the end of the text
                    if (end < 0) {
                        end = lengthOfText;
                    }
                    List<String> arrayTextSpeak = new ArrayList<>();
                    // Example with 8000 characters and spaces found at 3905 and 7810: three
                    // chunks, 0–3905, 3905–7810 and 7810–8000. Once end reaches the text length,
                    // any remaining iterations add empty strings.
                    for (int i1 = 1; i1 <= numberOfChunks; i1++) {
                        arrayTextSpeak.add(this.text.substring(start, end));
                        start = end;
                        end = (end + chunkTextLength) < lengthOfText ? this.text.indexOf(" ",
                            end + chunkTextLength) : lengthOfText;
                        if (end < 0) {
                            end = lengthOfText;
                        }
                    }
                    for (String text : arrayTextSpeak) {
                        // QUEUE_ADD keeps the pieces in order behind whatever is already queued,
                        // whereas a short text uses QUEUE_FLUSH and replaces queued speech.
                        this.detailActivity.tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
                    }
                } else {
                    this.detailActivity.tts.speak(this.text, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                // Return here so that the install step below runs only after an unsupported locale
                // or a failed start.
                return;
            }
        } else if (i == TextToSpeech.ERROR) {
            Toast.makeText(this.detailActivity.getApplicationContext(), this.detailActivity.getResources().getString(R.string.tts_engine_init_failed),
                Toast.LENGTH_LONG).show();
        }
        if (!this.detailActivity.isPaused) {
            try {
                Intent busTTS = new Intent();

                busTTS.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                this.detailActivity.startActivity(busTTS);
                this.detailActivity.isPaused = true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
