package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class BaseValue {
   public static final IntValuePair TRUE_PAIR = new IntValuePair(17, Boolean.TRUE);
   public static final NamedSymbol NO_VALUE_MARKER = new NamedSymbol("NO_VALUE", 3);
   /**
    * Fixed at construction; hashCode and toString switch on it.
    */
   public final int kind;
   public static Class clazz;

   public BaseValue(int kind) {
      this.kind = kind;
   }

   // Wraps the index by masking it with length - 1.
   public static final void setAtMaskedIndex(Object[] array, long index, Object value) {
      // The mask acts as a modulo only when the array length is a power of two, e.g. length 8 and
      // index 10 give 10 & 7 = 2; the long is cast to int before masking.
      array[(int) index & (array.length - 1)] = value;
   }

   /**
    * Returns source itself only when capacity is 0 or -3 and overflow is 1; any other mix, e.g.
    * capacity 64 or overflow 2, gets a new WrappedOutcome carrying all four values.
    */
   public static final Outcome wrapIfNeeded(Deferred source, Coroutine coroutine, int capacity, int overflow) {
      if (capacity != 0 && capacity != -3 || overflow != 1) {
         return new WrappedOutcome(source, coroutine, capacity, overflow);
      }
      return source;
   }

   public static Request newRequestWithDefaults(HttpClient httpClient, RequestMethod requestMethod, String url, RequestBody body, int defaultsMask) {
      // Bit 4 of defaultsMask drops the url and bit 8 drops the body, so callers can take the
      // defaults.
      if ((defaultsMask & 4) != 0) {
         url = null;
      }
      if ((defaultsMask & 8) != 0) {
         body = null;
      }
      return new Request(httpClient, requestMethod, url, body);
   }

   // Parses the directives of every Cache-Control and Pragma header; the first Cache-Control value is remembered.
   public static CacheControl parseCacheControl(Headers headers) {
      // Numbers start at -1 and flags at false, so directives found in no header leave these
      // values in the result.
      int maxAgeSeconds = -1;
      int maxStaleSeconds = -1;
      int minFreshSeconds = -1;
      String headerValue = null;
      boolean noCache = false;
      boolean noStore = false;
      boolean mustRevalidate = false;

      for (Map.Entry entry : (Set<Map.Entry>) headers.map.entrySet()) {
         String headerName = (String) entry.getKey();
         String value = (String) CollectionsKt.firstOrNull((List) entry.getValue());
         if (value == null) {
            continue;
         }
         if (StringsKt.equals(headerName, "Cache-Control", true)) {
            if (headerValue == null) {
               headerValue = value;
            }
         } else if (!StringsKt.equals(headerName, "Pragma", true)) {
            continue;
         }

         int pos = 0;
         while (pos < value.length()) {
            HttpDateFormat format = HttpDate.INSTANCE;
            int length = value.length();
            int tokenEnd;
            // Scans the directive name up to the first '=', ',' or ';', or to the end of the
            // value.
            for (tokenEnd = pos; tokenEnd < length && !StringsKt.contains("=,;", value.charAt(tokenEnd), false); ++tokenEnd) {
            }

            String directive = StringsKt.trim(value.substring(pos, tokenEnd)).toString();
            String parameter;
            // Only an '=' brings a parameter; spaces and tabs after it are skipped before reading
            // it.
            if (tokenEnd != value.length() && value.charAt(tokenEnd) != ',' && value.charAt(tokenEnd) != ';') {
               tokenEnd = tokenEnd + 1;
               int valueLength = value.length();

               while (tokenEnd < valueLength) {
                  char c = value.charAt(tokenEnd);
                  if (c != ' ' && c != '\t') {
                     break;
                  }

                  tokenEnd = tokenEnd + 1;
               }

               // A quoted parameter runs to the next '"' (or, unclosed, to the end), and parsing
               // resumes just past that quote.
               if (tokenEnd < value.length() && value.charAt(tokenEnd) == '"') {
                  tokenEnd = tokenEnd + 1;
                  int closingQuote = StringsKt.indexOf(value, '"', tokenEnd, false);
                  if (closingQuote < 0) closingQuote = value.length();
                  parameter = value.substring(tokenEnd, closingQuote);
                  tokenEnd = closingQuote + 1;
               } else {
                  int parameterLength = value.length();
                  int parameterEnd;
                  // An unquoted parameter ends at the next ',' or ';' and is trimmed; tokenEnd
                  // stays on that delimiter, which the next pass reads as an empty directive.
                  for (parameterEnd = tokenEnd; parameterEnd < parameterLength && !StringsKt.contains(",;", value.charAt(parameterEnd), false); ++parameterEnd) {
                  }

                  parameter = StringsKt.trim(value.substring(tokenEnd, parameterEnd)).toString();
                  tokenEnd = parameterEnd;
               }
            } else {
               // On ',' or ';' or at the end, the delimiter is stepped over and there is no
               // parameter. For "max-age=60, no-cache" the first pass gives max-age with "60" and
               // stops on the comma, the second reads an empty directive that matches nothing, and
               // the third gives no-cache.
               tokenEnd = tokenEnd + 1;
               parameter = null;
            }

            // Names compare ignoring case; flags stay set once seen, while a repeated max-age,
            // max-stale or min-fresh overwrites the earlier number.
            if ("no-cache".equalsIgnoreCase(directive)) {
               noCache = true;
            } else if ("no-store".equalsIgnoreCase(directive)) {
               noStore = true;
            } else if ("max-age".equalsIgnoreCase(directive)) {
               maxAgeSeconds = HttpDate.parseSeconds(parameter, -1);
            } else if ("s-maxage".equalsIgnoreCase(directive)) {
               HttpDate.parseSeconds(parameter, -1);
            } else if (!"private".equalsIgnoreCase(directive) && !"public".equalsIgnoreCase(directive)) {
               if ("must-revalidate".equalsIgnoreCase(directive)) {
                  mustRevalidate = true;
               } else if ("max-stale".equalsIgnoreCase(directive)) {
                  // max-stale passes Integer.MAX_VALUE to parseSeconds where the other numeric
                  // directives pass -1.
                  maxStaleSeconds = HttpDate.parseSeconds(parameter, Integer.MAX_VALUE);
               } else if ("min-fresh".equalsIgnoreCase(directive)) {
                  minFreshSeconds = HttpDate.parseSeconds(parameter, -1);
               } else if (!"only-if-cached".equalsIgnoreCase(directive) && !"no-transform".equalsIgnoreCase(directive)) {
                  "immutable".equalsIgnoreCase(directive);
               }
            }

            pos = tokenEnd;
         }
      }

      return new CacheControl(noCache, noStore, maxAgeSeconds, mustRevalidate, maxStaleSeconds, minFreshSeconds);
   }

   /**
    * Bits 1 and 2 of defaultsMask zero replay and extraBufferCapacity, and bit 4 picks overflow
    * code 1; without bit 4 code 2 is used, since no overflow argument is taken. Mask 7 gives (0,
    * 0, 1).
    */
   public static SharedFlowImpl createSharedFlowWithDefaults(int replay, int extraBufferCapacity, int defaultsMask) {
      if ((defaultsMask & 1) != 0) {
         replay = 0;
      }

      if ((defaultsMask & 2) != 0) {
         extraBufferCapacity = 0;
      }

      int onBufferOverflow;
      if ((defaultsMask & 4) != 0) {
         onBufferOverflow = 1;
      } else {
         onBufferOverflow = 2;
      }

      return createSharedFlow(replay, extraBufferCapacity, onBufferOverflow);
   }

   /**
    * Math.getExponent gives 1024 only for NaN and infinities, so this is true for every finite
    * double, zero and subnormals included, which report -1023.
    */
   public static boolean isFiniteExponent(double value) {
      boolean finite;
      if (Math.getExponent(value) <= 1023) {
         finite = true;
      } else {
         finite = false;
      }

      return finite;
   }

   public static final void checkHeaderName(String name) {
      if (name.length() > 0) {
         // Accepts only '!' (0x21) through '~' (0x7e), so spaces, tabs, control and non-ASCII
         // chars fail. The first bad one throws with its hex code padded to two digits, e.g. a
         // space at index 3 gives "Unexpected char 0x20 at 3 in header name: ...".
         for (int i = 0, length = name.length(); i < length; ++i) {
            char c = name.charAt(i);
            boolean visible = false;
            if ('!' <= c && c < '\u007f') {
               visible = true;
            }

            if (!visible) {
               StringBuilder builder = new StringBuilder("Unexpected char 0x");
               CharsKt.checkRadix(16);
               String hex = Integer.toString(c, 16);

               String padded;
               if (hex.length() < 2) {
                  padded = "0".concat(hex);
               } else {
                  padded = hex;
               }

               String message = builder.append(padded).append(" at ").append(i).append(" in header name: ").append(name).toString();
               throw new IllegalArgumentException(message);
            }
         }
      } else {
         Preconditions.fail("name is empty");
      }
   }

   /**
    * Keeps the 52 fraction bits (mask 2^52 - 1), dropping the sign, and adds the implicit 2^52 for
    * normal values. Zero and subnormals (exponent -1023) are shifted left once instead, so |value|
    * = bits × 2^(getExponent(value) - 52) in both cases; 1.0 gives 2^52 × 2^0 / 2^52 = 1.
    */
   public static long toSignificandBits(double value) {
      boolean normal;
      if (isFiniteExponent(value)) {
         normal = true;
      } else {
         normal = false;
      }

      Assertions.check("not a normal value", normal);
      int exponent = Math.getExponent(value);
      long bits = Double.doubleToRawLongBits(value);
      bits = 4503599627370495L & bits;
      if (exponent == -1023) {
         bits <<= 1;
      } else {
         bits |= 4503599627370496L;
      }

      return bits;
   }

   public static final void checkHeaderValue(String value, String name) {
      int i = 0;

      for (int length = value.length(); i < length; ++i) {
         char c = value.charAt(i);
         // Allows tab plus 0x20 through 0x7e. The message echoes the whole value unless
         // BaseActivity.isSpecialName(name) is true, in which case it ends at "value".
         if (c != '\t' && ('\u0020' > c || c >= '\u007f')) {
            StringBuilder builder = new StringBuilder("Unexpected char 0x");
            CharsKt.checkRadix(16);
            String hex = Integer.toString(c, 16);

            String padded;
            if (hex.length() < 2) {
               padded = "0".concat(hex);
            } else {
               padded = hex;
            }

            String message = builder.append(padded).append(" at ").append(i).append(" in ").append(name).append(" value")
                  .append(BaseActivity.isSpecialName(name) ? "" : ": ".concat(value)).toString();
            throw new IllegalArgumentException(message);
         }
      }
   }

   public static final Drawable getDrawable(Context context, int resourceId) {
      Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
      // A null drawable goes to Failures.raise with the id in the message; null is returned only
      // if that call returns.
      if (drawable == null) {
         Failures.raise(ExceptionFactory.create("Invalid resource ID: ", resourceId));
         drawable = null;
      }

      return drawable;
   }

   public static void checkNoNullElements(int count, Object[] elements) {
      // Only the first count slots are checked, and only the first null index is reported before
      // the loop stops.
      for (int i = 0; i < count; ++i) {
         if (elements[i] == null) {
            Failures.raiseNullElement(ExceptionFactory.create("at index ", i));
            break;
         }
      }

   }

   /**
    * Finds the last value reached stepping from start without passing end by taking from end the
    * gap between the two residues mod step. For (0, 10, 3): 10 mod 3 = 1 and 0 mod 3 = 0, so 10 -
    * 1 = 9. Residues are lifted into 0..step-1 so negative bounds work, and an empty range (start
    * >= end) returns end.
    */
   public static final int getProgressionLastElement(int start, int end, int step) {
      if (step > 0) {
         if (start < end) {
            int endMod = end % step;
            if (endMod < 0) {
               endMod += step;
            }

            int startMod = start % step;
            if (startMod < 0) {
               startMod += step;
            }

            int difference = (endMod - startMod) % step;
            if (difference < 0) {
               difference += step;
            }

            return end - difference;
         }
      } else {
         // A zero step is sent to Preconditions.fail; 0 is returned only if that call returns.
         if (step >= 0) {
            Preconditions.fail("Step is zero.");
            return 0;
         }

         // Mirror case for negative steps: (10, 0, -3) uses modulus 3, startMod 1 and endMod 0,
         // giving 0 + 1 = 1, the last of 10, 7, 4, 1.
         if (start > end) {
            int modulus = -step;
            int startMod = start % modulus;
            if (startMod < 0) {
               startMod += modulus;
            }

            int endMod = end % modulus;
            if (endMod < 0) {
               endMod += modulus;
            }

            int difference = (startMod - endMod) % modulus;
            if (difference < 0) {
               difference += modulus;
            }

            return difference + end;
         }
      }

      return end;
   }

   /**
    * Sums all lengths first so the result is allocated once, then copies each array in argument
    * order; no arguments give an empty array.
    */
   public static byte[] concatByteArrays(byte[]... arrays) {
      int index = 0;
      int total = 0;

      while (index < arrays.length) {
         total += arrays[index].length;
         ++index;
      }

      byte[] result = new byte[total];
      int i = 0;
      int offset = 0;

      while (i < arrays.length) {
         byte[] part = arrays[i];
         int length = part.length;
         System.arraycopy(part, 0, result, offset, length);
         offset += length;
         ++i;
      }

      return result;
   }

   /**
    * Rejects a negative replay or extraBufferCapacity, and both being zero when onBufferOverflow
    * is not 1. The buffer size is replay plus extra; if that int sum overflows, e.g. 1 plus
    * Integer.MAX_VALUE, it is clamped to Integer.MAX_VALUE. null comes back only when a rejection
    * call returns.
    */
   public static final SharedFlowImpl createSharedFlow(int replay, int extraBufferCapacity, int onBufferOverflow) {
      boolean valid;
      if (replay >= 0) {
         valid = true;
      } else {
         valid = false;
      }

      if (valid) {
         if (extraBufferCapacity >= 0) {
            valid = true;
         } else {
            valid = false;
         }

         if (valid) {
            if (replay <= 0 && extraBufferCapacity <= 0 && onBufferOverflow != 1) {
               Preconditions.reject("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy "
                     .concat(PreferenceFactory.describe(onBufferOverflow)));
            } else {
               int total = extraBufferCapacity + replay;
               int bufferCapacity = total;
               if (total < 0) {
                  bufferCapacity = Integer.MAX_VALUE;
               }

               return new SharedFlowImpl(replay, bufferCapacity, onBufferOverflow);
            }
         } else {
            Preconditions.reject(ExceptionFactory.create("extraBufferCapacity cannot be negative, but was ", extraBufferCapacity));
         }
      } else {
         Preconditions.reject(ExceptionFactory.create("replay cannot be negative, but was ", replay));
      }

      return null;
   }

   public static final void addHeader(HeadersBuilder builder, String name, String value) {
      // Names and values alternate in one flat list, so each call adds two entries; the name is
      // stored as given and only the value is trimmed, e.g. " gzip " becomes "gzip".
      List<String> namesAndValues = builder.namesAndValues;
      namesAndValues.add(name);
      namesAndValues.add(StringsKt.trim(value).toString());
   }

   public abstract String decodeBytes(byte[] bytes, int offset, int length) throws InvalidProtocolBufferException;

   public abstract void setFloatValue(Object target, float value);

   public abstract int decodeInt(byte[] bytes, int offset, int length);

   public abstract float toFloatValue(Object target);

   public abstract Intent buildIntent(Context context, Object input);

   public abstract Object extractExtra(Intent intent, int code);

   /**
    * The default offers no fallback; subclasses may override it.
    */
   public Fallback findFallback(Context context, Object input) {
      return null;
   }

   @Override
   public int hashCode() {
      int hash;
      // For kind 12 the hash comes from toString, so equal class keys give equal hashes; other
      // kinds keep the identity hash.
      switch (this.kind) {
      case 12:
         hash = this.toString().hashCode();
         break;
      default:
         hash = super.hashCode();
      }

      return hash;
   }

   @Override
   public String toString() {
      String text;
      switch (this.kind) {
      // Kind 12 prints the key ClassKeys builds for the runtime class rather than the default
      // identity text.
      case 12:
         text = ClassKeys.forClass(this.getClass()).toKey();
         break;
      default:
         text = super.toString();
      }

      return text;
   }

   public static void debugLog(String tag, String format, Object argument) {
      tag = "TRuntime.".concat(tag);
      // The "TRuntime." prefix counts toward the tag length.
      if (Log.isLoggable(tag, Log.DEBUG)) {
         Log.d(tag, String.format(format, argument));
      }

   }
}
