package dralalio.launcher.secretcmd

import kotlinx.serialization.Serializable

/** One app's usage as the debug command reports it. */
@Serializable
data class `SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData`(val packageName: String, val launchCount: Int)
