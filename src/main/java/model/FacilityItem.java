package model;

import org.json.JSONObject;

/** One of the user's own listings: status 0 delete review, 1 active, 2 advanced, 3 in review. */
public final class FacilityItem {
    public final int id;
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public int status;
    public final String badge;

    public FacilityItem(int id, String title, String subtitle, String imageUrl, int status, String badge) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.status = status;
        this.badge = badge;
    }

    /** The listing's photos and video, as FeedDetails' extras take them (image count, path, video). */
    public int image;
    public String imagePath = "none";
    public String videoPath = "none";

    public final FacilityItem media(JSONObject o) {
        this.image = o.optInt("image");
        this.imagePath = o.optString("image_path", "none");
        this.videoPath = o.optString("video_path", "none");
        return this;
    }
}
