/*
 * Maps each kind of background work to the string tag held in its tag field. The tag suffixes mark
 * one-time, daily, weekly or periodic runs.
 */
package app.core;

public enum WorkTag {
  ICON_UPLOAD_ONE_TIME("CustomIconUploadWork.OneTime"),
  USAGE_REPORT_UPLOAD_PERIODICALLY("UsageReportUploadWork.Weekly"),
  USAGE_REPORT_UPLOAD_ONE_TIME("UsageReportUploadWork.OneTime"),
  NIAGARALD_USER_DATA_REFRESH("NiagaraldUserDataRefreshWork.Periodically"),
  FIREBASE_TOKEN_REFRESH("FirebaseTokenRefreshWork.OneTime"),
  RETENTION_EVENTS("RetentionEventsWork.OneTime"),
  SNG_FIRST_SESSION_REPORT("SngFirstSessionReportWork.OneTime"),
  SNG_DAILY_SESSION_REPORT("SngSessionReportWork.Daily");

  public final String tag;

  WorkTag(String tag) {
    this.tag = tag;
  }
}
