// Stand-in for a renamed library string helper that RulerView calls.
package androidx.appcompat.graphics.drawable;

public final class a_2 {
    // The text followed by the number.
    public static String e(String text, int number) {
        return text + number;
    }

    // A builder that starts with the text.
    public static StringBuilder m(String text) {
        return new StringBuilder(text);
    }
}
