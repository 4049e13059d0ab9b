/*
 * On a tap, copies five bookmark fields into string extras under fixed keys and starts
 * BookmarkDetailActivity from the adapter's context. The detail screen has to read the same keys.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.valrebex.BelajarBahasaSunda.activity.BookmarkDetailActivity;
import com.valrebex.BelajarBahasaSunda.activity.BookmarkList;
import com.valrebex.BelajarBahasaSunda.model.Bookmark;

/**
 * A bookmark row: opens its detail with the question, answer, solution, image and audio.
 */
public final class BookmarkItemClickListener implements View.OnClickListener {
    public final int kind;
    public final BookmarkList.BookMarkAdapter adapter;
    public final Bookmark bookmark;

    public BookmarkItemClickListener(int kind, BookmarkList.BookMarkAdapter adapter, Bookmark bookmark) {
        this.kind = kind;
        this.adapter = adapter;
        this.bookmark = bookmark;
    }

    @Override
    public void onClick(View view) {
        // Unlike the category listeners, this one plays no sound, gives no vibration and changes
        // no shared state.
        Intent intent = new Intent(adapter.context, BookmarkDetailActivity.class);
        intent.putExtra("question", bookmark.getQuestion());
        intent.putExtra("answer", bookmark.getAnswer());
        intent.putExtra("solution", bookmark.getSolution());
        intent.putExtra("image", bookmark.getQuestion_image());
        intent.putExtra("audio", bookmark.getQuestion_audio());
        // No NEW_TASK flag is added, so this start needs the adapter's context to be an activity.
        adapter.context.startActivity(intent);
    }
}
