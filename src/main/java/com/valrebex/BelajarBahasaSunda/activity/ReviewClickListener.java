/*
 * Routes clicks on the review screen by action: 0 and 1 step back and forward through the reviews
 * list, 2 gives feedback and goes back, 3 toggles a bookmark for the current question, 4 and 5
 * hide and show its solution, and any other value toggles audio playback. Each action reads or
 * writes the shared questionIndex on the activity and calls ReviewQuestion after changing it.
 * Bookmark state lives in the bookmark image's tag string, and the solution text comes from the
 * main database by question id.
 */
package com.valrebex.BelajarBahasaSunda.activity;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.helper.SettingsPreferences;

/**
 * @noinspection ALL
 */
public final class ReviewClickListener implements View.OnClickListener
{
    public final int action;
    public final ReviewActivity activity;

    public ReviewClickListener(ReviewActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
            case 0:
                int previousFrom = activity.questionIndex;
                // Stepping back stops at index 0, so a click on the first question does nothing.
                if (previousFrom > 0)
                {
                    activity.questionIndex = previousFrom - 1;
                    activity.ReviewQuestion();
                }
                break;
            case 1:
                int nextFrom = activity.questionIndex;
                // Stepping forward stops at the last index: with 5 reviews the index can rise to 4
                // but not to 5.
                if (nextFrom < activity.reviews.size() - 1)
                {
                    // These prints go only to standard output.
                    System.out.println("*** no " + nextFrom);
                    activity.questionIndex = nextFrom + 1;
                    System.out.println("questionIndex sebelum: " + nextFrom);
                    System.out.println("questionIndex setelah: " + activity.questionIndex);
                    activity.ReviewQuestion();
                }
                break;
            case 2:
                if (SettingsPreferences.getSoundEnableDisable(activity))
                {
                    Constant.backSoundonclick(activity);
                }
                if (SettingsPreferences.getVibration(activity))
                {
                    Constant.vibrate(activity, 100L);
                }
                activity.onBackPressed();
                break;
            case 3:
                int markIndex = activity.questionIndex;
                // An out-of-range index only prints a message, so no bookmark is added or removed.
                if (markIndex < 0 || markIndex >= activity.reviews.size())
                {
                    System.out.println("questionIndex out of bounds for ArrayList reviews");
                }
                else if (activity.bookmarkImage.getTag().equals("unmark"))
                {
                    // The tag "unmark" means the question is not bookmarked yet. Its solution is
                    // fetched from the main database and stored with the question's id, text,
                    // image, audio and right answer. The icon and tag then flip to "mark", so the
                    // next click takes the delete branch.
                    String quesSolu = MainActivity.dbHelper.getQuestionSolution(activity.reviews.get(activity.questionIndex).getQueId());
                    System.out.println("get---" + activity.reviews.get(activity.questionIndex).getQueId());
                    activity.bookmarkDbHelper.insertIntoDB(activity.reviews.get(activity.questionIndex).getQueId(), activity.reviews.get(activity.questionIndex).getQuestion(), activity.reviews.get(activity.questionIndex).getQuestion_image(), activity.reviews.get(activity.questionIndex).getQuestion_audio(), activity.reviews.get(activity.questionIndex).getRightAns(), quesSolu);
                    System.out.println("ans---" + activity.reviews.get(activity.questionIndex).getRightAns() + "---" + quesSolu + "=---" + activity.reviews.get(activity.questionIndex).getQuestion());
                    activity.bookmarkImage.setImageResource(R.drawable.ic_mark);
                    activity.bookmarkImage.setTag("mark");
                }
                else
                {
                    // Any tag other than "unmark" counts as bookmarked, so the entry is deleted by
                    // question id and the tag returns to "unmark".
                    activity.bookmarkDbHelper.delete_id(activity.reviews.get(activity.questionIndex).getQueId());
                    activity.bookmarkImage.setImageResource(R.drawable.ic_unmark);
                    activity.bookmarkImage.setTag("unmark");
                }
                break;
            case 4:
                // This reverses the visibility changes that case 5 makes.
                activity.solutionText.setVisibility(View.INVISIBLE);
                activity.solutionLayout.setVisibility(View.GONE);
                activity.solutionButton.setVisibility(View.VISIBLE);
                activity.toggleButton.setVisibility(View.INVISIBLE);
                break;
                case 5:
    // Check if ArrayList reviews is not null and questionIndex is within the bounds of the ArrayList
    if (activity.reviews != null && !activity.reviews.isEmpty() && activity.questionIndex >= 0 && activity.questionIndex < activity.reviews.size()) {
        // The solution is fetched only after the list and index pass the check above, so get
        // cannot go out of range here.
        String quesSolu = MainActivity.dbHelper.getQuestionSolution(activity.reviews.get(activity.questionIndex).getQueId());
        activity.solutionLayout.setVisibility(View.VISIBLE);
        activity.toggleButton.setVisibility(View.VISIBLE);
        activity.solutionButton.setVisibility(View.INVISIBLE);
        // The solution HTML is wrapped in a full document and converted with Html.fromHtml into
        // styled text for the text view.
        String htmlString2 = "<html><head>" +
                "<meta name='viewport' content='width=device-width, user-scalable=yes' >" +
                "</head>" +
                "<body style='padding-bottom:10px; max-width: 100%; width:auto; height: auto;' align='justify'>" +
                quesSolu +
                "</body></html>";
        activity.solutionText.setText(Html.fromHtml(htmlString2));
        // The flag is set before ReviewQuestion runs again for the same index.
        activity.solutionVisible = true;
        activity.ReviewQuestion();
        // The solution button was hidden above and is shown again except on the last question:
        // with 5 reviews, index 4 leaves it hidden.
        if (activity.questionIndex < activity.reviews.size() - 1) {
            activity.solutionButton.setVisibility(View.VISIBLE);
        } else {
            activity.solutionButton.setVisibility(View.INVISIBLE);
        }
    } else {
        // An out-of-range index shows a toast and is reset to 0.
        if (activity.questionIndex >= activity.reviews.size() || activity.questionIndex < 0) {
            Toast.makeText(activity, "Tidak ada pertanyaan selanjutnya", Toast.LENGTH_SHORT).show();
            activity.questionIndex = 0;
        }
        // A non-null list at this point is empty or was out of range, and in that case the screen
        // closes after the toast.
        if (activity.reviews == null) {
            Toast.makeText(activity, "Terjadi kesalahan, ulangi lagi", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Tidak ada review untuk ditampilkan", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
    break;

                default:
                // A null player counts as not playing, and then neither branch runs.
                boolean playing = activity.player != null ? activity.player.getPlayWhenReady() : false;
                if (playing)
                {
                    activity.player.setPlayWhenReady(false);
                    activity.playButton.setImageResource(R.drawable.ic_play);
                }
                else if (activity.player != null) {
                    activity.player.setPlayWhenReady(true);
                    activity.playButton.setImageResource(R.drawable.ic_pause);
                }
                break;
        }
    }
}
