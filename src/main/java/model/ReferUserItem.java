package model;

/** A row of ReferStats' list: the joined user's name, what the referral earned, and when. */
public final class ReferUserItem {
    public String title;
    public String subtitle = "none";
    public String detail;
}
