/*
 * Inflates feed_details and looks up each of its views once, keeping them in final fields so later
 * code reads them without repeated findViewById calls. The constructor is private, so inflate is
 * the only way to build one. Because inflate passes a null parent, the root comes back detached
 * and without parent layout params, and the caller must attach it itself, for example through
 * getRoot().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.tallalin.com.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** The views of feed_details (FeedDetails). */
public final class FeedDetailsBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout toolbarLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    public final DotsIndicator dotsIndicator;
    public final TextView txvTitle;
    public final TextView txvLocation;
    public final TextView txvDistance;
    public final CardView distanceCard;
    public final LinearLayout layoutShare;
    public final RecyclerView recyclerView;
    public final Button btnCall;
    public final Button btnChat;
    public final Button btnFeedback;
    public final FrameLayout adContainer;

    private FeedDetailsBinding(View root) {
        // This cast assumes the layout's top element is a CoordinatorLayout; any other root throws
        // ClassCastException here.
        this.root = (CoordinatorLayout) root;
        // findViewById returns null for an id absent from the layout, so a field can end up null
        // instead of failing at construction.
        this.appBarLayout = root.findViewById(R.id.appBarLayout);
        this.toolbarLayout = root.findViewById(R.id.toolbarLayout);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.dotsIndicator = root.findViewById(R.id.dotsIndicator);
        this.txvTitle = root.findViewById(R.id.txvTitle);
        this.txvLocation = root.findViewById(R.id.txvLocation);
        this.txvDistance = root.findViewById(R.id.txvDistance);
        this.distanceCard = root.findViewById(R.id.distanceCard);
        this.layoutShare = root.findViewById(R.id.layoutShare);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.btnCall = root.findViewById(R.id.btnCall);
        this.btnChat = root.findViewById(R.id.btnChat);
        this.btnFeedback = root.findViewById(R.id.btnFeedback);
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    public static FeedDetailsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned view belongs to no hierarchy
        // yet.
        return new FeedDetailsBinding(inflater.inflate(R.layout.feed_details, null, false));
    }

    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
