package model;

/** A transaction row: status 0 canceled, 1 approved, 3 pending; a null detail shows an icon. */
public final class StatusModel {
    public final String title;
    public final String subtitle;
    public final String detail;
    public final int status;

    public StatusModel(String title, String subtitle, String detail, int status) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.status = status;
    }
}
