/*
 * Feeds a RecyclerView with rows built from ItemListview entries, each inflated from row_listview.
 * onCreateViewHolder inflates a row, and MenuItemViewHolder caches its icon, title and description
 * views; onBindViewHolder then fills them from the entry at that position and attaches a click
 * handler. The handler reads clickListener only when a row is tapped, so setClickListener may be
 * called before or after rows are bound. The list is stored as given, not copied, and every
 * element that gets bound must be an ItemListview.
 */
package com.valrebex.BelajarBahasaSunda.TheoryAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.TheoryModel.ItemListview;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import org.jsoup.Jsoup;

public class ListArticleAdapter extends RecyclerView.Adapter<ListArticleAdapter.MenuItemViewHolder> {

    public final List items;
    public ItemClickListener clickListener;
    public final Activity activity;

    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView descriptionView;

        public MenuItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iconView);
            titleView = itemView.findViewById(R.id.titleView);
            descriptionView = itemView.findViewById(R.id.descriptionView);
        }
    }

    /**
     * activity must be an AppCompatActivity, because onBindViewHolder casts it for Glide when it
     * loads an icon file.
     */
    public ListArticleAdapter(Activity activity, List<Object> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ListArticleAdapter.MenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_listview, parent, false);
        return new ListArticleAdapter.MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemViewHolder holder, int position) {
        ItemListview menuItem = (ItemListview) items.get(position);

        //icon
        String icon = menuItem.getIcon();
        // getIcon is treated as a file system path; when no file exists there, the bundled default
        // thumbnail is set instead, which also replaces any image left over in a recycled row.
        File imgFile = new File(icon);
        ImageView iconViews = holder.iconView;
        if (imgFile.exists()) {
            Glide.with((AppCompatActivity)activity).load(imgFile).into(iconViews);
        } else {
            iconViews.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_thumbnail_default));
        }

        //Title
        String title = menuItem.getTitle().trim();
        TextView titleView = holder.titleView;
        titleView.setText(title);

        //Description
        String description = Jsoup.parse(menuItem.getText()).body().text();
        TextView descriptionView = holder.descriptionView;
        descriptionView.setText(description);

        //Click Handler
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // The position is read at click time, so it follows moves made since binding and
                // can be RecyclerView.NO_POSITION if the row has been removed.
                clickListener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
}

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
