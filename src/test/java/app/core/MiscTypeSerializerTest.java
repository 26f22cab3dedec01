/*
 * Tests MiscTypeSerializer, which reads and writes one of four types as a single string, chosen by
 * a kind number: 0 BigDecimal, 1 CountryCode, 2 Currency and 3 Locale. Two minimal formats
 * surround it: Text returns a fixed string from every decodeString, and Out keeps the last string
 * written. Each kind can therefore be checked without a real format.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractDecoder;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;
import org.junit.Test;

public class MiscTypeSerializerTest {
    // A format that holds one string.
    static final class Text extends AbstractDecoder {
        final String value;

        Text(String value) {
            this.value = value;
        }

        @Override public String decodeString() {
            return value;
        }

        /**
         * Reports no elements, so any structured decoding ends at once; the serializers only need
         * decodeString.
         */
        @Override public int decodeElementIndex(SerialDescriptor descriptor) {
            return DECODE_DONE;
        }

        @Override public SerializersModule getSerializersModule() {
            return SerializersModuleKt.getEmptySerializersModule();
        }
    }

    /**
     * Captures what a serializer writes; only encodeString is overridden, so each tested kind must
     * write a plain string.
     */
    static final class Out extends AbstractEncoder {
        String value;

        @Override public void encodeString(String value) {
            this.value = value;
        }

        @Override public SerializersModule getSerializersModule() {
            return SerializersModuleKt.getEmptySerializersModule();
        }
    }

    /**
     * Serializes value with the serializer for kind and returns the text that was captured.
     */
    private static String write(int kind, Object value) {
        Out out = new Out();
        new MiscTypeSerializer(kind).serialize(out, value);
        return out.value;
    }

    @Test
    public void readsAndWritesEachKindAsText() {
        // BigDecimal keeps scientific notation in both directions: 1.5E+3 reads as 1.5E+3 and is
        // written back unchanged.
        assertEquals(new BigDecimal("1.5E+3"), new MiscTypeSerializer(0).deserialize(new Text("1.5E+3")));
        assertEquals("1.5E+3", write(0, new BigDecimal("1.5E+3")));
        // Lower-case input is upper-cased: de reads as DE.
        assertEquals("DE", ((CountryCode) new MiscTypeSerializer(1).deserialize(new Text("de"))).code);
        assertEquals("CH", write(1, new CountryCode("CH")));
        assertEquals(Currency.getInstance("EUR"), new MiscTypeSerializer(2).deserialize(new Text("EUR")));
        assertEquals("JPY", write(2, Currency.getInstance("JPY")));
        assertEquals(Locale.forLanguageTag("pt-BR"), new MiscTypeSerializer(3).deserialize(new Text("pt-BR")));
        // Written as a hyphenated language tag: language pt with region BR becomes pt-BR.
        assertEquals("pt-BR", write(3, new Locale("pt", "BR")));
        // The descriptor for kind 3 has the plain serial name Locale.
        assertEquals("Locale", new MiscTypeSerializer(3).getDescriptor().getSerialName());
    }

    @Test
    public void rejectsUnknownCountryAndCurrencyCodes() {
        // An unknown country such as xx fails with the message Invalid country code, and ABC fails
        // as an unknown currency code.
        SerializationException country = assertThrows(SerializationException.class,
                () -> new MiscTypeSerializer(1).deserialize(new Text("xx")));
        assertEquals("Invalid country code", country.getMessage());
        assertThrows(SerializationException.class, () -> new MiscTypeSerializer(2).deserialize(new Text("ABC")));
    }
}
