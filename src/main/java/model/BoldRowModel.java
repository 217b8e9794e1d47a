package model;

/** A notification row: title, the message as subtitle, and bold (true once read: plain type). */
public final class BoldRowModel {
    public final String title;
    public final String subtitle;
    public final boolean bold;

    public BoldRowModel(String title, String subtitle, boolean bold) {
        this.title = title;
        this.subtitle = subtitle;
        this.bold = bold;
    }
}
