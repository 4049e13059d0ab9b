/*
 * onCreateView inflates the layout, starts the bottom banner ad, wires the views and fills the
 * list through loadSubCategories. That method queries MainActivity.dbHelper and hands the result
 * to SubCategoryAdapter. An empty result shows the empty text and an indefinite snackbar whose
 * RETRY action is SubcategoryClickListener type 0; the left and right keys use types 1 and 2. Each
 * bound row hides the empty text again and gets an ItemClickListener of type 3 that carries its
 * SubCategory.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.content.Context;
import android.graphics.Color;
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
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.activity.MainActivity;
import com.valrebex.BelajarBahasaSunda.model.SubCategory;
import com.valrebex.helper.BannerAdsManager;
import com.valrebex.helper.CircleImageView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import listener.ItemClickListener;

import org.jetbrains.annotations.NotNull;

/**
 * Lists the sub categories of the category held in Constant.parentCategoryId, read from the local
 * database. Also shows a bottom banner ad and left/right keys.
 */
public class FragmentSubcategory extends Fragment {

    public TextView emptyText;
    public ImageView leftButton;
    public ImageView rightButton;
    public RecyclerView recyclerView;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Raw list that each loadSubCategories call replaces. Each adapter keeps a reference to the
     * list it was given.
     */
    public ArrayList subCategories;

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_sub_category, container, false);
        FrameLayout bannerAds = inflate.findViewById(R.id.ads_view_container);
        BannerAdsManager.showBannerAd(requireActivity(), bannerAds, "bottom", true);
        emptyText = inflate.findViewById(R.id.emptyTextView);
        // Its visibility is left to the layout until loadSubCategories or the binding of a row
        // changes it.
        emptyText.setText("sub category not available");

        recyclerView = inflate.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        coordinatorLayout = inflate.findViewById(R.id.coordinatorLayout);
        leftButton = inflate.findViewById(R.id.gameplay_key_left);
        rightButton = inflate.findViewById(R.id.gameplay_key_right);
        TextView gameplayCategoryName = inflate.findViewById(R.id.gameplay_category_name);
        gameplayCategoryName.setText(getString(R.string.key_category));
        // Replaced at once by loadSubCategories. That call needs emptyText, recyclerView and
        // coordinatorLayout, so it must stay after the lookups above.
        subCategories = new ArrayList();
        loadSubCategories();

        // Type 1 is wired to the left key and type 2 to the right key; SubcategoryClickListener
        // reads the type.
        leftButton.setOnClickListener(new SubcategoryClickListener(this, 1));
        rightButton.setOnClickListener(new SubcategoryClickListener(this, 2));

        return inflate;
    }


    public void setSnackBar(View relativeLayout) {
        // LENGTH_INDEFINITE keeps the bar on screen until it is dismissed or its RETRY action is
        // tapped.
        Snackbar snackbar = Snackbar.make(relativeLayout, "No internet connection!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new SubcategoryClickListener(this, 0));
        snackbar.setActionTextColor(Color.RED);
        snackbar.show();
    }

    /**
     * Reloads for the current Constant.parentCategoryId. A new adapter is always set, even for an
     * empty result, so rows from an earlier load are cleared.
     */
    public final void loadSubCategories() {

        //mettre à jour la liste
        subCategories = MainActivity.dbHelper.getSubCategoryById(Constant.parentCategoryId);

        // A non-empty result does not hide emptyText here; binding the first row does that.
        if (subCategories.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("sub category not available");
            setSnackBar(this.coordinatorLayout);
        }

        SubCategoryAdapter adapter = new SubCategoryAdapter(getActivity(), subCategories);
        recyclerView.setAdapter(adapter);
    }

    public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ItemRowHolder> {

        public final ArrayList subCategories;
        public final Context context;
        /**
         * A new FragmentLock is created with each adapter and is reachable through the adapter
         * that ItemClickListener receives.
         */
        public final FragmentLock fragmentLock = new FragmentLock();

        //コンストラクタ
        public SubCategoryAdapter(Context context, ArrayList<SubCategory> subCategories) {
            this.subCategories = subCategories;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so an empty view is shown instead of a crash.
            return subCategories != null ? subCategories.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemRowHolder holder, int position) {
            // Runs for each bound row, so the empty message is hidden as soon as any row appears.
            emptyText.setVisibility(View.GONE);
            SubCategory subCategory = (SubCategory) subCategories.get(position);
            holder.title.setText(subCategory.getName());
            // Type 3 tells ItemClickListener that the click comes from a sub category row; it also
            // gets this adapter and the row's item.
            holder.container.setOnClickListener(new ItemClickListener(3, this, subCategory));
        }

        @NonNull
        @Override
        public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_category, parent, false);
            return new ItemRowHolder(rowView);
        }

        public class ItemRowHolder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final RelativeLayout container;

            public ItemRowHolder(View itemView) {
                super(itemView);
                CircleImageView imageView = itemView.findViewById(R.id.imageView);
                title = itemView.findViewById(R.id.tv);
                container = itemView.findViewById(R.id.container);
            }
        }
    }

}
