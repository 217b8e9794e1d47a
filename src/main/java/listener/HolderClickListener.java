package listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.feed.chip.FilterPropertyFragment;
import app.tallalin.com.activity.FilterFeedActivity;
import app.tallalin.com.activity.GoogleLoginActivity;
import app.tallalin.com.activity.Welcome;

import com.google.android.gms.auth.api.Auth;

/**
 * A click on a view of the screen (or holder) that builds it, told apart by the code.
 * 3: GoogleLoginActivity's button: starts the sign-in (request code 1) and shows the loading view.
 * 4: Welcome's button, to sign-in.
 * 5: a feed card (DetailViewHolder): opens its listing in FeedDetails.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final Object host;
    public final int code;

    public HolderClickListener(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        switch (this.code) {
            case 3: {
                GoogleLoginActivity login = (GoogleLoginActivity) this.host;
                login.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(login.googleApiClient), 1);
                login.showLoading(true);
                break;
            }
            case 4: {
                Welcome welcome = (Welcome) this.host;
                welcome.startActivity(new Intent(welcome, GoogleLoginActivity.class));
                break;
            }
            case 5: {
                // A feed card: its listing opens in FeedDetails.
                app.adapter.DetailViewHolder holder = (app.adapter.DetailViewHolder) this.host;
                model.CardModel card = (model.CardModel) holder.adapter.items.get(holder.getBindingAdapterPosition());
                util.FeedUtils.openDetails(holder.adapter.context, card.id, card.type, card.location, card.distance,
                        card.image, card.imagePath, card.videoPath);
                break;
            }
            case 12: {
                // The property filter's reset: the feed clears this tab (and its saved choices).
                FilterFeedActivity filter = ((FilterPropertyFragment) this.host).activity;
                filter.resultIntent.putExtra("filter_reset", "filter");
                filter.setResult(Activity.RESULT_OK, filter.resultIntent);
                filter.finish();
                break;
            }
        }
    }
}
