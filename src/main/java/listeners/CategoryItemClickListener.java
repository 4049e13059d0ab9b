/*
 * Click handler for a quiz category row, the step before ItemClickListener. After the optional
 * click sound and 100 ms vibration, it writes the category's id to the shared
 * Constant.parentCategoryId and shows a new FragmentSubcategory in MainActivity.
 */
package listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.activity.MainActivity;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentCategory;
import com.valrebex.BelajarBahasaSunda.fragment.FragmentSubcategory;
import com.valrebex.BelajarBahasaSunda.model.Category;
import com.valrebex.helper.SettingsPreferences;

/**
 * A quiz category row: keeps the category in Constant.parentCategoryId and opens its
 * sub-categories.
 */
public final class CategoryItemClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentCategory.CategoryAdapter adapter;
    public final Category category;

    public CategoryItemClickListener(int kind, FragmentCategory.CategoryAdapter adapter, Category category) {
        this.kind = kind;
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        // The adapter exposes its context as ctx, and the cast further down needs it to be a
        // MainActivity.
        FragmentActivity activity = (FragmentActivity) adapter.ctx;
        if (SettingsPreferences.getSoundEnableDisable(activity)) {
            Constant.backSoundonclick(activity);
        }
        // Both checks read SettingsPreferences, where sound and vibration default to on.
        if (SettingsPreferences.getVibration(activity)) {
            Constant.vibrate(activity, 100L);
        }
        // The new fragment is created without arguments, so this static field is the only way the
        // chosen category reaches it.
        Constant.parentCategoryId = category.getId();
        ((MainActivity) activity).show(new FragmentSubcategory());
    }
}
