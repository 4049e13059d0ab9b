/*
 * Builds a plain-text email that reports the question currently shown in ReviewActivity, with its
 * id, question text and right answer, and ends with a correction label for the user to fill in. It
 * then opens the system chooser so the user can pick an app to send it.
 */
package com.valrebex.BelajarBahasaSunda.activity;

import android.content.Intent;
import android.view.View;

class ReportQuestionClickListener implements View.OnClickListener {

    public final ReviewActivity activity;

    public ReportQuestionClickListener(ReviewActivity reviewActivity) {
        this.activity = reviewActivity;
    }

    @Override
    public void onClick(View v) {
        // All three parts are read from activity.reviews at the current activity.questionIndex, so
        // that index must be in range when the button is tapped.
        String id = "ID Pertanyaan: " + activity.reviews.get(activity.questionIndex).getQueId() + "\n";
        String question = "Pertanyaan: " + activity.reviews.get(activity.questionIndex).getQuestion() + "\n";
        String answer = "Jawaban: " + activity.reviews.get(activity.questionIndex).getRightAns() + "\n" + "\n" + "Koreksi Jawaban : ";

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL,new String[]{"report@app.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT,"Laporan Pertanyaan");
        intent.putExtra(Intent.EXTRA_TEXT, id + question + answer);
        activity.startActivity(Intent.createChooser(intent,"Report Enquiries by Email"));
    }

}
