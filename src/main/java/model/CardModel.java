package model;

/** A feed card (MultiTypeAdapter type 0), filled from one feed_list.php item. */
public final class CardModel {
    public int id, image;
    public String type, location, thumbnail, distance, imagePath, videoPath;
}
