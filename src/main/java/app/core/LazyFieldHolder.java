package app.core;

import kotlin.coroutines.Continuation;

public final class LazyFieldHolder extends BaseContinuation {
   public LauncherItem item;
   public final ItemSchema schema;
   public int label;
   public Object value;

   public LazyFieldHolder(ItemSchema schema, Continuation completion) {
      super(completion);
      this.schema = schema;
   }

   /**
    * Stores the value and sets the sign bit of label, then resumes schema.compute with null
    * and this frame.
    */
   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.label |= Integer.MIN_VALUE;
      return this.schema.compute(null, this);
   }
}
