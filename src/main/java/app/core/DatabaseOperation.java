package app.core;

import androidx.work.impl.WorkDatabase;

/** A step run on the work database. */
public interface DatabaseOperation {
    Object runOn(WorkDatabase database);
}
