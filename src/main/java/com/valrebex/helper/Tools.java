package com.valrebex.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Fonts, image loading and the first copy of the bundled theory database.
 */
public class Tools {
    public static final String DATABASE_NAME = "HelveticaNeueLTStd-Lt.db";
    public static final String DATABASE_ASSET = "fonts/style/" + DATABASE_NAME;

    /** The system's Roboto family, medium weight. */
    public static Typeface RobotoMedium(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    public static Typeface RobotoRegular(Context context) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface RobotoBold(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    public static void displayImageOriginal(Context context, ImageView imageView, int drawable) {
        Glide.with(context).load(drawable).into(imageView);
    }

    /**
     * Writes the bundled theory database into the app's database folder. Returns false when the
     * asset can't be read or the file can't be written.
     */
    public static boolean copyDataBase(Context context) {
        File target = context.getDatabasePath(DATABASE_NAME);
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DATABASE_ASSET);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            Log.e("Tools", "Copy of the theory database failed", e);
            return false;
        }
    }
}
