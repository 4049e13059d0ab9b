/*
 * Shows the level picker for the category in Constant.categoryId. It reads the player's reached
 * level and the total level count from MainActivity.dbHelper, builds one Level per level, and
 * lists them with LevelListAdapter, drawing each row as unlocked or locked. onCreateView writes
 * the static levelNo and Constant.totalLevel as shared state and copies levelNo into every Level
 * as its lock value. Card taps go to LevelClickListener with the row position, and the two header
 * buttons go to LockClickListener with 0 and 1.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.activity.MainActivity;
import com.valrebex.BelajarBahasaSunda.model.Level;
import com.valrebex.helper.BannerAdsManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentLock extends Fragment {
    public ArrayList levels;
    public TextView  emptyText;
    public RecyclerView recyclerView;
    public ImageView firstButton;
    public ImageView secondButton;
    /**
     * Static, so the value outlives this fragment; it starts at 1 and is overwritten by each
     * onCreateView.
     */
    public static int levelNo = 1;

    public FragmentLock() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.level_fragment, container, false);

        firstButton = root.findViewById(R.id.menu);
        secondButton = root.findViewById(R.id.menu_settings);

        TextView textView = root.findViewById(R.id.menu_title);
        textView.setText("Select Level");

        emptyText = root.findViewById(R.id.empty_text);
        recyclerView = root.findViewById(R.id.levels_recycler_view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Both reads must run before the loop below, which uses totalLevel for the row count and
        // levelNo as each row's lock.
        levelNo = MainActivity.dbHelper.GetLevelByIdUsingSingleCat(Constant.categoryId);
        Constant.totalLevel = MainActivity.dbHelper.GetMaxLevelSingleCat(Constant.categoryId);
        System.out.println("Total Level: " + Constant.totalLevel);

        requireActivity().setTitle(getString(R.string.levels_choice));
        // With zero levels the loop adds nothing and this text is shown; it is never hidden here
        // otherwise, so it keeps the layout's visibility.
        if (Constant.totalLevel == 0) {
            emptyText.setVisibility(TextView.VISIBLE);
        }
        levels = new ArrayList<>();
        for (int i = 0; i < Constant.totalLevel; i++) {
            // The id is the zero-based index and the title is one-based: i = 0 gives id "0" and
            // "Level : 1".
            Level lvl = new Level("" + i, "Level : " + (i + 1), levelNo);
            levels.add(lvl);
        }
        // ad view here
        FrameLayout adContainer = root.findViewById(R.id.banner_ad_container);
        BannerAdsManager.showBannerAd(requireActivity(), adContainer, "bottom", false);
        LevelListAdapter levelListAdapter = new LevelListAdapter(getActivity(), levels);
        recyclerView.setAdapter(levelListAdapter);
        firstButton.setOnClickListener(new LockClickListener(this, 0));
        secondButton.setOnClickListener(new LockClickListener(this, 1));

        return root;
    }

    /**
     * Static nested, so it holds no fragment reference; it reads the static levelNo only for
     * logging.
     */
    public static class LevelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final FragmentPlay fragmentPlay = new FragmentPlay();
        public final List levels;
        public final Activity activity;

        public static class LevelViewHolder extends RecyclerView.ViewHolder {
            public final TextView titleText;
            public final TextView questText;
            public final ImageView lockIcon;
            public final ImageView levelBackground;
            public final CardView card;

            public LevelViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.level_title_text);
                questText = itemView.findViewById(R.id.level_quest_text);
                lockIcon = itemView.findViewById(R.id.lock_image);
                levelBackground = itemView.findViewById(R.id.level_image_background);
                card = itemView.findViewById(R.id.card);
            }
        }

        public LevelListAdapter(Activity activity, List<Level> levelList) {
            levels = levelList;
            this.activity = activity;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new LevelViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.level_list_row, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final LevelViewHolder viewHolder = (LevelViewHolder) holder;
            Level level_item = (Level) levels.get(position);
            viewHolder.titleText.setText(level_item.getEnglishTitle());
            // Every row shows the same fixed quest text.
            viewHolder.questText.setText("Quest : 10");

            // get level lock
            int levelLock = level_item.getlock();
            // One-based level number of this row, compared against the lock value.
            int pos = position + 1;
            Log.d("MyAppLevel", "Lock level: " + levelLock + ", Position: " + pos);
            Log.d("MyAppLevel", "LevelNo: " + levelNo + ", Position: " + pos);

            // unlocked level
            if (level_item.getlock() >= pos) {
                viewHolder.lockIcon.setImageResource(R.drawable.unlockedimage);
                // Both branches set the card background, so a recycled row never keeps the other
                // state's look.
                viewHolder.card.setBackgroundResource(R.drawable.shadow);
                viewHolder.levelBackground.setBackgroundResource(R.drawable.shadow);
                Log.d("MyAppLevel", "Unlock image should be displayed");
            }
            // locked level
            else {
                viewHolder.lockIcon.setImageResource(R.drawable.lockimage);
                viewHolder.card.setBackgroundResource(R.drawable.shadow_grey);
                // A row reused from an unlocked level loses that level's background.
                viewHolder.levelBackground.setBackground(null);
                Log.d("MyAppLevel", "Lock image should be displayed");
            }
            // Passes the zero-based position, which matches the Level id built in the fragment's
            // loop.
            viewHolder.card.setOnClickListener(new LevelClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return this.levels.size();
        }

    }

}
