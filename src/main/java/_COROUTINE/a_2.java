package _COROUTINE;

/**
 * String building shortcuts used by the result screen's share text.
 */
public final class a_2 {
    private a_2() {
    }

    /** Appends the number, then the text, and returns the whole. */
    public static String o(StringBuilder builder, int number, String text) {
        return builder.append(number).append(text).toString();
    }

    /** A builder that starts with both texts. */
    public static StringBuilder w(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
