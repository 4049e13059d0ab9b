/*
 * Feeds a RecyclerView laid out by a StaggeredGridLayoutManager with ItemListview entries, using
 * two row kinds chosen by getItemViewType: type 1 at fixed positions inflates
 * meadium_native_ad_list_flat into an AdViewHolder, and type 0 inflates row_listview into a
 * MenuItemViewHolder. Both holders are inner classes; they set Roboto typefaces once at creation
 * and forward taps, with the tapped position, to the adapter's clickListener. onBindViewHolder
 * fills either kind from the entry at that position in the same way, then sets whether the row
 * spans every column. Each bound element must be an ItemListview whose icon names a drawable
 * resource.
 */
package com.valrebex.BelajarBahasaSunda.TheoryAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.TheoryModel.ItemListview;
import com.valrebex.helper.Tools;

import java.util.List;

import org.jsoup.Jsoup;

public class ListSearchArtikelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List items;
    public ItemClickListener clickListener;
    public final Activity activity;


    /**
     * Implementers must also supply onCreateOptionsMenu, although this adapter itself only calls
     * onItemClick.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
        boolean onCreateOptionsMenu(@NonNull Menu menu);
    }

    public class AdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final FrameLayout adContainer;

        public final ImageView iconView;
        public final TextView titleView;
        public final TextView descriptionView;

        public AdViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iconView);
            titleView = itemView.findViewById(R.id.titleView);
            titleView.setTypeface(Tools.RobotoMedium(activity));
            descriptionView = itemView.findViewById(R.id.descriptionView);
            descriptionView.setTypeface(Tools.RobotoRegular(activity));
            // Both inflated layouts must contain an adView TextView, since its typeface is set
            // without a null check.
            TextView adView = itemView.findViewById(R.id.adView);
            adView.setTypeface(Tools.RobotoRegular(activity));

            itemView.setOnClickListener(this);

            adContainer = itemView.findViewById(R.id.container_native);

        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, getBindingAdapterPosition());
            }
        }

    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView descriptionView;

        public MenuItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iconView);
            titleView = itemView.findViewById(R.id.titleView);
            titleView.setTypeface(Tools.RobotoMedium(activity));
            descriptionView = itemView.findViewById(R.id.descriptionView);
            descriptionView.setTypeface(Tools.RobotoRegular(activity));
            TextView adView = itemView.findViewById(R.id.adView);
            adView.setTypeface(Tools.RobotoRegular(activity));

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, getBindingAdapterPosition());
            }
        }
    }

    public ListSearchArtikelAdapter(Activity activity, List<Object> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element is always type 0. Otherwise the loop tests i = 0, 9, 18, ..., 81, so
        // exactly ten positions can be type 1; e.g. position 27 is type 1, while position 30 and
        // any position from 90 on are type 0.
        if (items.get(position) != null) {
            for (int i = 0; i < 9 * 10; i += 9) {
                if (position == i) {
                    return 1; // Ad
                }
            }
        }
        return 0; // Item List
    }

    /*
    Menampilkan 1 item per line
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof AdViewHolder){
            AdViewHolder myViewHolder = (AdViewHolder) holder;

            //ImageView
            final String iconName1 = "drawable/" + ((ItemListview) items.get(position)).getIcon();
            int iconId1 = activity.getResources().getIdentifier(iconName1, null, activity.getPackageName());
            Drawable iconImgDrawable1 = ContextCompat.getDrawable(activity,iconId1);
            myViewHolder.iconView.setImageDrawable(iconImgDrawable1);

            String title1 = ((ItemListview) items.get(position)).getTitle().trim();
            myViewHolder.titleView.setText(title1);

            String description1 = Jsoup.parse(((ItemListview) items.get(position)).getText()).body().text();
            myViewHolder.descriptionView.setText(description1);

        }
        else{
            MenuItemViewHolder myViewHolder = (MenuItemViewHolder) holder;

            //ImageView
            final String iconName = "drawable/" + ((ItemListview) items.get(position)).getIcon();
            int iconId = activity.getResources().getIdentifier(iconName, null, activity.getPackageName());
            Drawable iconImgDrawable = ContextCompat.getDrawable(activity,iconId);
            myViewHolder.iconView.setImageDrawable(iconImgDrawable);

            String title = ((ItemListview) items.get(position)).getTitle().trim();
            myViewHolder.titleView.setText(title);

            String description = Jsoup.parse(((ItemListview) items.get(position)).getText()).body().text();
            myViewHolder.descriptionView.setText(description);
        }
        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager. Type 0 rows span
        // every column, while type 1 rows fill a single column, e.g. in a two-column grid the row
        // at position 9 takes half the width.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.setFullSpan(getItemViewType(position) == 0);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so 1 yields the ad layout and every other value
        // yields the list row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.meadium_native_ad_list_flat, parent, false);
            return new AdViewHolder(view);
        } else {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_listview, parent, false);
        return new ListSearchArtikelAdapter.MenuItemViewHolder(view);
        }

    }



    /**
     * Holders read clickListener only when tapped, so setting it after binding still applies to
     * rows already on screen.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

}
