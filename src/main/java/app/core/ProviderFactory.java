/*
 * Lazily produces a value for the one numeric id each instance holds: non-public SQLite session
 * methods found by reflection, serializers and serial descriptors, date and time formats, launcher
 * settings objects and shared singletons. Cases that construct objects build a new one on each
 * invoke() call, while cases 16 to 20 return existing INSTANCE fields. Nothing is cached here, so
 * each call repeats any reflection or building.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.analytics.Money;
import dralalio.launcher.ataglance.HorizontalClockStyle$Serialized;
import dralalio.launcher.ataglance.MinimalistTextStyle$Serialized;
import dralalio.launcher.ataglance.StyleValue;
import dralalio.launcher.backend.account.model.google.GoogleAuthAttachAccountRequest;
import dralalio.launcher.backend.account.model.google.GoogleAuthSigninRequest;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.icon.IconShape;
import dralalio.launcher.theming.sharing.IconPackSurrogate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.datetime.LocalDateTime;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Returns a different value from invoke() for each id; ids 0 to 28 have their own branch and any
 * other id falls to the default branch.
 */
public final class ProviderFactory implements Function0 {
   /**
    * Chooses the branch taken by invoke(); it is fixed at construction.
    */
   public final int id;

   public ProviderFactory(int id) {
      this.id = id;
   }

   /**
    * The host argument is not stored; only the id decides what invoke() returns.
    */
   public ProviderFactory(ProviderHost host, int id) {
      super();
      this.id = id;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         try {
            // Looks up the non-public getThreadSession method of SQLiteDatabase and opens it to
            // reflection; any failure, such as the method being absent, returns null instead of
            // throwing.
            Method threadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            threadSession.setAccessible(true);
            return threadSession;
         } catch (Throwable e) {
            return null;
         }
      case 1:
         try {
            // Starts from the method stored in MigrationDatabase.lazyMethod and searches its
            // return type for beginTransaction(int, SQLiteTransactionListener, int,
            // CancellationSignal); a null at either step or any thrown error yields null. Unlike
            // case 0, the found method is not made accessible.
            Method sessionGetter = (Method)MigrationDatabase.lazyMethod.getValue();
            if (sessionGetter == null) {
               return null;
            }
            Class sessionClass = sessionGetter.getReturnType();
            if (sessionClass == null) {
               return null;
            }
            return sessionClass.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
         } catch (Throwable e) {
            return null;
         }
      case 2:
         return new ProvidedObject();
      case 3: {
         // Cases 3 and 4 each return a new FieldSerializer(1) per call; the returned value does
         // not depend on the companion read.
         GoogleAuthAttachAccountRequest.Companion companion = GoogleAuthAttachAccountRequest.Companion;
         return new FieldSerializer(1);
      }
      case 4: {
         GoogleAuthSigninRequest.Companion companion = GoogleAuthSigninRequest.Companion;
         return new FieldSerializer(1);
      }
      case 5:
         return Unit.INSTANCE;
      case 6: {
         HorizontalClockStyle$Serialized.Companion companion = HorizontalClockStyle$Serialized.Companion;
         // Cases 6, 7, 27 and 28 all return the StyleValue serializer.
         return StyleValue.Companion.serializer();
      }
      case 7: {
         HorizontalClockStyle$Serialized.Companion companion = HorizontalClockStyle$Serialized.Companion;
         return StyleValue.Companion.serializer();
      }
      case 8: {
         HourlyWeatherDataPoint.Companion companion = HourlyWeatherDataPoint.Companion;
         // Serializer for a list of weather conditions.
         return new ArrayListSerializer(WeatherCondition.Companion.serializer());
      }
      case 9:
         // Fixed list of three package names, in this order.
         return CollectionsKt.listOf("dralalio.launcher", "rk.android.app.shortcutmaker", "rk.android.app.themedicons");
      case 10: {
         IconPackSurrogate.Companion companion = IconPackSurrogate.Companion;
         return IconPackItem.Companion.serializer();
      }
      case 11:
         // Serial names pair with IconShape.values() by position, so the first enum constant
         // serializes as circle, the second as squircle and the third as rounded_square;
         // reordering the enum changes that mapping. None of the three carries annotations.
         return EnumsKt.createMarkedEnumSerializer("dralalio.launcher.icon.IconShape", IconShape.values(), new String[]{"circle", "squircle", "rounded_square"}, new Annotation[][]{null, null, null});
      case 12: {
         LocalDateTime.Formats formats = LocalDateTime.Formats.INSTANCE;
         // Returns the library's ISO format for local date-times.
         return LocalDateTime.Formats.INSTANCE.getISO();
      }
      case 13:
         return CachedInstances.INSTANCE.getValue();
      case 14:
      case 15:
         return Unit.INSTANCE;
      case 16:
         return DefaultLocalValue.INSTANCE;
      case 17:
         return DefaultLocalHandler.INSTANCE;
      case 18:
         return DefaultLocalController.INSTANCE;
      case 19:
         return DefaultLocalCallbacks.INSTANCE;
      case 20:
         return DefaultLocalListener.INSTANCE;
      case 21: {
         KeyEventRevenueMap.Companion companion = KeyEventRevenueMap.Companion;
         StringSerializer keySerializer = StringSerializer.INSTANCE;
         // Serializes a map from string keys to maps from string keys to Money values; one
         // StringSerializer instance serves both key levels.
         return new LinkedHashMapSerializer(keySerializer, new LinkedHashMapSerializer(keySerializer, Money.Companion.serializer()));
      }
      case 22: {
         LauncherCompanion launcherCompanion = LauncherApplication.Companion;
         // Fills a new ExtrasBuilder with a label and extras made from two settings keys and one
         // RuleItem, then builds Extras from it.
         ExtrasBuilder builder = new ExtrasBuilder();
         Settings.Companion.getClass();
         builder.label = BackdropTransparency.create(Keys.INSTANCE);
         builder.extras = BackdropTransparency.create(Keys.SECONDARY);
         IdentityConverter converter = IdentityConverter.INSTANCE;
         RuleItem rule = new RuleItem(4);
         builder.rules.add(rule);
         return new Extras(builder);
      }
      case 23: {
         LauncherCompanion launcherCompanion = LauncherApplication.Companion;
         return new LauncherDefaults();
      }
      case 24: {
         DateFormatBuilder builder = new DateFormatBuilder(new Options());
         // Appends year, a '-' separator, month number, another '-', then day, so the built format
         // reads year-month-day with dashes.
         DateFormatFields.appendYear(builder);
         FormatParts.appendChar(builder, '-');
         DateFormatFields.appendMonthNumber(builder);
         FormatParts.appendChar(builder, '-');
         DayFields.appendDay(builder);
         return new CompiledDateFormat(builder.build(), 1);
      }
      case 25: {
         DateFormatBuilder builder = new DateFormatBuilder(new Options());
         // Same three fields as case 24 in the same order, but with no separators between them.
         DateFormatFields.appendYear(builder);
         DateFormatFields.appendMonthNumber(builder);
         DayFields.appendDay(builder);
         return new CompiledDateFormat(builder.build(), 1);
      }
      case 26: {
         TextBuilder builder = new TextBuilder(new Options());
         TimeFields.appendHour(builder);
         FormatParts.appendChar(builder, ':');
         TimeFields.appendMinute(builder);
         // After the hour, ':' and minute fields, adds an alternatives part given a one-element
         // array holding FormatBuilderAction(26) and a separate FormatBuilderAction(27).
         FormatParts.appendAlternatives(builder, new BuilderAction[]{new FormatBuilderAction(26)}, new FormatBuilderAction(27));
         return new TimeFormatter(builder.build());
      }
      case 27: {
         MinimalistTextStyle$Serialized.Companion companion = MinimalistTextStyle$Serialized.Companion;
         return StyleValue.Companion.serializer();
      }
      case 28: {
         MinimalistTextStyle$Serialized.Companion companion = MinimalistTextStyle$Serialized.Companion;
         return StyleValue.Companion.serializer();
      }
      default: {
         SerialDescriptor[] descriptors = new SerialDescriptor[0];
         // The name is a non-blank literal, so this branch is the one taken: it describes class
         // kotlinx.datetime.MonthBased with a single int element named months, so the element
         // count taken from elementNames is 1 and the type parameter list is empty.
         if (!StringsKt.isBlank("kotlinx.datetime.MonthBased")) {
            DescriptorBuilder descriptor = new DescriptorBuilder("kotlinx.datetime.MonthBased");
            descriptor.addElement("months", IntSerializer.INSTANCE);
            return new BuiltSerialDescriptor("kotlinx.datetime.MonthBased", StructureKind.CLASS.INSTANCE, descriptor.elementNames.size(), ArraysKt.toList(descriptors), descriptor);
         }

         Preconditions.require("Blank serial names are prohibited");
         return null;
      }
      }
   }
}
