package app.core

import android.app.Activity
import android.app.KeyguardManager
import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.view.View

/** The screen that locks the device (the lock gesture starts it): it locks, or closes when it can't. */
class LockScreenActivity : Activity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ActionLambda(12, this).invoke(null)
  }

  fun lockController(): Any = DeviceAdminLock(this)

  fun hostView(): View = window.decorView

  /** Whether a caller waits for this screen's result, so that it must not close unanswered. */
  fun hasPendingResult(): Boolean = callingActivity != null
}

/** A way of locking the screen. */
interface LockScreenController {
  /** Locks the screen; false when it can't. Unless force, a screen that is already locked counts as locked. */
  fun performLock(force: Boolean, host: View): Boolean
}

/** Locks through the device's admin policy, once the user made the launcher a device admin (LockAdminReceiver). */
class DeviceAdminLock(private val context: Context) : LockScreenController {
  override fun performLock(force: Boolean, host: View): Boolean {
    if (!force && context.getSystemService(KeyguardManager::class.java)!!.isKeyguardLocked) return true
    val policy = context.getSystemService(DevicePolicyManager::class.java)!!
    if (!policy.isAdminActive(ComponentName(context, LockAdminReceiver::class.java))) return false
    policy.lockNow()
    return true
  }
}

/** The device-admin side of the lock: it asks for the force-lock policy only (res/xml/lock_admin.xml). */
class LockAdminReceiver : DeviceAdminReceiver()

/** The chooser of how the screen is locked: implementationOptions makes its rows. */
class LockScreenPrompt(@JvmField val implementationOptions: (Context) -> View)
