/*
 * An immutable holder of one queued contribution row. The constructor sets all six columns, but
 * only the c_id can be read back.
 */
package model;

/**
 * A contribution queued in firebase_contribution.
 */
public class Contribution {

    /**
     * The other five fields are stored and never exposed by this class.
     */
    private int cId;
    private int entityId;
    private String category;
    private String postDetails;
    private String timestamp;
    private String tableName;

    public Contribution(int cId, int entityId, String category, String postDetails, String timestamp, String tableName) {
        this.cId = cId;
        this.entityId = entityId;
        this.category = category;
        this.postDetails = postDetails;
        this.timestamp = timestamp;
        this.tableName = tableName;
    }

    /** The c_id that deleteContribution takes. */
    public int getCId() {
        return cId;
    }
}
