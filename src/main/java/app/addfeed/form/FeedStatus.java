/*
 * Tells showDatePickerDialog whether the picker sets the availability date or the deadline.
 */
package app.addfeed.form;

public enum FeedStatus {
    AVAILABLE,
    DEADLINE

}
