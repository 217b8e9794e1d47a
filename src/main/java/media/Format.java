package media;

public class Format {
    public long startTime;
}
