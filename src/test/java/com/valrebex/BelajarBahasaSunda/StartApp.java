/*
 * Renders the launch flow to PNG files under Robolectric. NATIVE graphics mode makes Canvas draw
 * real pixels. The w360dp-h640dp-xhdpi qualifiers give every run the same 720 by 1280 pixel
 * display, so the captures match from run to run.
 */
package com.valrebex.BelajarBahasaSunda;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valrebex.BelajarBahasaSunda.activity.LayarPembukaActivity;
import com.valrebex.BelajarBahasaSunda.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Starts the app as its host would: the launcher activity, its splash run out, then the home
 * screen; writes a PNG of each screen under target/screens/. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(LayarPembukaActivity.class).setup().get();
        Screens.idle();
        write(splash, "1-splash");
        Activity home = Screens.follow(splash, MainActivity.class);
        Screens.pass(1000);
        write(home, "2-home");
    }

    public static void write(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs force the decor view to the display size whatever its earlier layout was,
        // so the capture covers the whole screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        // At 720 by 1280 pixels and four bytes per ARGB_8888 pixel, this bitmap takes 3,686,400
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The relative path is resolved against the test's working directory.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screens/" + name + ".png");
    }
}
