package model;

/** A notification row: title, the message as subtitle, and whether it was read (an unread row is shown bold). */
public final class BoldRowModel {
    public final String title;
    public final String subtitle;
    public final boolean read;

    public BoldRowModel(String title, String subtitle, boolean read) {
        this.title = title;
        this.subtitle = subtitle;
        this.read = read;
    }
}
