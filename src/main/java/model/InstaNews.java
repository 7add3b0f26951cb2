/*
 * An immutable holder of a news row. id and newsName are stored but have no getters, so only
 * heading, description and lastSavedOn can be read. lastSavedOn stays a raw string.
 */
package model;

/**
 * One InstaNews row: id, name, heading, text and the time it was last saved.
 */
public class InstaNews {

    private int id;
    private String newsName;
    private String heading;
    private String description;
    private String lastSavedOn;

    public InstaNews(int id, String newsName, String heading, String description, String lastSavedOn) {
        this.id = id;
        this.newsName = newsName;
        this.heading = heading;
        this.description = description;
        this.lastSavedOn = lastSavedOn;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }

    public String getLastSavedOn() {
        return lastSavedOn;
    }
}
