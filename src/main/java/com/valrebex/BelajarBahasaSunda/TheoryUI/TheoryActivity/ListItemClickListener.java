/*
 * Opens a favorite from the activity's favoritesList as a new DetailArtikel screen. The clicked
 * position picks the item, and its id, text and title travel as intent extras with the favorite
 * flag set. The item's text, stripped of HTML, becomes the current activity's speechText.
 */
package com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.valrebex.BelajarBahasaSunda.TheoryModel.ItemListview;

/**
 * Opens the selected favorite item in a new detail page
 */

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final DetailArtikel detailActivity;

    public ListItemClickListener(DetailArtikel detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // pos indexes favoritesList directly, so that list must be in the same order as the rows
        // the adapter shows.
        ItemListview selectedFromList = (ItemListview) this.detailActivity.favoritesList.get(pos);

        try {
            Intent viewDetailRecipte = new Intent(this.detailActivity, DetailArtikel.class);

            viewDetailRecipte.putExtra("favorite", true);
            viewDetailRecipte.putExtra("id", selectedFromList.getId());
            viewDetailRecipte.putExtra("detail", selectedFromList.getText());
            viewDetailRecipte.putExtra("title", selectedFromList.getTitle());

            this.detailActivity.startActivity(viewDetailRecipte);

            // speechText is set on this activity, not the one just started; Html.fromHtml turns
            // the markup into plain text for speaking.
            this.detailActivity.speechText = Html.fromHtml(String.valueOf(selectedFromList.getText())).toString();

            // If speech is already running, toggleSpeech(true) is called after speechText has
            // changed.
            if (this.detailActivity.isSpeaking) {
                this.detailActivity.toggleSpeech(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
