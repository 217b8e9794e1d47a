/*
 * An interface with no methods; FilterPreferenceEditor holds one alongside a source.
 */
package media;

public interface Registrar {
}
