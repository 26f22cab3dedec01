/*
 * Room entity for the SurveyResponse table, one row per answered survey question, holding the
 * question, the answer and the timing columns.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row of SurveyResponse: one answered survey question, keyed by its time. */
@Entity(tableName = "SurveyResponse")
public class SurveyResponseEntity {
    @NonNull @ColumnInfo(name = "question_type")
    public String questionType = "";
    @NonNull @ColumnInfo(name = "question_text")
    public String questionText = "";
    @NonNull @ColumnInfo(name = "question_reference")
    public String questionReference = "";
    @NonNull @ColumnInfo(name = "response_data")
    public String responseData = "";
    @NonNull @ColumnInfo(name = "response_text")
    public String responseText = "";
    @PrimaryKey
    public long timestamp;
    @ColumnInfo(name = "time_zone_offset")
    public int timeZoneOffset;
    @ColumnInfo(name = "upload_timestamp")
    public long uploadTimestamp;
    public int flags;
}
