package model;

/** A listing type offered as a card in the post form's first step. */
public final class FeedItem {
    public final String type;

    public FeedItem(String type) {
        this.type = type;
    }
}
