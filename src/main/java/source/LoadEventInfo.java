/*
 * An empty class passed to MediaEventListener's completion and error callbacks.
 */
package source;

public class LoadEventInfo {
}
