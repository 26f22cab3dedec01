package app.core;

import kotlin.coroutines.Continuation;

public final class LazyFieldWrapper extends BaseContinuation {
   public Object value;
   public FieldCache cachedField;
   public int memoizedSize;
   public final FieldParser parser;
   public int presenceBits;
   public boolean valueSet;

   public LazyFieldWrapper(FieldParser parser, Continuation completion) {
      super(completion);
      this.parser = parser;
   }

   /**
    * Stores the result, sets the sign bit of presenceBits while keeping the other bits, then
    * re-enters parser.parse with false and this frame.
    */
   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.presenceBits |= Integer.MIN_VALUE;
      return this.parser.parse(false, this);
   }
}
