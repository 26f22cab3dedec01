/*
 * Turns a RemoteFontRecord into ContentValues for the RemoteFontMetadata table, using one
 * anonymous EntityInsertAdapter.
 */
package app.core;

import android.content.ContentValues;

/** Writes remote font metadata rows. */
public final class RemoteFontDao {
    public final EntityInsertAdapter<RemoteFontRecord> dao = new EntityInsertAdapter<RemoteFontRecord>("RemoteFontMetadata") {
        @Override
        protected ContentValues values(RemoteFontRecord record) {
            ContentValues v = new ContentValues();
            // The keys are the table's column names, so alphabetScale and clockScale are stored
            // under snake_case names. Together, id and variant form the row's primary key.
            v.put("id", record.id);
            v.put("variant", record.variant);
            v.put("scale", record.scale);
            v.put("alphabet_scale", record.alphabetScale);
            v.put("clock_scale", record.clockScale);
            return v;
        }
    };
}
