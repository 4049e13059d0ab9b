/*
 * Click handler for a sub-category row. It plays the click sound and vibrates for 100 ms when
 * those settings are on. It then stores the sub-category's id in the shared Constant.categoryId
 * and asks MainActivity to show the adapter's fragmentLock.
 */
package listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.activity.MainActivity;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentSubcategory;
import com.valrebex.BelajarBahasaSunda.model.SubCategory;
import com.valrebex.helper.SettingsPreferences;

/**
 * A sub-category row: keeps the sub-category in Constant.categoryId and opens its levels.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentSubcategory.SubCategoryAdapter adapter;
    public final SubCategory subCategory;

    public ItemClickListener(int kind, FragmentSubcategory.SubCategoryAdapter adapter, SubCategory subCategory) {
        this.kind = kind;
        this.adapter = adapter;
        this.subCategory = subCategory;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be a MainActivity, because it is cast to one further down;
        // any other context throws ClassCastException there.
        FragmentActivity activity = (FragmentActivity) adapter.context;
        if (SettingsPreferences.getSoundEnableDisable(activity)) {
            Constant.backSoundonclick(activity);
        }
        if (SettingsPreferences.getVibration(activity)) {
            Constant.vibrate(activity, 100L);
        }
        // The id is written before the fragment is shown, so it is already in place when that
        // fragment starts.
        Constant.categoryId = subCategory.getId();
        ((MainActivity) activity).show(adapter.fragmentLock);
    }
}
