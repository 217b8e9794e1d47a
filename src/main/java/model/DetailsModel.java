package model;

import org.json.JSONObject;

/** A details section: its title and its key/value pairs ("::LOCKED" values show blurred). */
public final class DetailsModel {
    public final String title;
    public final JSONObject details;

    public DetailsModel(String title, JSONObject details) {
        this.title = title;
        this.details = details;
    }
}
