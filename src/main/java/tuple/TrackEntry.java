package tuple;

public class TrackEntry {
    public int index;
    public Object value;
}
