/*
 * Holds one untyped source reference in a public field.
 */
package app.callback;

public class SourceEntry {
    public Object source;
}
