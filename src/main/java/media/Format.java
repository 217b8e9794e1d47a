/*
 * Holds a start time, a width and a height; new Format(builder) and toBuilder copy these three
 * fields in each direction.
 */
package media;

public class Format {
    public long startTime;
    /**
     * These start at -1 here, but a Format built from a fresh FormatBuilder gets 0.
     */
    public int width = -1, height = -1;

    public Format() {
    }

    public Format(FormatBuilder builder) {
        this.startTime = builder.startTime;
        this.width = builder.width;
        this.height = builder.height;
    }

    public FormatBuilder toBuilder() {
        FormatBuilder builder = new FormatBuilder();
        builder.startTime = this.startTime;
        builder.width = this.width;
        builder.height = this.height;
        return builder;
    }
}
