/*
 * A mutable holder of the three values Format copies; all start at 0.
 */
package media;

public class FormatBuilder {
    public long startTime;
    public int width, height;
}
