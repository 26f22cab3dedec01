/*
 * Serializes four value types as plain strings, with kind picking the type: 0 BigDecimal, 1
 * CountryCode, 2 Currency, 3 Locale. The constructor builds the matching string primitive
 * descriptor once, and serialize and deserialize switch on the same kind to write and parse the
 * text. Bad country or currency codes surface as SerializationException with the original error as
 * cause.
 */
package app.core;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class MiscTypeSerializer implements KSerializer {
   public final int kind;
   public final SerialDescriptor descriptor;

   /**
    * Kind 0 and any value outside 1 to 3 get the BigDecimal descriptor.
    */
   public MiscTypeSerializer(int kind) {
      this.kind = kind;
      switch (kind) {
      case 1:
         descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("CountryCode", PrimitiveKind.STRING.INSTANCE);
         return;
      case 2:
         descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Currency", PrimitiveKind.STRING.INSTANCE);
         return;
      case 3:
         descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Locale", PrimitiveKind.STRING.INSTANCE);
         return;
      default:
         descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.STRING.INSTANCE);
         return;
      }
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      switch (kind) {
      case 0: {
         String text = decoder.decodeString();
         return new BigDecimal(text);
      }
      case 1: {
         String code;
         try {
            // Upper-casing with Locale.ROOT avoids locale-specific case rules, so "us" is checked
            // and stored as "US".
            code = decoder.decodeString().toUpperCase(Locale.ROOT);
            CountryCode.validate(code);
         } catch (IllegalArgumentException e) {
            throw new SerializationException("Invalid country code", e);
         }
         return new CountryCode(code);
      }
      case 2: {
         String code = decoder.decodeString();
         try {
            return Currency.getInstance(code);
         } catch (IllegalArgumentException e) {
            throw new SerializationException("Invalid/unsupported ISO 4217 currency code", e);
         }
      }
      default:
         // Locale.forLanguageTag does not throw on malformed input; it keeps the well-formed
         // leading subtags.
         return Locale.forLanguageTag(decoder.decodeString());
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      // Every kind returns the descriptor chosen in the constructor.
      switch (kind) {
      case 0:
         return this.descriptor;
      case 1:
         return this.descriptor;
      case 2:
         return this.descriptor;
      default:
         return this.descriptor;
      }
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      switch (kind) {
      case 0:
         // BigDecimal.toString may use exponent form, e.g. "1E+3", which the BigDecimal
         // constructor reads back with the same scale.
         encoder.encodeString(((BigDecimal) value).toString());
         return;
      case 1:
         encoder.encodeString(((CountryCode) value).code);
         return;
      case 2:
         encoder.encodeString(((Currency) value).getCurrencyCode());
         return;
      default:
         encoder.encodeString(((Locale) value).toLanguageTag());
         return;
      }
   }
}
