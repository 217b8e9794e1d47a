/*
 * An empty interface with no methods of its own.
 */
package extractor;

public interface Sink {
}
