package app.core;

import kotlin.coroutines.Continuation;

public final class LazyFieldWrapper extends BaseContinuation {
   public Object result;
   public FieldCache cachedField;
   public int memoizedSize;
   public final FieldParser parser;
   public int label;
   public boolean valueSet;

   public LazyFieldWrapper(FieldParser parser, Continuation completion) {
      super(completion);
      this.parser = parser;
   }

   /**
    * Stores the result, sets the sign bit of label while keeping the other bits, then
    * re-enters parser.parse with false and this frame.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.parser.parse(false, this);
   }
}
