package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;

/** Why the data-takeout backend refused a request. */
public enum TakeoutRequestError {
    ; // no line names its values

    public static final Companion Companion = new Companion();
    // written by the constants' names (LazySerializerProvider(10))
    static final Lazy SERIALIZER = LazyKt.lazy(new LazySerializerProvider(10));

    public static final class Companion {
        private Companion() {
        }

        public KSerializer serializer() {
            return (KSerializer) SERIALIZER.getValue();
        }
    }
}
