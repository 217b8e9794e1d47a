/*
 * Marker interface with no methods; PlayerHolder implements it.
 */
package app.callback;

public interface PlayerState {
}
