package app.adapter;

import android.app.Activity;


import model.ProfileModel;

import util.FeedUtils;

/** The screen a MultiTypeAdapter reports row taps to (an Activity): a purchase opens its listing. */
public interface AdapterListener {

    default void onItemClick(ProfileModel item) {
        FeedUtils.openDetails((Activity) this, item.id, item.name, item.subtitle, item.source);
    }
}
