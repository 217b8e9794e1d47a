/*
 * Holds one untyped demuxer reference, which is null until assigned.
 */
package source;

public class ChunkSource {
    public Object demuxer;
}
