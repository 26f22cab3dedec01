/*
 * Room implements this; getAll returns every Widget row, unfiltered and in no guaranteed order.
 */
package app.core;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/** The home screen's widgets. */
@Dao
public interface WidgetDao {
    @Query("SELECT * FROM Widget")
    List<WidgetEntity> getAll();
}
