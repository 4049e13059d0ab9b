/*
 * Removes one bookmark when its row's remove button is clicked. It deletes the stored bookmark by
 * question id, then drops the entry from the adapter's list at the holder's current position and
 * tells the adapter that the row was removed.
 */
package com.valrebex.BelajarBahasaSunda.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.BelajarBahasaSunda.model.Bookmark;

import java.util.ArrayList;

public final class BookmarkRemoveClickListener implements View.OnClickListener
{
    public final BookmarkList.BookMarkAdapter adapter;
    public final Bookmark bookmark;
    public final BookmarkList.BookMarkAdapter.ItemRowHolder holder;

    public BookmarkRemoveClickListener(BookmarkList.BookMarkAdapter adapter, Bookmark bookmark, BookmarkList.BookMarkAdapter.ItemRowHolder holder)
    {
        this.adapter = adapter;
        this.bookmark = bookmark;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        // The database delete runs first and does not depend on the checks below, so the stored
        // bookmark is gone even if the visible list is not updated.
        adapter.bookmarkList.dbHelper.delete_id(bookmark.getQue_id());
        // The position is read at click time because earlier removals shift the rows after the
        // position used when this holder was bound.
        int adapterPosition = holder.getBindingAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION)
        {
            ArrayList<Bookmark> bookmarks = adapter.bookmarks;
            // The size check keeps remove from throwing if the list has become shorter than the
            // position.
            if (adapterPosition < bookmarks.size())
            {
                bookmarks.remove(adapterPosition);
                adapter.notifyItemRemoved(adapterPosition);
            }
        }
    }
}
