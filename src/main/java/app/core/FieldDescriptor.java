/*
 * Value object naming a field together with a map of properties; two descriptors are equal only
 * when both name and map are equal, and hashing mixes the same two parts.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
   public final String name;
   public final Map properties;

   public FieldDescriptor(String name, Map properties) {
      super();
      this.name = name;
      this.properties = properties;
   }

   /**
    * Factory for a descriptor with no properties, sharing the immutable empty map.
    */
   public static FieldDescriptor of(String name) {
      return new FieldDescriptor(name, Collections.EMPTY_MAP);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FieldDescriptor)) {
         return false;
      }
      FieldDescriptor that = (FieldDescriptor)other;
      return this.name.equals(that.name) && this.properties.equals(that.properties);
   }

   @Override
   public final int hashCode() {
      // Name hash times 31 plus the map hash, so equal descriptors hash equally, as equals
      // requires.
      return this.properties.hashCode() + this.name.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("FieldDescriptor{name=");
      builder.append(this.name).append(", properties=");
      // Only the property values are printed, not their keys.
      builder.append(this.properties.values()).append('}');
      return builder.toString();
   }
}
