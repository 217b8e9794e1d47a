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

    /** The reply's list item, which also carries the listing's photos and video. */
    public JSONObject source;

    public final FacilityItem from(JSONObject item) {
        this.source = item;
        return this;
    }
}
