/*
 * Lazily computes a value once and caches it, using double-checked locking in one of two modes
 * chosen by the constructor. Mode 0 runs a Function0 under a lock on this object and returns the
 * result through getValue. Mode 1 creates a Logger named after a class through getLogger and locks
 * on a LockObject. Because cachedValue is volatile, calls after the first skip the lock.
 */
package app.core;

import java.util.logging.Logger;

import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy implements LazyValue {
  public final Object source;
  /**
   * Starts as UninitializedValue in mode 0 and as null in mode 1; each access path checks for its
   * own sentinel.
   */
  public volatile Object cachedValue;
  /**
   * Holds this object in mode 0 and the class name in mode 1, where it names the Logger.
   */
  public final Object lock;
  public final int initKind;

  public SynchronizedLazy(Function0 factory) {
    this.initKind = 0;
    this.source = factory;
    this.cachedValue = UninitializedValue.INSTANCE;
    this.lock = this;
  }

  public SynchronizedLazy(Class<?> clazz) {
    this.initKind = 1;
    this.source = new LockObject();
    this.lock = clazz.getName();
  }

  public Logger getLogger() {
    Object currentValue = this.cachedValue;
    if (currentValue != null) {
      return (Logger) currentValue;
    }
    synchronized ((LockObject) this.source) {
      Object rechecked = this.cachedValue;
      if (rechecked == null) {
        Logger logger = Logger.getLogger((String) this.lock);
        this.cachedValue = logger;
        return logger;
      }
      return (Logger) rechecked;
    }
  }

  @Override
  public Object getValue() {
    Object currentValue = this.cachedValue;
    if (currentValue != UninitializedValue.INSTANCE) {
      return currentValue;
    }
    synchronized (this.lock) {
      Object rechecked = this.cachedValue;
      if (rechecked == UninitializedValue.INSTANCE) {
        // The factory runs at most once, because the value is rechecked while the lock is held.
        rechecked = ((Function0) this.source).invoke();
        this.cachedValue = rechecked;
      }
      return rechecked;
    }
  }

  @Override
  public String toString() {
    switch (this.initKind) {
      case 0:
        // Printing never forces the computation; before the first getValue it returns a fixed
        // message.
        return this.cachedValue != UninitializedValue.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
      default:
        return super.toString();
    }
  }
}
