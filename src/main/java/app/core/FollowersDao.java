/*
 * Turns each FollowerEntity into ContentValues for an EntityInsertAdapter given the table name
 * "Followers".
 */
package app.core;

import android.content.ContentValues;

/** Writes follower rows. */
public final class FollowersDao {
    public final EntityInsertAdapter<FollowerEntity> context = new EntityInsertAdapter<FollowerEntity>("Followers") {
        @Override
        protected ContentValues values(FollowerEntity follower) {
            // The keys match the id and type columns, which together form the table's primary key.
            ContentValues v = new ContentValues();
            v.put("id", follower.id);
            v.put("type", follower.type);
            return v;
        }
    };
}
