package app.core;

import androidx.room.Dao;

// DatabaseSnapshot runs its record queries on this DAO's database.
@Dao
public abstract class FontDao {
    public final BaseDatabase value;

    public FontDao(BaseDatabase value) {
        this.value = value;
    }
}
