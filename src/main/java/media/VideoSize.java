/*
 * Holds a width and a height, both 0 until set.
 */
package media;

public class VideoSize {
    public int width, height;
}
