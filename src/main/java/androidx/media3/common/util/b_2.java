package androidx.media3.common.util;

import android.widget.TextView;

/**
 * The text a view shows, as a String.
 */
public final class b_2 {
    private b_2() {
    }

    public static String h(TextView textView) {
        return textView.getText().toString();
    }
}
