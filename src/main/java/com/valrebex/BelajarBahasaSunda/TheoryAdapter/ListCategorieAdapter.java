/*
 * Feeds a RecyclerView with Categorie rows inflated from row_listcategorie, each showing an icon,
 * the trimmed category name and how many articles the category holds. MenuItemViewHolder is an
 * inner class, so it can read the adapter's activity for the title typeface and the adapter's
 * clickListener when a row is tapped; it registers itself as the row's click handler once, when it
 * is created. onBindViewHolder loads the icon through Glide from either a web URL or the app's
 * assets, and it counts the category's articles through DBHelperTheory on every bind.
 */
package com.valrebex.BelajarBahasaSunda.TheoryAdapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.TheoryModel.Categorie;
import com.valrebex.BelajarBahasaSunda.database.DBHelperTheory;
import com.valrebex.helper.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ListCategorieAdapter extends RecyclerView.Adapter<ListCategorieAdapter.MenuItemViewHolder> {

    public final List items;
    public ItemClickListener clickListener;
    public final Activity activity;

    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final TextView countView;

        public final ImageView iconView;

        public MenuItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iconView);
            titleView = itemView.findViewById(R.id.titleView);
            titleView.setTypeface(Tools.RobotoMedium(activity));
            countView = itemView.findViewById(R.id.countView);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // clickListener is read here at tap time, so a listener set later through
                // setClickListener still receives taps on rows that are already bound.
                clickListener.onItemClick(view, getBindingAdapterPosition());
            }
        }
    }
    public ListCategorieAdapter(Activity activity, List<Object> items) {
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
    public ListCategorieAdapter.MenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_listcategorie, parent, false);
        return new ListCategorieAdapter.MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemViewHolder holder, int position) {
        // Glide is given the application context, so the request is not scoped to the activity's
        // lifecycle.
        Application app = (Application) activity.getApplicationContext();
        Categorie menuItem = (Categorie) items.get(position);

        // Loaded images are cached on disk in both source and transformed form, and a failed load
        // shows no_images.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.no_images);

        String icon = menuItem.getIcon();

        if (icon.startsWith("http://") || icon.startsWith("https://")) {
            Glide.with(app).load(String.valueOf(icon)).apply(options)
                    .into(holder.iconView);
        } else {
            Glide.with(app).load("file:///android_asset/" + icon).apply(options)
                    .into(holder.iconView);
        }

        // Title
        String title = menuItem.getName().trim();
        TextView titleView = holder.titleView;
        titleView.setText(title);
        // Article count
        DBHelperTheory db  = new DBHelperTheory(activity);
        int id = menuItem.getId();
        int CatCount = db.getListItemFilterByIdCat(id).size();
        String count = CatCount+" Articles";
        TextView countView = holder.countView;
        countView.setText(count);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
