/*
 * A callback that takes one object and returns nothing.
 */
package util;

public interface Action {
    void invoke(Object obj);
}
