/*
 * Checks that DelimitedSequence splits only the given index range at any of the DelimiterSearch
 * strings, keeps an empty piece between adjacent delimiters, and gives the same pieces when
 * iterated again.
 */
package text.split;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class DelimitedSequenceTest {

    private static List<String> pieces(DelimitedSequence sequence) {
        List<String> pieces = new ArrayList<>();
        for (Iterator it = sequence.iterator(); it.hasNext(); ) {
            pieces.add(it.next().toString());
        }
        return pieces;
    }

    @Test
    public void yieldsThePiecesBetweenMatchesFromStartIndex() {
        String input = "x;a,b;;c";
        // From index 2 the range is "a,b;;c", which splits into a, b, an empty piece between the
        // two semicolons, and c.
        DelimitedSequence sequence = new DelimitedSequence(input, 2, input.length(), new DelimiterSearch(",", ";"));
        assertEquals(Arrays.asList("a", "b", "", "c"), pieces(sequence));
        assertEquals(pieces(sequence), pieces(sequence));
        // Only "," is a delimiter here, and the range 0 to 3 holds none, so "x;a" comes back as
        // one piece.
        assertEquals(Arrays.asList("x;a"), pieces(new DelimitedSequence(input, 0, 3, new DelimiterSearch(","))));
    }
}
