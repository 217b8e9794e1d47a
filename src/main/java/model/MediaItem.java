package model;

/** One page of the details media pager: its URL and type ("image" or "video"). */
public final class MediaItem {
    public final String url;
    public final String type;

    public MediaItem(String url, String type) {
        this.url = url;
        this.type = type;
    }
}
