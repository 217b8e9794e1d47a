package app.adapter;

/** The screen a MultiTypeAdapter belongs to (MultiTypeAdapter.callback). */
public interface FeedFragmentCallback {
}
