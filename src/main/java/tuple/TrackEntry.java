/*
 * Holds an index, a value and a tag; the no-argument constructor leaves 0 and nulls.
 */
package tuple;

public class TrackEntry {
    public int index;
    public Object value;
    public Object tag;

    public TrackEntry() {
    }

    public TrackEntry(Object value, int index, Object tag) {
        this.value = value;
        this.index = index;
        this.tag = tag;
    }
}
