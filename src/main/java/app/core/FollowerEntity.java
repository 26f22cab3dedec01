package app.core;

/** A row of the Followers table: a followed item by its id and kind. */
public final class FollowerEntity {
    public final String id;
    public final int type;

    public FollowerEntity(String id, int type) {
        this.id = id;
        this.type = type;
    }
}
