/*
 * An empty abstract class; it can only be extended and adds no members.
 */
package collections;

public abstract class HelperBase {
}
