/*
 * An empty class with no fields or methods of its own.
 */
package chunk;

public class ChunkSpec {
}
