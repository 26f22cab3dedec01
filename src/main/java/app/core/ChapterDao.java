package app.core;

import androidx.room.Dao;

// A DAO of Database that no caller queries yet; Room generates its implementation.
@Dao
public interface ChapterDao {
}
