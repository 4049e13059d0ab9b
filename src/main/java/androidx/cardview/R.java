package androidx.cardview;

public final class R {

    public static final class attr {}

    public static final class color {}

    public static final class dimen {}

    public static final class style {}

    public static final class styleable {
        public static final int[] a = {android.R.attr.minWidth, android.R.attr.minHeight,
                2130968747, 2130968748, 2130968749, 2130968751,
                2130968752, 2130968753, 2130968933,
                2130968934, 2130968936, 2130968937,
                2130968939};
    }
}
