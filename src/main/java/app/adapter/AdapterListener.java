package app.adapter;

import android.app.Activity;
import android.content.Intent;

import app.tallalin.com.activity.FeedDetails;

import model.ProfileModel;

/** The screen a MultiTypeAdapter reports row taps to (an Activity): a purchase opens its listing. */
public interface AdapterListener {

    default void onItemClick(ProfileModel item) {
        Activity activity = (Activity) this;
        activity.startActivity(new Intent(activity, FeedDetails.class).putExtra("_id", item.id)
                .putExtra("_title", item.name).putExtra("_location", item.subtitle).putExtra("_distance", "none")
                .putExtra("_image", item.image).putExtra("_imagePath", item.imagePath).putExtra("_videoPath", item.videoPath));
    }
}
