/*
 * Declares one callback that is handed a length and a byte array.
 */
package util;

public interface Parser {
    void append(int length, byte[] data);
}
