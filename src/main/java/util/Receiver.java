/*
 * Declares one callback that is handed a single untyped object.
 */
package util;

public interface Receiver {
    void accept(Object obj);
}
