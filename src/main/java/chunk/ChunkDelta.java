/*
 * A mutable pair of int counters, bytes and chunks, both starting at zero.
 */
package chunk;

public class ChunkDelta {
    public int bytes;
    public int chunks;
}
