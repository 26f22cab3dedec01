package dralalio.launcher.ataglance

import kotlinx.serialization.Serializable

/** The overlapping clock's look (ObjectProvider 5, 6); no line reads its content. */
@Serializable
class OverlapClockStyle
