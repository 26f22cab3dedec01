package app.core

import android.util.Log

/** The steps of the latest consent sync attempt, for the log. */
class ConsentLog {
    private val lines = mutableListOf<String>()

    @Synchronized
    fun clear() = lines.clear()

    @Synchronized
    fun log(line: String) {
        lines += line
        Log.i("ConsentLog", line)
    }
}

val consentLog = ConsentLog()
