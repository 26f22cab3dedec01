package app.core;

import dralalio.launcher.niagarald.NiagaraParser;

public final class LazyFieldWrapper extends CoroutineFrame {
   public Object value;
   public FieldCache cachedField;
   public int memoizedSize;
   public final NiagaraParser parser;
   public int presenceBits;
   public boolean valueSet;

   public LazyFieldWrapper(NiagaraParser parser, CoroutineFrame completion) {
      super(completion);
      this.parser = parser;
   }

   /**
    * Stores the result, sets the sign bit of presenceBits while keeping the other bits, then
    * re-enters parser.parse with false and this frame.
    */
   @Override
   public final Object setValue(Object value) {
      this.value = value;
      this.presenceBits |= Integer.MIN_VALUE;
      return this.parser.parse(false, this);
   }
}
