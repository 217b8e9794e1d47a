/*
 * Kotlin Sequence over a non-null input, checked at construction, that keeps a start index, an end
 * index stored as propsLength and a delimiter matcher, and hands each iteration to a new
 * DelimitedIterator given this instance.
 */
package text.split;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import util.FeedUtils;

public final class DelimitedSequence implements Sequence {
    public final CharSequence input;
    public final int startIndex;
    public final int propsLength;
    public final Function2 delimiterMatcher;

    public DelimitedSequence(CharSequence input, int startIndex, int endIndex, DelimiterSearch delimiterMatcher) {
        FeedUtils.checkNotNullParameter(input, "input");
        this.input = input;
        this.startIndex = startIndex;
        this.propsLength = endIndex;
        this.delimiterMatcher = delimiterMatcher;
    }

    @Override
    public final Iterator iterator() {
        return new DelimitedIterator(this);
    }
}
