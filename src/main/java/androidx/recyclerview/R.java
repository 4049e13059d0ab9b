package androidx.recyclerview;

public final class R {

    public static final class attr {}

    public static final class dimen {}

    public static final class id {}

    public static final class styleable {
        public static final int[] a = {android.R.attr.orientation, android.R.attr.clipToPadding,
                android.R.attr.descendantFocusability, 2130969104, 2130969105,
                2130969106, 2130969107,
                2130969108, 2130969270, 2130969611,
                2130969689, 2130969700};
    }
}
