// Stands in for the Kotlin runtime's string-template helpers.
package text;

public final class StringUtils {
    public static String concatToString(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }

    public static StringBuilder newBuilder(String start, String middle, String end) {
        return new StringBuilder(start).append(middle).append(end);
    }
}
