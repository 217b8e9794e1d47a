/*
 * Computes each piece lazily in hasNext, so repeated hasNext calls do not skip pieces. For
 * example, with "a,b" split on "," from 0 to 3, the match {1,1} yields "a", and a failed search
 * from 2 yields "b".
 */
package text.split;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields the pieces of input between startIndex and endIndex (propsLength) that lie between the
 * matches of the delimiter matcher; an empty match moves the search on by one character.
 */
final class DelimitedIterator implements Iterator {
    private final DelimitedSequence sequence;
    /**
     * Where the piece being built begins: just past the last delimiter matched.
     */
    private int pieceStart;
    /**
     * Where the next delimiter search starts; -1 once the final piece has been produced.
     */
    private int searchIndex;
    /**
     * The computed piece not yet returned, or null when hasNext must compute one.
     */
    private CharSequence next;

    DelimitedIterator(DelimitedSequence sequence) {
        this.sequence = sequence;
        this.pieceStart = sequence.startIndex;
        this.searchIndex = sequence.startIndex;
    }

    @Override
    public boolean hasNext() {
        if (this.next == null && this.searchIndex >= 0) {
            int end = this.sequence.propsLength;
            // This exceeds end only after an empty match at end; the matcher is skipped then, and
            // the last piece is "".
            int[] match = this.searchIndex > end ? null : (int[]) this.sequence.delimiterMatcher.invoke(this.sequence.input, this.searchIndex);
            // A delimiter that runs past end counts as no match, so the rest becomes the final
            // piece.
            if (match == null || match[0] + match[1] > end) {
                this.next = this.sequence.input.subSequence(this.pieceStart, end);
                this.searchIndex = -1;
            } else {
                this.next = this.sequence.input.subSequence(this.pieceStart, match[0]);
                this.pieceStart = match[0] + match[1];
                // Without the one-character step, an empty match would be found again at the same
                // index forever.
                this.searchIndex = this.pieceStart + (match[1] == 0 ? 1 : 0);
            }
        }
        return this.next != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        CharSequence piece = this.next;
        // Clearing next makes the following hasNext compute a new piece.
        this.next = null;
        return piece;
    }
}
