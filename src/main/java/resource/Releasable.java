/*
 * An interface that declares no methods.
 */
package resource;

public interface Releasable {
}
