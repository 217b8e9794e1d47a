/*
 * An abstract subclass of SplitterBase that adds no members.
 */
package text.split;

public abstract class TextHelpers extends SplitterBase {
}
