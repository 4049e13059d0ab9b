/*
 * Binds a list of MoreApp entries to RecyclerView cells. onCreateViewHolder inflates
 * item_more_app, the ViewHolder looks up the icon and title once, and onBindViewHolder fills them
 * and sets a tap handler that opens the entry's link with ACTION_VIEW. The list is held by
 * reference, so whoever changes it must notify the adapter.
 */
package com.valrebex.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.model.MoreApp;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid cells of the more-apps list: icon and title; a tap opens the app's link.
 */
public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.ViewHolder> {
    public final ArrayList<MoreApp> apps;
    public final Context context;

    public MoreAdapter(ArrayList<MoreApp> apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MoreApp app = apps.get(position);
        holder.title.setText(app.getTitle());
        // Glide loads the image asynchronously; if loading fails, the no_images drawable shows
        // instead.
        Glide.with(context).load(app.getImage()).error(R.drawable.no_images).into(holder.image);
        // The listener is replaced on every bind, so a recycled cell opens the link of the entry
        // it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLink()));
            // NEW_TASK lets the stored context start the activity even when that context is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // These views are looked up once per holder, not on every bind.
            image = itemView.findViewById(R.id.more_app_image);
            title = itemView.findViewById(R.id.more_app_title);
        }
    }
}
