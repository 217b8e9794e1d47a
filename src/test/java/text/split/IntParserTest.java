/*
 * Checks that IntParser.parseInt accepts an optional sign and digits across the whole int range.
 * It must return null, rather than throw, for values beyond the range, stray characters, a leading
 * space, an empty string or a lone sign.
 */
package text.split;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class IntParserTest {

    @Test
    public void parsesSignedValuesUpToTheIntBounds() {
        assertEquals(Integer.valueOf(42), IntParser.parseInt("42"));
        assertEquals(Integer.valueOf(42), IntParser.parseInt("+42"));
        assertEquals(Integer.valueOf(-42), IntParser.parseInt("-42"));
        assertEquals(Integer.valueOf(Integer.MAX_VALUE), IntParser.parseInt("2147483647"));
        assertEquals(Integer.valueOf(Integer.MIN_VALUE), IntParser.parseInt("-2147483648"));
    }

    @Test
    public void givesNullPastTheBoundsAndForNonNumbers() {
        // Each of these is exactly one past a bound, 2147483647 or -2147483648.
        assertNull(IntParser.parseInt("2147483648"));
        assertNull(IntParser.parseInt("-2147483649"));
        assertNull(IntParser.parseInt("12a4"));
        assertNull(IntParser.parseInt(" 1"));
        assertNull(IntParser.parseInt(""));
        assertNull(IntParser.parseInt("-"));
        assertNull(IntParser.parseInt("+"));
    }
}
