package dralalio.launcher.secretcmd

import kotlinx.serialization.Serializable

/** One item's usage as the debug command reports it (ObjectProvider 22); no line reads its content. */
@Serializable
class `SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData`
