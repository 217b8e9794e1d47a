/*
 * Abstract subclass of HelperBase that declares no members of its own.
 */
package text.split;

import collections.HelperBase;

public abstract class SplitterBase extends HelperBase {
}
