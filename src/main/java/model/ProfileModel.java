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

    /** The reply's list item, which also carries the listing's photos and video. */
    public JSONObject source;

    public final ProfileModel from(JSONObject item) {
        this.source = item;
        return this;
    }
}
