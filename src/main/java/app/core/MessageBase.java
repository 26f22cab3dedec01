/*
 * Builder base that keeps a mutable message instance derived from an immutable default and freezes
 * that instance in place when built.
 */
package app.core;

public abstract class MessageBase implements Cloneable {
   public final ProtoMessage defaultInstance;
   public ProtoMessage instance;

   public MessageBase(ProtoMessage defaultInstance) {
      super();
      this.defaultInstance = defaultInstance;
      if (!defaultInstance.isImmutable()) {
         Preconditions.require("Default instance must be immutable.");
         throw null;
      } else {
         this.instance = defaultInstance.newMutableInstance();
      }
   }

   /**
    * Returns an immutable instance as is; a mutable one first goes through its schema's
    * makeImmutable and gets its top flag bit cleared.
    */
   public final ProtoMessage buildPartial() {
      // Freezing happens in place, so the returned object is the same one this builder holds; an
      // already immutable instance is returned without further work.
      if (this.instance.isImmutable()) {
         return this.instance;
      } else {
         this.instance.getClass();
         SchemaRegistry.INSTANCE.getClass();
         SchemaRegistry.INSTANCE.schemaFor(this.instance.getClass()).makeImmutable(this.instance);
         // Clears the sign bit of flags and keeps the rest.
         this.instance.flags &= Integer.MAX_VALUE;
         return this.instance;
      }
   }

   @Override
   public final Object clone() {
      MessageBase copy = (MessageBase)this.defaultInstance.newInstance(5);
      // The copy and this builder then hold the same frozen instance.
      copy.instance = this.buildPartial();
      return copy;
   }
}
