package text.split;

import kotlin.jvm.functions.Function2;

/**
 * Given (input, fromIndex), finds the earliest of the delimiters at or after fromIndex (on a tie
 * the first listed) and returns {index, length}, or null when none occurs.
 */
public final class DelimiterSearch implements Function2 {
    public final String[] delimiters;

    public DelimiterSearch(String... delimiters) {
        this.delimiters = delimiters;
    }

    @Override
    public final Object invoke(Object input, Object fromIndex) {
        String text = input.toString();
        int[] match = null;
        for (String delimiter : this.delimiters) {
            int index = text.indexOf(delimiter, (Integer) fromIndex);
            if (index >= 0 && (match == null || index < match[0])) {
                match = new int[]{index, delimiter.length()};
            }
        }
        return match;
    }
}
