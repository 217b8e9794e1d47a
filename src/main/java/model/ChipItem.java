package model;

/** A suggestion shown as a chip (FeedUtils.showChips shows its name). */
public final class ChipItem {
    public final String name;

    public ChipItem(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
