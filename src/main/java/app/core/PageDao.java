/*
 * Room data access for the home feed's page rows.
 */
package app.core;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/** The home feed's pages. */
@Dao
public interface PageDao {
    /**
     * Every Feed row, in no set order.
     */
    @Query("SELECT * FROM Feed")
    List<FeedEntity> getAll();
}
