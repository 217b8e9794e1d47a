/*
 * An interface that declares no methods.
 */
package release;

public interface ReleaseTarget {
}
