/*
 * Static helpers: typeface getters that map to system font families, an image loader through
 * Glide, and copyDataBase, which creates the database folder before ListTheoryCatActivity copies
 * the file into it.
 */
package com.valrebex.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;

import com.valrebex.BelajarBahasaSunda.TheoryUI.TheoryActivity.ListTheoryCatActivity;
import com.bumptech.glide.Glide;

/**
 * Fonts, image loading and the first copy of the bundled theory database.
 */
public class Tools {
    /**
     * The file name inside the app's database folder that copyDataBase prepares and copies to.
     */
    public static final String DATABASE_NAME = "HelveticaNeueLTStd-Lt.db";

    /** The system's Roboto family, medium weight. */
    public static Typeface RobotoMedium(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static Typeface RobotoRegular(Context context) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface RobotoBold(Context context) {
        // The bold style of the plain sans-serif family.
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    public static void displayImageOriginal(Context context, ImageView imageView, int drawable) {
        // Glide loads the drawable resource asynchronously, so the call returns before the image
        // shows.
        Glide.with(context).load(drawable).into(imageView);
    }

    /**
     * Writes the bundled theory database into the app's database folder, which a first start has
     * not made yet. Returns false when the asset can't be read or the file can't be written.
     */
    public static boolean copyDataBase(Context context) {
        // mkdirs does nothing when the folder already exists, and its result is ignored. A folder
        // that can't be made shows up only as the copy returning false.
        context.getDatabasePath(DATABASE_NAME).getParentFile().mkdirs();
        return ListTheoryCatActivity.copyDatabase(context);
    }
}
