/*
 * An empty class passed to each of MediaEventListener's three callbacks.
 */
package source;

public class MediaLoadInfo {
}
