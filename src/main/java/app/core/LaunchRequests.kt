package app.core

import kotlin.coroutines.Continuation

/**
 * The owner of a prompt's or a flow's requests: handler gets the code of each request (a button
 * click, a dismissal, a transition or its check) and does what the screen that shows it asks.
 */
open class LaunchRequestCallback(@JvmField val handler: (Int) -> Any?)

/** The "no favourites yet" prompt; request 0: its negative button. */
class FavoritesPrompt(handler: (Int) -> Any?) : LaunchRequestCallback(handler)

/** The hide-apps prompt; request 1: its cancel button, 5: its dismissal. */
class HideAppsPrompt(handler: (Int) -> Any?) : LaunchRequestCallback(handler)

/** The notice about the recents gesture; request 7: its button. */
class RecentsGesturePrompt(handler: (Int) -> Any?) : LaunchRequestCallback(handler)

/** A loading dialog; request 1: the work that runs while it shows. */
class LoadingPrompt(handler: (Int) -> Any?) : LaunchRequestCallback(handler)

/** A flow's owner; request 5: entering the flow, 0: whether it may start. */
class StateMachineOwner(handler: (Int) -> Any?) : LaunchRequestCallback(handler)

/** A picker's owner; request 21: opening the picker, 6: closing it. */
class PickerFlowOwner(handler: (Int) -> Any?) : LaunchRequestCallback(handler)

/** One request of owner's: run with what the dialog or the flow hands it, it asks the owner's handler. */
open class OwnerRequest(@JvmField val owner: Any?, completion: Continuation<*>?, @JvmField val code: Int) : Action {
  override fun invoke(p1: Any?): Any? = (owner as LaunchRequestCallback).handler(code)
}

class DialogClickTask(owner: Any?, completion: Continuation<*>?, code: Int) : OwnerRequest(owner, completion, code)

class LoadingTask(owner: Any?, completion: Continuation<*>?, code: Int) : OwnerRequest(owner, completion, code)

class EnterAction(owner: Any?, completion: Continuation<*>?, code: Int) : OwnerRequest(owner, completion, code)

class GuardLambda(owner: Any?, completion: Continuation<*>?, code: Int) : OwnerRequest(owner, completion, code)

class OpenAction(owner: Any?, completion: Continuation<*>?, code: Int) : OwnerRequest(owner, completion, code)

class CloseAction(owner: Any?, completion: Continuation<*>?, code: Int) : OwnerRequest(owner, completion, code)

/** Kind 2: the step that a transition goes back to. */
class StepAction(@JvmField val kind: Int, @JvmField val step: Int, completion: Continuation<*>?) : Action {
  override fun invoke(p1: Any?): Any? = if (kind == 2) step else throw Preconditions.create(kind)
}

/** A flow's table: each state's transitions by event. */
class StateMachineBuilder {
  @JvmField val states = LinkedHashMap<Any, StateSpec>()
}

/** A transition being written: its action and the guard that lets it run. */
class TransitionBuilder {
  var action: Action? = null
  var guard: Action? = null
}

class Transition(@JvmField val action: Action?, @JvmField val guard: Action?)

/** A state: what runs on entering and leaving it, and its transitions by event. */
class StateSpec(@JvmField val onEnter: Action?, @JvmField val onExit: Action?, @JvmField val transitions: Map<Any, Transition>)

object RootState

object StartEvent

object ResetEvent

object PickerState

object OpenEvent

object CloseEvent
