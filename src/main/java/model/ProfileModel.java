package model;

import org.json.JSONObject;

/** A purchase row: the listing (id, name, subtitle, image) and what was bought ("Unlocked", "Advanced"). */
public final class ProfileModel {
    public final int id;
    public final String name;
    public final String subtitle;
    public final String imageUrl;
    public final String status;

    public ProfileModel(int id, String name, String subtitle, String imageUrl, String status) {
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.status = status;
    }

    /** The listing's photos and video, as FeedDetails' extras take them (image count, path, video). */
    public int image;
    public String imagePath = "none";
    public String videoPath = "none";

    public final ProfileModel media(JSONObject o) {
        this.image = o.optInt("image");
        this.imagePath = o.optString("image_path", "none");
        this.videoPath = o.optString("video_path", "none");
        return this;
    }
}
