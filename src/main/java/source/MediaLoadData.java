package source;

public class MediaLoadData {
    public int loadType;
}
