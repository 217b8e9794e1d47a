/*
 * Builds pages for a classic ViewPager from a list of media items. A video item becomes a
 * PlayerView bound to one shared ExoPlayer, and any other item becomes an ImageView that Glide
 * fills from the item's URL. instantiateItem adds each page both to the container and to
 * pageViews, and destroyItem removes it from both. setPrimaryItem then turns playback on when the
 * current page is a PlayerView and off for any other page.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The details media pager: images through Glide, the video through one media3 player, which
 * plays only while its page is the current one. pageViews holds the pages made so far.
 */
public final class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<model.MediaItem> items;
    /**
     * Created by the first video page and reused by later ones. The media item is set only when
     * the player is created, so every PlayerView shows that first video's URL.
     */
    public ExoPlayer player;
    public final ArrayList<View> pageViews = new ArrayList<>();
    public View activeView;

    public ImagePagerAdapter(Context context, List<model.MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page view doubles as its own key, so identity comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        model.MediaItem item = this.items.get(position);
        View page;
        // Any type other than exactly "video" becomes an image page.
        if (item.type.equals("video")) {
            if (this.player == null) {
                this.player = new ExoPlayer.Builder(this.context).build();
                this.player.setMediaItem(MediaItem.fromUri(item.url));
                this.player.prepare();
            }
            PlayerView playerView = new PlayerView(this.context);
            playerView.setPlayer(this.player);
            page = playerView;
        } else {
            ImageView image = new ImageView(this.context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this.context).load(item.url).into(image);
            page = image;
        }
        container.addView(page);
        this.pageViews.add(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Removal by object identity keeps pageViews matching the pages attached to the container.
        this.pageViews.remove(object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Acts only when the current page changes, so repeated calls for the same page don't
        // re-toggle playback. Example: swiping from an image onto the video page sets
        // playWhenReady to true, and swiping away sets it back to false.
        if (this.activeView != object) {
            this.activeView = (View) object;
            if (this.player != null) {
                this.player.setPlayWhenReady(object instanceof PlayerView);
            }
        }
    }
}
