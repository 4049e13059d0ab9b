/*
 * Applies a font size chosen in a dialog to the article's WebView and saves it. When a dialog
 * button is clicked, the label held in the activity's fontSizeLabel field is matched against five
 * size labels, and the matching preference index and WebView default font size are set together.
 */
package com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity;

import android.content.DialogInterface;
import android.webkit.WebSettings;

import com.valrebex.BelajarBahasaSunda.R;

/**
 * Listener when user select font size from dialog
 *
 */

public final class FontSizeDialogListener implements DialogInterface.OnClickListener {
    public final DetailArtikel detailActivity;

    public FontSizeDialogListener(DetailArtikel detailActivity) {
        this.detailActivity = detailActivity;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WebSettings websettings = this.detailActivity.webView.getSettings();
        if (this.detailActivity.fontSizeLabel
            .equals(this.detailActivity.getResources().getString(R.string.settings_font_size_1))) {
            // Index and pixel size move in step: index n gives 12 + 2n, so the fourth label stores
            // 3 and sets 18.
            this.detailActivity.prefs.updateFontSize(0);
            websettings.setDefaultFontSize(12);
        } else if (this.detailActivity.fontSizeLabel
            .equals(this.detailActivity.getResources().getString(R.string.settings_font_size_2))) {
            this.detailActivity.prefs.updateFontSize(1);
            websettings.setDefaultFontSize(14);
        } else if (this.detailActivity.fontSizeLabel
            .equals(this.detailActivity.getResources().getString(R.string.settings_font_size_3))) {
            this.detailActivity.prefs.updateFontSize(2);
            websettings.setDefaultFontSize(16);
        } else if (this.detailActivity.fontSizeLabel
            .equals(this.detailActivity.getResources().getString(R.string.settings_font_size_4))) {
            this.detailActivity.prefs.updateFontSize(3);
            websettings.setDefaultFontSize(18);
        } else if (this.detailActivity.fontSizeLabel
            .equals(this.detailActivity.getResources().getString(R.string.settings_font_size_5))) {
            this.detailActivity.prefs.updateFontSize(4);
            websettings.setDefaultFontSize(20);
        } else {
            // A label matching none of the five falls back to the middle choice, index 2 and size
            // 16.
            this.detailActivity.prefs.updateFontSize(2);
            websettings.setDefaultFontSize(16);
        }
    }
}
