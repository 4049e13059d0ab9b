/*
 * Builds a screen that lists every category from MainActivity.dbHelper in a vertical RecyclerView,
 * with a bottom banner ad and three header image buttons. CategoryAdapter binds each Category's
 * name and image, loading the image through Glide, and gives each row a CategoryItemClickListener
 * that carries that category. Because the adapter is an inner class, binding a row hides the
 * fragment's emptyView. The header buttons get CategoryClickListener with indexes 0, 1 and 2, and
 * the action for each index lives in that listener.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.activity.MainActivity;
import com.valrebex.BelajarBahasaSunda.model.Category;
import com.valrebex.helper.BannerAdsManager;
import com.valrebex.helper.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import listeners.CategoryItemClickListener;

public class FragmentCategory extends Fragment {
    public ArrayList categories;
    /**
     * onBindViewHolder hides it; with zero categories no row is bound, so it keeps the visibility
     * the layout gives it.
     */
    public TextView emptyView;
    /**
     * Index handed to the first header button's listener; the other two buttons use 1 and 2.
     */
    public static final int defaultIndex = 0;
    public ImageView firstButton;
    public ImageView secondButton;
    public ImageView thirdButton;

    public FragmentCategory() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.category_fragment, container, false);
        FrameLayout adContainer = root.findViewById(R.id.banner_ad_container);
        BannerAdsManager.showBannerAd(requireActivity(), adContainer, "bottom", false);
        CoordinatorLayout containerMain = root.findViewById(R.id.container_main);
        emptyView = root.findViewById(R.id.empty_view);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        thirdButton = root.findViewById(R.id.image_user);
        firstButton = root.findViewById(R.id.menu);
        secondButton = root.findViewById(R.id.image_add);
        TextView textView = root.findViewById(R.id.menu_title);

        textView.setText(getString(R.string.category));
        categories = new ArrayList<>();
        // The adapter keeps this same list reference, and getItemCount counts a null result as
        // zero rows.
        categories = MainActivity.dbHelper.getAllCategories();

        recyclerView.setAdapter(new CategoryAdapter(getActivity(), categories));

        firstButton.setOnClickListener(new CategoryClickListener(this, defaultIndex));
        secondButton.setOnClickListener(new CategoryClickListener(this, 1));
        thirdButton.setOnClickListener(new CategoryClickListener(this, 2));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Non-static so rows can reach the fragment's emptyView and requireContext.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ItemRowHolder> {
        public final ArrayList categories;
        public final Context ctx;

        public class ItemRowHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final TextView title;
            public final RelativeLayout container;

            public ItemRowHolder(View view) {
                super(view);
                image = view.findViewById(R.id.image);
                title = view.findViewById(R.id.title);
                // Reads the adapter's ctx, which the adapter constructor sets before any holder is
                // created.
                title.setTypeface(Tools.RobotoMedium(ctx));
                container = view.findViewById(R.id.container);
            }
        }

        /**
         * Stores the caller's list reference directly, so the adapter shows whatever that list
         * holds.
         */
        public CategoryAdapter(Context context, ArrayList<Category> categories) {
            this.categories = categories;
            ctx = context;
        }

        @NonNull
        @Override
        public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ItemRowHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_row, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemRowHolder viewHolder, final int i) {
            FragmentCategory.this.emptyView.setVisibility(View.GONE);
            Category c = (Category) categories.get(i);
            viewHolder.title.setText(c.getName());
            // requireContext throws if the fragment is not attached when a row is bound;
            // DiskCacheStrategy.ALL caches both the source image and the resized result.
            Glide.with(requireContext()).load(c.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.image);
            // A new listener is made on each bind, carrying the code 2, this adapter and the bound
            // category.
            viewHolder.container.setOnClickListener(new CategoryItemClickListener(2, this, c));

        }

        @Override
        public int getItemCount() {
            return categories != null ? categories.size() : 0;
        }
    }

}
