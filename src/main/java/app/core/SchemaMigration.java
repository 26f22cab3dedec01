/*
 * Gathers a set of database schema steps, one dependency registration block, a key-value
 * formatter, a SQL fragment writer and a dialog setup behind a single switch, with each instance
 * fixed to one branch by the int given to its constructor. invoke hands its argument straight to
 * migrate, which casts it to the type its branch needs: a Koin Module, a Map.Entry, a
 * NotificationCategory, a MigrationDatabase or an AlertDialogBuilder. The database branches build
 * SQL text and pass each statement in turn to execute, so every statement sees the tables left by
 * those before it in the same branch. Kind 25 creates a kind 20 instance of this same class to
 * write the arms of a SQL CASE expression. Instances hold no state besides kind, so one instance
 * can serve any number of calls.
 */
package app.core;

import android.database.SQLException;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;

import java.util.Arrays;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.text.StringsKt;

/**
 * The single field picks the branch, and implementing Action lets the same object be passed
 * wherever an invoke(Object) callback is taken, as kind 25 does when it hands a kind 20 instance
 * to joinToString.
 */
public final class SchemaMigration implements Action {
    /**
     * Set once in the constructor and read only by the switch in migrate; 0 to 28 each have a
     * case, and any other value, negative ones included, falls to the dialog branch.
     */
    public final int kind;
    public SchemaMigration(int kind) {
        this.kind = kind;
    }

    /**
     * Delegates unchanged to migrate, so the value returned and any exception thrown are exactly
     * those of the chosen branch.
     */
    @Override
    public final Object invoke(Object argument) {
        return migrate(argument);
    }

    /**
     * Returns Unit.INSTANCE, except for ids 1 and 20, which return a String. Statements within a
     * case run in order; if one throws, the rest of that case never run, except after the guarded
     * insert in kind 21.
     */
    public final Object migrate(Object argument) {
        // Returned by the registration and dialog branches; the other Unit branches return
        // Unit.INSTANCE directly, which is the same object.
        Unit result = Unit.INSTANCE;
        // The id picks the action: binding registration, entry or category formatting, a schema step or dialog setup.
        switch(this.kind){
            case 0:
                // The argument must be a Koin Module. Each block below builds a singleton
                // definition in the root scope with no qualifier and no secondary types, wraps it
                // in a SingleInstanceFactory, which keeps the first instance it creates and hands
                // it back on later requests, and indexes it under its primary type in this module.
                Module module=(Module)argument;
                // Each definition's callback is an IntFactory built with its own int; across the
                // seventeen blocks the ints are 0 and 14 to 29, each used once, with 22 going to
                // the first block.
                IntFactory factory =new IntFactory(22);
                BeanDefinition definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(QuoteDao.class),null,factory,Kind.Singleton,CollectionsKt.emptyList());
                SingleInstanceFactory instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);

                // BookDao takes the only zero, held in its own variable; the reused factory
                // variable then carries on from 14 for the types that follow.
                IntFactory zeroFactory=new IntFactory(0);
                definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(BookDao.class),null,zeroFactory,Kind.Singleton,CollectionsKt.emptyList());
                instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);


                factory =new IntFactory(14);
                definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(DownloadDao.class),null,factory,Kind.Singleton,CollectionsKt.emptyList());
                instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);

                factory =new IntFactory(15);
                definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(FontDao.class),null,factory,Kind.Singleton,CollectionsKt.emptyList());
                instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);

                factory =new IntFactory(16);
                definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(ReaderDao.class),null,factory,Kind.Singleton,CollectionsKt.emptyList());
                instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);

                factory =new IntFactory(17);
                definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(SeriesDao.class),null,factory,Kind.Singleton,CollectionsKt.emptyList());
                instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);

                factory =new IntFactory(18);
                definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(PageDao.class),null,factory,Kind.Singleton,CollectionsKt.emptyList());
                instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);

                factory =new IntFactory(19);
                // SettingDao is referred to through its qualified name core.SettingDao, so the
                // class comes from the core package, not from app.core.
                definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(core.SettingDao.class),null,factory,Kind.Singleton,CollectionsKt.emptyList());
                instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);

                factory =new IntFactory(20);
                definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(ContextualProfileEntityType.class),null,factory,Kind.Singleton,CollectionsKt.emptyList());
                instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);

                factory =new IntFactory(21);
                definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(CoverDao.class),null,factory,Kind.Singleton,CollectionsKt.emptyList());
                instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);

                factory =new IntFactory(23);
                definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(ActivityEntityType.class),null,factory,Kind.Singleton,CollectionsKt.emptyList());
                instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);

                factory =new IntFactory(24);
                definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(AuthorDao.class),null,factory,Kind.Singleton,CollectionsKt.emptyList());
                instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);

                factory =new IntFactory(25);
                definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(NotificationDao.class),null,factory,Kind.Singleton,CollectionsKt.emptyList());
                instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);

                factory =new IntFactory(26);
                definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(AppUseSessionEntityType.class),null,factory,Kind.Singleton,CollectionsKt.emptyList());
                instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);

                factory =new IntFactory(27);
                definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(AppUseIdEntityType.class),null,factory,Kind.Singleton,CollectionsKt.emptyList());
                instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);

                factory =new IntFactory(28);
                definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(RemoteFontEntityType.class),null,factory,Kind.Singleton,CollectionsKt.emptyList());
                instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);

                factory =new IntFactory(29);
                definition=new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),JvmClassMappingKt.getKotlinClass(ChapterDao.class),null,factory,Kind.Singleton,CollectionsKt.emptyList());
                instanceFactory=new SingleInstanceFactory(definition);
                module.indexPrimaryType(instanceFactory);
                // The module is changed in place by the seventeen indexPrimaryType calls, made in
                // the order written, and only Unit is handed back.
                return result;



            case 1:
                // The argument must be a Map.Entry with a String key; the value may be of any type
                // or null.
                Map.Entry<String,?> entry=(Map.Entry<String,?>) argument;
                String text = entry.getKey();
                Object value = entry.getValue();
                // Only Object arrays are expanded. An entry with key "a" and value new Object[]{1,
                // 2} gives "a : [1, 2]"; a null value fails the instanceof test and gives "a :
                // null". A primitive array such as int[] is not an Object[], so it is joined
                // through its own toString.
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                }
                return text + " : " + value;



            case 2:
                // db and text are declared once in the switch block, and later cases, which share
                // that scope, assign them afresh instead of declaring their own.
                MigrationDatabase db =(MigrationDatabase) argument;
                // Plain DROP INDEX without IF EXISTS makes SQLite throw when the index is absent,
                // so this step needs index_NShortcutEntity_shortcut_id to be present.
                text=("DROP INDEX index_NShortcutEntity_shortcut_id");
                db.execute(text);
                return  Unit.INSTANCE;


            case 3:
                db =(MigrationDatabase) argument;
                // Dropping first empties the table and makes sure the create below applies this
                // exact column set even where an older RemoteFontMetadata had other columns, which
                // IF NOT EXISTS alone would leave in place.
                text=("DROP TABLE IF EXISTS RemoteFontMetadata");
                db.execute(text);
                // The composite key allows one row per id and variant pair, and all three scale
                // columns must be given on insert since none has a default.
                text=("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n" +
                        "    'id' TEXT NOT NULL,\n" +
                        "    'variant' TEXT NOT NULL,\n" +
                        "    'scale' REAL NOT NULL,\n" +
                        "    'alphabet_scale' REAL NOT NULL,\n" +
                        "    'clock_scale' REAL NOT NULL,\n" +
                        "    PRIMARY KEY ('id', 'variant')\n" +
                        ")");
                db.execute(text);
                return  Unit.INSTANCE;


            case 4:
                db =(MigrationDatabase) argument;
                // SQLite only adds a NOT NULL column through ALTER TABLE when it carries a
                // non-null default, so DEFAULT 0 is what lets this run on a table with rows, and
                // each existing row gets rank 0. Running it twice throws a duplicate column error.
                text=("ALTER TABLE AppEntity ADD COLUMN rank INTEGER NOT NULL DEFAULT 0");
                db.execute(text);
                return  Unit.INSTANCE;


            case 5:
                db =(MigrationDatabase) argument;
                // Keeps only bits 6 and 7, mask 64 | 128 = 192, and clears every other bit. For
                // example, flags 197 (binary 11000101) become 192, and flags 69 (binary 01000101)
                // become 64.
                text=("UPDATE Widget\n" +
                        "SET flags = flags & ((1<<6) | (1<<7))");
                db.execute(text);
                return  Unit.INSTANCE;



            case 6:
                db =(MigrationDatabase) argument;
                // IF NOT EXISTS only guards the index; the AppUseSession table itself must exist
                // when this runs, or SQLite throws. Index names are shared across the whole schema
                // in SQLite, so app_id_index cannot name an index on another table.
                text=("CREATE INDEX IF NOT EXISTS app_id_index ON AppUseSession ('app_id')");
                db.execute(text);
                return  Unit.INSTANCE;



            case 7:
                db =(MigrationDatabase) argument;
                // entity_id is the row key and grows through AUTOINCREMENT, while the text id is
                // made unique by the index that follows; crop is the only column that accepts
                // NULL.
                text=("CREATE TABLE IF NOT EXISTS wallpaper (\n" +
                        "    'entity_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                        "    'id' TEXT NOT NULL,\n" +
                        "    'type' TEXT NOT NULL,\n" +
                        "    'data' TEXT NOT NULL,\n" +
                        "    'resource_id' INTEGER NOT NULL,\n" +
                        "    'crop' TEXT\n" +
                        ")");
                db.execute(text);
                // With this unique index in place, inserting a second row with an id already
                // stored throws.
                text=("CREATE UNIQUE INDEX IF NOT EXISTS index_wallpaper_id ON wallpaper ('id')");
                db.execute(text);
                // Mappings are keyed by the pair of android_wallpaper_id and device_id, so the
                // same android_wallpaper_id may appear once for each device_id.
                text=("CREATE TABLE IF NOT EXISTS wallpaper_id_mappings (\n" +
                        "    'android_wallpaper_id' INTEGER NOT NULL,\n" +
                        "    'wallpaper_id' TEXT NOT NULL,\n" +
                        "    'device_id' TEXT NOT NULL,\n" +
                        "    PRIMARY KEY ('android_wallpaper_id', 'device_id')\n" +
                        ")");
                db.execute(text);
                return  Unit.INSTANCE;



            case 8:
                db =(MigrationDatabase) argument;
                // Only icon_pack_package_name, icon_pack_display_name and theme_color_override
                // accept NULL; every other column must be given on insert, since none has a
                // default.
                text=("CREATE TABLE IF NOT EXISTS `Theme` (\n" +
                        "    `theme_id` TEXT NOT NULL PRIMARY KEY,\n" +
                        "    `wallpaper_id` TEXT NOT NULL,\n" +
                        "    `icon_pack_package_name` TEXT,\n" +
                        "    `icon_pack_display_name` TEXT,\n" +
                        "    `icon_size_percentage` INTEGER NOT NULL,\n" +
                        "    `icon_shape_id` INTEGER NOT NULL,\n" +
                        "    `font_id` TEXT NOT NULL,\n" +
                        "    `prefer_hybrid_mode` INTEGER NOT NULL,\n" +
                        "    `theme_color_override` INTEGER,\n" +
                        "    `at_a_glance_style_uuid` TEXT NOT NULL,\n" +
                        "    `top_padding_percentage` REAL NOT NULL,\n" +
                        "    `created_at` INTEGER NOT NULL,\n" +
                        "    `creation_reason` TEXT NOT NULL\n" +
                        ")");
                db.execute(text);
                // The index on wallpaper_id is not unique, so several themes may share one
                // wallpaper_id.
                text=("CREATE INDEX IF NOT EXISTS `theme_wallpaper_id_index` ON `Theme` (`wallpaper_id`)");
                db.execute(text);
                // Inserts need only theme_id and applied_on, since entity_id comes from
                // AUTOINCREMENT, and a theme_id may repeat across rows.
                text=("CREATE TABLE IF NOT EXISTS `ThemeLog` (\n" +
                        "    `entity_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                        "    `theme_id` TEXT NOT NULL,\n" +
                        "    `applied_on` INTEGER NOT NULL\n" +
                        ")");
                db.execute(text);
                text=("CREATE INDEX IF NOT EXISTS `theme_log_theme_id_index` ON `ThemeLog` (`theme_id`)");
                db.execute(text);
                return  Unit.INSTANCE;


            case 9:
                db =(MigrationDatabase) argument;
                // Renaming keeps the rows and the theme_log_theme_id_index index, which SQLite
                // moves with the table; the index keeps its old name.
                text=("ALTER TABLE `ThemeLog` RENAME TO `ThemeLogRecord`");
                db.execute(text);
                // The new column is nullable with no default, so every existing row starts with
                // NULL until the split below fills it.
                text=("ALTER TABLE `Theme` ADD COLUMN `creation_reason_payload` TEXT");
                db.execute(text);
                // Splits creation_reason at its first comma. SQLite evaluates each SET expression
                // against the row as it was, so both read the original text: "imported,abc,def"
                // has its comma at position 9, giving payload SUBSTR(..., 10) = "abc,def" and
                // reason SUBSTR(..., 1, 8) = "imported". Rows with no comma are skipped and keep a
                // NULL payload.
                text=("UPDATE `Theme`\n" +
                        "SET `creation_reason_payload` = SUBSTR(`creation_reason`, INSTR(`creation_reason`, ',') + 1),\n" +
                        "    `creation_reason` = SUBSTR(`creation_reason`, 1, INSTR(`creation_reason`, ',') - 1)\n" +
                        "WHERE INSTR(`creation_reason`, ',') > 0");
                db.execute(text);
                return  Unit.INSTANCE;





            case 10:
                db =(MigrationDatabase) argument;
                // The column is nullable with DEFAULT 0, so existing rows read 0, and a NULL is
                // stored only by an insert or update that names the column with NULL.
                text=("ALTER TABLE `Theme` ADD COLUMN `text_color_strategy` INTEGER DEFAULT 0");
                db.execute(text);
                return  Unit.INSTANCE;





            case 11:
                db =(MigrationDatabase) argument;
                // Wraps each imported payload in brackets and double quotes, so a payload abc
                // becomes ["abc"]. Rows with a NULL payload are excluded by the filter and stay
                // NULL. Running it again would nest the wrapping, turning ["abc"] into
                // ["["abc"]"], so it must run once per database.
                text=("UPDATE `Theme`\n" +
                        "SET `creation_reason_payload` = '[\"' || `creation_reason_payload` || '\"]'\n" +
                        "WHERE `creation_reason` = 'imported'\n" +
                        "  AND `creation_reason_payload` IS NOT NULL");
                db.execute(text);
                // The font and follower tables, which no earlier step makes, come with the step to
                // 66 in the shape that Room gives them on a fresh install.
                text=("CREATE TABLE IF NOT EXISTS `Font` (`id` TEXT NOT NULL, `file_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execute(text);
                text=("CREATE TABLE IF NOT EXISTS `FontFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `size` INTEGER NOT NULL, `name` TEXT NOT NULL, `variant` TEXT NOT NULL)");
                db.execute(text);
                text=("CREATE TABLE IF NOT EXISTS `FontPreview` (`id` TEXT NOT NULL, `variant` TEXT NOT NULL, PRIMARY KEY(`id`, `variant`))");
                db.execute(text);
                text=("CREATE TABLE IF NOT EXISTS `Followers` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`))");
                db.execute(text);
                return  Unit.INSTANCE;




            case 12:
                db =(MigrationDatabase) argument;
                // Moves the bits from 16 upward so they start at bit 24 and keeps the low 16 bits;
                // bits 16 to 23 of the result come out zero. For id 0x00030005 (196613) the result
                // is (3 << 24) | 5 = 0x03000005 (50331653). Only rows of type 1 or 3 change.
                // Applied again, 0x03000005 would become 0x300000005, so it must run once per
                // database.
                text=("\n                UPDATE Feed\n                SET id = /* type */ ((id >> 16) << 24) | /* subId */ (id & 0xFFFF)\n                WHERE type = 1 OR type = 3\n             ");
                db.execute(text);
                return  Unit.INSTANCE;

            case 13:
                db =(MigrationDatabase) argument;
                // The Feed key spans id, type and item_index, so one id may hold many items as
                // long as their type or index differs.
                text=("CREATE TABLE IF NOT EXISTS Feed (" +
                        " 'id' INTEGER NOT NULL," +
                        " 'type' INTEGER NOT NULL, " +
                        "'item_id' INTEGER NOT NULL, " +
                        "'item_type' INTEGER NOT NULL," +
                        "'item_index' INTEGER NOT NULL, " +
                        "PRIMARY KEY('id','type','item_index'))");
                db.execute(text);
                // App keeps id as its primary key; uniqueness of package_name, class_name and user
                // comes only from the index created at the end of this step, after the rows are
                // copied in.
                text=("CREATE TABLE IF NOT EXISTS App " +
                        "( 'id' INTEGER NOT NULL," +
                        " 'package_name' TEXT NOT NULL, " +
                        "'class_name' TEXT NOT NULL, " +
                        "'user' INTEGER NOT NULL," +
                        " 'flags' INTEGER NOT NULL, " +
                        "'icon' BLOB NOT NULL," +
                        " 'icon_color' INTEGER NOT NULL," +
                        " 'version_code' 'INTEGER' NOT NULL, " +
                        "'install_date' INTEGER NOT NULL, " +
                        "'added_to_db_date' INTEGER NOT NULL, " +
                        "'last_updated_date' INTEGER NOT NULL, " +
                        "'label' TEXT NOT NULL, " +
                        "'normalized_label' TEXT NOT NULL, " +
                        "'categories' INTEGER NOT NULL, " +
                        "'store_cat' INTEGER NOT NULL, " +
                        "'usage' INTEGER NOT NULL, " +
                        "'rank' INTEGER NOT NULL, PRIMARY KEY(id))");
                db.execute(text);
                // Widget and Shortcut are created here, but this step copies no rows into them, so
                // they start empty while the older tables are dropped below.
                text=("CREATE TABLE IF NOT EXISTS Widget " +
                        "( 'id' INTEGER NOT NULL, " +
                        "'package_name' TEXT NOT NULL, " +
                        "'class_name' TEXT NOT NULL, " +
                        "'user' INTEGER NOT NULL, " +
                        "'time_stamp' INTEGER NOT NULL, " +
                        "'widget_id' INTEGER NOT NULL, " +
                        "'width' INTEGER NOT NULL, " +
                        "'height' INTEGER NOT NULL, " +
                        "'alignment' INTEGER NOT NULL, " +
                        "'label' TEXT NOT NULL, " +
                        "'normalized_label' TEXT NOT NULL, " +
                        "'flags' INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execute(text);
                text=("CREATE TABLE IF NOT EXISTS Shortcut" +
                        "( 'id' INTEGER NOT NULL," +
                        " 'package_name' TEXT NOT NULL, " +
                        "'class_name' TEXT, " +
                        "'user' INTEGER NOT NULL," +
                        " 'shortcut_id' TEXT NOT NULL," +
                        " 'launch_intents' TEXT NOT NULL, " +
                        "'categories' TEXT NOT NULL, " +
                        "'label' TEXT NOT NULL, " +
                        "'normalized_label' TEXT NOT NULL, " +
                        "'flags' INTEGER NOT NULL," +
                        " 'icon' BLOB, " +
                        "'icon_color' INTEGER NOT NULL, " +
                        "'custom_icon' BLOB, " +
                        "'custom_icon_color' INTEGER NOT NULL, " +
                        "'time_stamp' INTEGER NOT NULL," +
                        " 'type' INTEGER NOT NULL, " +
                        "'fallback_app_id' INTEGER NOT NULL," +
                        " 'app_id' INTEGER NOT NULL, " +
                        "'usage' INTEGER NOT NULL," +
                        " 'icon_res' TEXT, " +
                        "'long_label' TEXT, " +
                        "'rank' INTEGER NOT NULL, " +
                        "'disabled_message' TEXT, " +
                        "'disabled_reason' INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execute(text);
                // Oc is keyed by date alone, so no two rows may share a date value.
                text=("CREATE TABLE IF NOT EXISTS Oc ( 'date' INTEGER NOT NULL, 'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'flags' INTEGER NOT NULL, PRIMARY KEY('date'))");
                db.execute(text);
                // Every copied row gets type 0, with FeedEntity's feed_type as id and feed_index
                // as item_index; two FeedEntity rows with the same feed_type and feed_index would
                // break the new key and make the insert throw.
                text=("INSERT INTO Feed (id, type, item_index, item_id, item_type) SELECT feed_type, 0, feed_index, id, type FROM FeedEntity");
                db.execute(text);
                // Columns are renamed on the way: icon_color_vibrant becomes icon_color,
                // usage_rank becomes usage, app_type becomes categories, modified_icon becomes
                // icon and corrected_label becomes normalized_label, while store_cat is 0 for
                // every row. Each NOT NULL target needs a non-null source value, or the insert
                // throws.
                text=("INSERT INTO App (id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage ,rank, store_cat, categories,icon,label,normalized_label) SELECT id, package_name, class_name, user, flags, icon_color_vibrant, version_code, install_date, added_to_db_date, last_updated_date, usage_rank, rank, 0, app_type, modified_icon, label, corrected_label FROM AppEntity");
                db.execute(text);
                // Copies each ItemInfoLaunchEntity row with item_type 0 and flags 1, taking its id
                // as item_id; two rows with the same date would collide on the Oc key.
                text=("INSERT INTO Oc (date, item_id, item_type, flags) SELECT date, id, 0, 1 FROM ItemInfoLaunchEntity");
                db.execute(text);
                // Renumbers feed 24 to 7 after the copy, since the copy carries ids over
                // unchanged; if a type 0 row with id 7 and the same item_index already exists, the
                // update breaks the key and throws.
                text=("UPDATE Feed SET id = 7 WHERE id = 24");
                db.execute(text);
                // Each is a plain DROP TABLE, so every old table must exist or the step stops at
                // that drop; the copies above have to run first because they read from these
                // tables.
                text=("DROP TABLE AppEntity");
                db.execute(text);
                text=("DROP TABLE FeedEntity");
                db.execute(text);
                text=("DROP TABLE WidgetEntity");
                db.execute(text);
                text=("DROP TABLE NSCEntity");
                db.execute(text);
                text=("DROP TABLE ShortcutEntity");
                db.execute(text);
                text=("DROP TABLE ItemInfoLaunchEntity");
                db.execute(text);
                // Created after the copy and without IF NOT EXISTS: if two copied apps share
                // package_name, class_name and user, the index cannot be built and this last
                // statement throws.
                text=("CREATE UNIQUE INDEX app_entity_pcu_index ON App (package_name, class_name, user)");
                db.execute(text);
                return  Unit.INSTANCE;

            case 14:
                db =(MigrationDatabase) argument;
                // These creates are skipped when the table already exists, but the VoteOption
                // index below has no such guard.
                text=("CREATE TABLE IF NOT EXISTS Post (" +
                        "'id' INTEGER NOT NULL, " +
                        "'title' TEXT NOT NULL, " +
                        "'type' TEXT NOT NULL, " +
                        "'timestamp' INTEGER NOT NULL, " +
                        "'img_url' TEXT, " +
                        "'content' TEXT, " +
                        "'flags' INTEGER NOT NULL, PRIMARY KEY('id'))");
                db.execute(text);
                // Each option belongs to a post: when SQLite foreign keys are enabled, changing a
                // Post id rewrites the matching post values and deleting a post deletes its
                // options.
                text=("CREATE TABLE IF NOT EXISTS VoteOption (" +
                        "'id' INTEGER NOT NULL," +
                        " 'post' INTEGER NOT NULL," +
                        " 'data' TEXT NOT NULL, PRIMARY KEY('id'), FOREIGN KEY('post') REFERENCES 'Post'('id') ON UPDATE CASCADE ON DELETE CASCADE)");
                db.execute(text);
                // Without IF NOT EXISTS this throws when an index of that name already exists.
                text=("CREATE INDEX index_VoteOption_post ON VoteOption ('post')");
                db.execute(text);
                text=("CREATE TABLE IF NOT EXISTS Purchase ('purchase_token' TEXT NOT NULL,'sku' TEXT NOT NULL, " +
                        "'purchase_time' INTEGER NOT NULL, 'order_id' TEXT NOT NULL, 'jwt' TEXT, "+
                        "'flags' INTEGER NOT NULL, PRIMARY KEY('purchase_token'))");
                db.execute(text);
                // SQLite's ALTER TABLE cannot redefine existing columns or keys, so Shortcut is
                // rebuilt by creating ShortcutNew, copying, dropping the old table and renaming.
                // Columns ShortcutNew lacks are left behind; against the Shortcut shape of kind 13
                // those are custom_icon, custom_icon_color, disabled_message and disabled_reason.
                text=("CREATE TABLE IF NOT EXISTS ShortcutNew " +
                        "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`package_name` TEXT NOT NULL, " +
                        "`class_name` TEXT, " +
                        "`user` INTEGER NOT NULL, " +
                        "`shortcut_id` TEXT NOT NULL, " +
                        "`launch_intents` TEXT NOT NULL, " +
                        "`categories` TEXT NOT NULL, " +
                        "`label` TEXT NOT NULL, " +
                        "`original_label` TEXT, " +
                        "`normalized_label` TEXT NOT NULL, " +
                        "`flags` INTEGER NOT NULL, " +
                        "`icon` BLOB, " +
                        "`icon_color` INTEGER NOT NULL, " +
                        "`original_icon` BLOB, " +
                        "`original_icon_color` INTEGER NOT NULL, " +
                        "`time_stamp` INTEGER NOT NULL, " +
                        "`type` INTEGER NOT NULL, " +
                        "`fallback_app_id` INTEGER NOT NULL, " +
                        "`app_id` INTEGER NOT NULL, " +
                        "`usage` INTEGER NOT NULL, " +
                        "`icon_res` TEXT, " +
                        "`long_label` TEXT, " +
                        "`rank` INTEGER NOT NULL)");
                db.execute(text);
                // Ids are copied explicitly, so existing shortcuts keep their ids and
                // AUTOINCREMENT carries on above the largest one; original_label and original_icon
                // start as NULL and original_icon_color as 0.
                text=("INSERT INTO ShortcutNew (id, package_name, class_name, user, shortcut_id, " +
                        "launch_intents, categories, label, original_label, normalized_label, flags, " +
                        "icon, icon_color, original_icon, original_icon_color, time_stamp, type, " +
                        "fallback_app_id, app_id, usage, icon_res, long_label, rank) " +
                        "SELECT id, package_name, class_name, user, shortcut_id, " +
                        "launch_intents, categories, label, NULL,           normalized_label, flags, " +
                        "icon, icon_color, NULL,          0,                   time_stamp, type, " +
                        "fallback_app_id, app_id, usage, icon_res, long_label, rank FROM Shortcut");
                db.execute(text);
                // The old table is dropped only after the copy has run, and the rename gives the
                // new table the old name so later steps still address Shortcut.
                text=("DROP TABLE Shortcut");
                db.execute(text);
                text=("ALTER TABLE ShortcutNew RENAME TO Shortcut");
                db.execute(text);
                return  Unit.INSTANCE;




            case 15:
                db =(MigrationDatabase) argument;
                // Order matters: alignment 1 becomes 0 first, then 2 becomes 1, so rows holding 1
                // and 2 end as 0 and 1. Done the other way round, a 2 would turn into 1 and then
                // into 0, merging both values.
                text=("UPDATE Widget SET alignment = 0 WHERE alignment = 1");
                db.execute(text);
                text=("UPDATE Widget SET alignment = 1 WHERE alignment = 2");
                db.execute(text);
                return  Unit.INSTANCE;




            case 16:
                db =(MigrationDatabase) argument;
                // An item may hold several custom icons, one per launcher_icon_pack_package_name
                // and suggestion_index pair, as the four-column key allows.
                text=("\n                        CREATE TABLE IF NOT EXISTS CustomIcon (\n" +
                        "                            'item_id' INTEGER NOT NULL,\n" +
                        "                            'item_type' INTEGER NOT NULL,\n" +
                        "                            'flags' INTEGER NOT NULL,\n" +
                        "                            'icon_icon_pack_package_name' TEXT NOT NULL,\n" +
                        "                            'icon_resource_name' TEXT,\n" +
                        "                            'icon' BLOB,\n" +
                        "                            'icon_color' INTEGER NOT NULL,\n" +
                        "                            'launcher_icon_pack_package_name' TEXT NOT NULL,\n" +
                        "                            'suggestion_index' INTEGER NOT NULL,\n" +
                        "                            'version' INTEGER NOT NULL,\n" +
                        "                            PRIMARY KEY ('item_id', 'item_type', 'launcher_icon_pack_package_name', 'suggestion_index')\n" +
                        "                        )\n" +
                        "                        ");
                db.execute(text);
                // The two indexes cover the item pair and the launcher pack name separately, and
                // IF NOT EXISTS makes each a no-op when present.
                text=("CREATE INDEX IF NOT EXISTS index_CustomIcon_item_id_item_type ON " +
                        "CustomIcon ('item_id', 'item_type')");
                db.execute(text);
                text=("CREATE INDEX IF NOT EXISTS index_CustomIcon_launcher_icon_pack_package_name " +
                        "ON CustomIcon ('launcher_icon_pack_package_name')");
                db.execute(text);
                // feed_type is the AUTOINCREMENT key, and uuid is made unique by the index that
                // follows, so inserting a second profile with the same uuid throws.
                text=("\n                        CREATE TABLE IF NOT EXISTS ContextualProfile (\n" +
                        "                            'feed_type' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                        "                            'uuid' TEXT NOT NULL,\n" +
                        "                            'flags' INTEGER NOT NULL,\n" +
                        "                            'creation_time' INTEGER NOT NULL,\n" +
                        "                            'last_trigger_time' INTEGER NOT NULL\n" +
                        "                        )\n" +
                        "                        ");
                db.execute(text);
                text=("CREATE UNIQUE INDEX IF NOT EXISTS index_ContextualProfile_uuid "+
                        "ON ContextualProfile (uuid)");
                db.execute(text);
                return  Unit.INSTANCE;



            case 17:
                db =(MigrationDatabase) argument;
                // Notification is keyed by key and post_time, so the same key may be stored again
                // under a different post_time.
                text=("\n                        CREATE TABLE IF NOT EXISTS Notification (\n" +
                        "                            'key' TEXT NOT NULL,\n" +
                        "                            'package' TEXT NOT NULL,\n" +
                        "                            'user' INTEGER NOT NULL,\n" +
                        "                            'post_time' INTEGER NOT NULL,\n" +
                        "                            'reference_time' INTEGER NOT NULL,\n" +
                        "                            'removed_time' INTEGER NOT NULL,\n" +
                        "                            'time_zone_offset' INTEGER NOT NULL,\n" +
                        "                            'channel_id' TEXT,\n" +
                        "                            'parent_channel_id' TEXT,\n" +
                        "                            'channel_name' TEXT,\n" +
                        "                            'importance' INTEGER NOT NULL,\n" +
                        "                            'sentiment' INTEGER,\n" +
                        "                            'removed_reason' INTEGER NOT NULL,\n" +
                        "                            'category' TEXT,\n" +
                        "                            'shortcut_id' TEXT,\n" +
                        "                            'flags' INTEGER NOT NULL,\n" +
                        "                            PRIMARY KEY ('key', 'post_time')\n" +
                        "                        )\n" +
                        "                        ");
                db.execute(text);
                // SQLite treats a nonzero integer as true, so flags & 2 selects rows with bit 1
                // set, and those gain bit 9 (512). For example, flags 3 become 515, while flags 4
                // stay 4.
                text=("UPDATE Shortcut SET flags = flags | 512 WHERE  flags & 2");
                db.execute(text);
                // icon_not_badged is nullable with no default, so existing shortcuts get NULL.
                text=("ALTER TABLE Shortcut ADD COLUMN icon_not_badged BLOB");
                db.execute(text);
                // The default is a literal fixed into the schema at migration time: the device
                // zone's current offset in milliseconds, daylight saving included. A zone two
                // hours ahead gives DEFAULT 7200000, which every existing Oc row and any later
                // insert that omits the column takes; a zone behind UTC gives a negative value
                // such as -18000000, which SQLite accepts as a signed default.
                text=("ALTER TABLE Oc ADD COLUMN time_zone_offset INTEGER NOT NULL DEFAULT "+
                        TimeZone.getDefault().getOffset(System.currentTimeMillis()));
                db.execute(text);
                text=("ALTER TABLE Oc ADD COLUMN duration INTEGER NOT NULL DEFAULT 0");
                db.execute(text);
                // Activity is keyed by start_time and type, so two rows of one type cannot share a
                // start_time.
                text=("\n                        CREATE TABLE IF NOT EXISTS Activity (\n" +
                        "                            'type' INTEGER NOT NULL,\n" +
                        "                            'start_time' INTEGER NOT NULL,\n" +
                        "                            'duration' INTEGER NOT NULL,\n" +
                        "                            'time_zone_offset' INTEGER NOT NULL,\n" +
                        "                            'flags' INTEGER NOT NULL,\n" +
                        "                             PRIMARY KEY ('start_time', 'type')\n" +
                        "                        )\n" +
                        "                        ");
                db.execute(text);
                // Existing feed rows get flags 0.
                text=("ALTER TABLE Feed ADD COLUMN flags INTEGER NOT NULL DEFAULT 0");
                db.execute(text);
                return  Unit.INSTANCE;



            case 18:
                db =(MigrationDatabase) argument;
                // Removes only feed 9 rows of type 0 whose item_type is nonzero; rows with
                // item_type 0 stay.
                text=("DELETE FROM Feed WHERE type = 0 AND id = 9 AND item_type != 0");
                db.execute(text);
                return  Unit.INSTANCE;


            case 19:
                db =(MigrationDatabase) argument;
                // Clears every Oc flag, including the 1 written by kind 13.
                text=("UPDATE Oc SET flags = 0");
                db.execute(text);
                // Existing feed rows get upload_timestamp 0.
                text=("ALTER TABLE Feed ADD COLUMN upload_timestamp INTEGER NOT NULL DEFAULT 0");
                db.execute(text);
                // Survey is keyed by question_type and question_reference, so one row is kept per
                // pair and inserting a repeat throws.
                text=("\n" +
                        "                CREATE TABLE IF NOT EXISTS Survey (\n" +
                        "                    'question_type' INTEGER NOT NULL,\n" +
                        "                    'question_reference' TEXT NOT NULL,\n" +
                        "                    'answer' INTEGER NOT NULL,\n" +
                        "                    'timestamp' INTEGER NOT NULL,\n" +
                        "                    'time_zone_offset' INTEGER NOT NULL,\n" +
                        "                    'flags' INTEGER NOT NULL,\n" +
                        "                     PRIMARY KEY ('question_type', 'question_reference')\n" +
                        "                )\n" +
                        "            ");
                db.execute(text);
                return  Unit.INSTANCE;

            case 20:
                NotificationCategory category =(NotificationCategory) argument;
                // Produces one arm of the CASE in kind 25. For example, a category with string
                // "x" and int 3 gives "WHEN 'x' THEN 3".
                text="WHEN '"+category.getAsString()+"' THEN "+category.getAsInt();
                return  text;

            case 21:
                db =(MigrationDatabase) argument;
                // With SQLite foreign keys enabled, a column added by ALTER TABLE with a
                // REFERENCES clause must default to NULL, so DEFAULT NULL is needed for both
                // additions. The CustomIcon shape of kind 16 has no id column; id appears when
                // CustomIconTemp is renamed below, and SQLite checks the parent only when rows
                // change.
                text=("ALTER TABLE App ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES " +
                        "CustomIcon(id) ON DELETE SET NULL");
                db.execute(text);
                text=("ALTER TABLE Shortcut ADD COLUMN custom_icon_id INTEGER DEFAULT NULL " +
                        "REFERENCES CustomIcon(id) ON DELETE SET NULL");
                db.execute(text);
                // SimilarApp holds one row per original package, similar package and index triple.
                text=("\n" +
                        "                CREATE TABLE IF NOT EXISTS SimilarApp (\n" +
                        "                    'timestamp' INTEGER NOT NULL,\n" +
                        "                    'original_app_package_name' TEXT NOT NULL,\n" +
                        "                    'similar_app_package_name' TEXT NOT NULL,\n" +
                        "                    'similar_app_index' INTEGER NOT NULL,\n" +
                        "                    'flags' INTEGER NOT NULL,\n" +
                        "                     PRIMARY KEY ('original_app_package_name', 'similar_app_package_name', 'similar_app_index')\n" +
                        "                )\n" +
                        "            ");
                db.execute(text);
                // The '~none~' marker becomes an empty string in both pack-name columns before the
                // copy, so the rows copied below already carry ''.
                text=("UPDATE CustomIcon SET launcher_icon_pack_package_name = '' " +
                        "WHERE launcher_icon_pack_package_name = '~none~'");
                db.execute(text);
                text=("UPDATE CustomIcon SET icon_icon_pack_package_name = '' " +
                        "WHERE icon_icon_pack_package_name = '~none~'");
                db.execute(text);
                // trimIndent strips the shared leading whitespace and the blank first and last
                // lines. The new table takes the pack-name values as source_ippn and
                // launcher_ippn, adds id, icon_package_name and timestamp, and leaves out icon,
                // icon_color, suggestion_index and version.
                text=StringsKt.trimIndent("\n" +
                        "                CREATE TABLE IF NOT EXISTS CustomIconTemp (\n" +
                        "                    'id' INTEGER NOT NULL,\n" +
                        "                    'item_id' INTEGER NOT NULL,\n" +
                        "                    'item_type' INTEGER NOT NULL,\n" +
                        "                    'flags' INTEGER NOT NULL,\n" +
                        "                    'source_ippn' TEXT NOT NULL,\n" +
                        "                    'icon_package_name' TEXT,\n" +
                        "                    'icon_resource_name' TEXT,\n" +
                        "                    'launcher_ippn' TEXT NOT NULL,\n" +
                        "                    'timestamp' INTEGER NOT NULL,\n" +
                        "                    PRIMARY KEY ('id')\n" +
                        "                )\n" +
                        "            ");
                db.execute(text);
                // No IF NOT EXISTS here, so this throws when an index of that name exists. The
                // index allows one icon per item_type, item_id and launcher_ippn.
                text=("CREATE UNIQUE INDEX index_custom_icon_info_id_launcher_ippn ON CustomIconTemp ('item_type', 'item_id', 'launcher_ippn')");
                db.execute(text);
                // Read once, so every copied row gets the same timestamp, in milliseconds since
                // the epoch.
                long time=System.currentTimeMillis();
                // If the copy throws, the error is reported and thrown on, so the migration fails
                // before the old CustomIcon is dropped.
                try{
                    // Copies only icons whose item_type, item_id and icon blob match an app (type
                    // 0) or shortcut (type 2) that has flag 64 set and the same icon; a NULL icon
                    // never matches, since NULL compares as unknown. The id comes from the INTEGER
                    // PRIMARY KEY, flags start at 0, icon_package_name is NULL, and OR IGNORE
                    // skips a row repeating a type, id and launcher_ippn triple, keeping whichever
                    // came first.
                    text=("INSERT OR IGNORE INTO CustomIconTemp (item_id, item_type, flags, source_ippn  , icon_package_name, icon_resource_name, launcher_ippn  , timestamp) SELECT item_id, item_type, 0,            icon_icon_pack_package_name, null,                     icon_resource_name, launcher_icon_pack_package_name, "+time+"              FROM CustomIcon WHERE (item_type, item_id, icon) IN (  SELECT 0, id, icon FROM App WHERE flags & 64 != 0  UNION  SELECT 2, id, icon FROM Shortcut WHERE flags & 64 != 0)");
                    db.execute(text);
                }catch (SQLException e){
                    ErrorReporter.report(e);
                    throw e;
                }
                // The old table, with any icons the filter left out, is dropped only once the copy
                // has succeeded; after the rename, the custom_icon_id references to CustomIcon(id)
                // point at the new id column.
                text=("DROP TABLE CustomIcon");
                db.execute(text);
                text=("ALTER TABLE CustomIconTemp RENAME TO CustomIcon");
                db.execute(text);
                // Each app and shortcut gets the id of a matching icon of its item type, or NULL
                // when none matches. If several rows match one item, because they differ in
                // launcher_ippn, the scalar subquery takes whichever row SQLite returns first.
                text=("UPDATE App SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 0 AND CustomIcon.item_id = App.id)");
                db.execute(text);
                text=("UPDATE Shortcut SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 2 AND CustomIcon.item_id = Shortcut.id)");
                db.execute(text);
                // Bit 64 is cleared only now, after the copy has used it as its filter; for
                // example flags 65 become 1. Clearing it earlier would leave the copy with nothing
                // to select.
                text=("UPDATE App SET flags = flags & ~64");
                db.execute(text);
                text=("UPDATE Shortcut SET flags = flags & ~64");
                db.execute(text);
                return  Unit.INSTANCE;

            case 22:
                db =(MigrationDatabase) argument;
                // Existing icons get NULL in icon_class_name.
                text=("ALTER TABLE CustomIcon ADD COLUMN icon_class_name TEXT DEFAULT NULL");
                db.execute(text);
                return  Unit.INSTANCE;

            case 23:
                db =(MigrationDatabase) argument;
                // Both indexes cover the custom_icon_id columns added in kind 21 and are skipped
                // when they already exist.
                text=("CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)");
                db.execute(text);
                text=("CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)");
                db.execute(text);
                // In SQLite & binds tighter than !=, so this reads (flags & 32) != 0 and deletes
                // shortcuts with bit 5 set: flags 33 go, flags 64 stay.
                text=("DELETE FROM Shortcut WHERE flags & 32 != 0");
                db.execute(text);
                // Post and VoteOption, both made in kind 14, are dropped with their rows; plain
                // DROP TABLE needs each to exist.
                text=("DROP TABLE Post");
                db.execute(text);
                text=("DROP TABLE VoteOption");
                db.execute(text);
                return  Unit.INSTANCE;

            case 24:
                db =(MigrationDatabase) argument;
                // Only question_type 0 rows are removed; other question types stay.
                text=("DELETE FROM Survey WHERE question_type = 0");
                db.execute(text);
                // Activity rows of types 0 and 2 to 6 go; any other type, 1 included, stays.
                text=("DELETE FROM Activity\n" +
                        "WHERE type IN (\n" +
                        "    0,\n" +
                        "    2,\n" +
                        "    3,\n" +
                        "    4,\n" +
                        "    5,\n" +
                        "    6\n" +
                        ")");
                db.execute(text);
                // 86400000 ms is 24 hours (24 × 3600 × 1000), so remaining activities must last
                // from 1 ms to one day; zero and negative durations are removed too.
                text=("DELETE FROM Activity WHERE duration < 1 OR duration > 86400000");
                db.execute(text);
                // Clears bits 256 and 32 together, mask 288: flags 289 become 1 and flags 300
                // become 12.
                text=("UPDATE Purchase SET flags = flags & ~(256 | 32)");
                db.execute(text);
                // '#' fills section_label for every existing app, shortcut and widget, and the NOT
                // NULL column needs that non-null default to be added to tables with rows.
                text=("ALTER TABLE App ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                db.execute(text);
                text=("ALTER TABLE Shortcut ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                db.execute(text);
                text=("ALTER TABLE Widget ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'");
                db.execute(text);
                return  Unit.INSTANCE;

            case 25:
                db =(MigrationDatabase) argument;
                // Channels get internal_id from AUTOINCREMENT, and the unique index that follows
                // allows one row per user, package_name and channel_id.
                text=("CREATE TABLE IF NOT EXISTS NotificationChannel (\n" +
                        "    'internal_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                        "    'user' INTEGER NOT NULL,\n" +
                        "    'package_name' TEXT NOT NULL,\n" +
                        "    'channel_id' TEXT NOT NULL,\n" +
                        "    'parent_channel_id' TEXT,\n" +
                        "    'channel_name' TEXT\n" +
                        ")");
                db.execute(text);
                text=("CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel ('user', 'package_name', 'channel_id')");
                db.execute(text);
                // The new notification table refers to its channel through channel_internal_id
                // instead of holding user, package and channel columns, and keeps key_hash in
                // place of the text key.
                text=StringsKt.trimIndent("\n" +
                        "            CREATE TABLE IF NOT EXISTS NotificationTemp(\n" +
                        "                'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                        "                'key_hash' INTEGER NOT NULL,\n" +
                        "                'channel_internal_id' INTEGER NOT NULL,\n" +
                        "                'post_time' INTEGER NOT NULL,\n" +
                        "                'reference_time' INTEGER NOT NULL,\n" +
                        "                'removed_time' INTEGER NOT NULL,\n" +
                        "                'time_zone_offset' INTEGER NOT NULL,\n" +
                        "                'importance' INTEGER NOT NULL,\n" +
                        "                'user_sentiment' INTEGER NOT NULL,\n" +
                        "                'removal_reason' INTEGER NOT NULL,\n" +
                        "                'category' INTEGER NOT NULL,\n" +
                        "                'flags' INTEGER NOT NULL\n" +
                        "            )\n" +
                        "            ");
                db.execute(text);
                text=("CREATE INDEX IF NOT EXISTS notification_post_time_index ON NotificationTemp ('post_time')");
                db.execute(text);
                // Builds one channel per user, package and channel_id group. With a lone max()
                // aggregate, SQLite takes the bare columns from the row holding the largest
                // post_time, so parent_channel_id and channel_name come from the latest
                // notification of each group. GROUP BY puts NULL channel ids in one group, stored
                // here as ''.
                text=("INSERT INTO NotificationChannel (\n" +
                        "    user, package_name, channel_id, parent_channel_id, channel_name\n" +
                        ")\n" +
                        "SELECT\n" +
                        "    user,\n" +
                        "    package,\n" +
                        "    COALESCE(channel_id, ''),\n" +
                        "    parent_channel_id,\n" +
                        "    channel_name\n" +
                        "FROM (\n" +
                        "    SELECT *, Max(post_time)\n" +
                        "    FROM Notification\n" +
                        "    GROUP BY user, package, channel_id\n" +
                        ");");
                db.execute(text);
                // Joins each notification to its channel on user, package and channel id, with
                // NULL read as '' as in the insert above. key_hash is 0 for every copied row and a
                // NULL sentiment becomes -2. The CASE arms come from joinToString over all
                // NotificationCategory entries, one kind 20 line each, newline-separated with no
                // limit; with entries 'a' to 1 and 'b' to 2 they read WHEN 'a' THEN 1 and WHEN 'b'
                // THEN 2, and unmatched or NULL text gets NONE's int.
                text=StringsKt.trimIndent("\n" +
                        "            INSERT INTO NotificationTemp (\n" +
                        "                key_hash,\n" +
                        "                channel_internal_id,\n" +
                        "                post_time,\n" +
                        "                reference_time,\n" +
                        "                removed_time,\n" +
                        "                time_zone_offset,\n" +
                        "                importance,\n" +
                        "                user_sentiment,\n" +
                        "                removal_reason,\n" +
                        "                category,\n" +
                        "                flags\n" +
                        "            )\n" +
                        "            SELECT 0,\n" +
                        "            nc.internal_id,\n" +
                        "            n.post_time,\n" +
                        "            n.reference_time,\n" +
                        "            n.removed_time,\n" +
                        "            n.time_zone_offset,\n" +
                        "            n.importance,\n" +
                        "            COALESCE(n.sentiment, -2),\n" +
                        "            n.removed_reason,\n" +
                        "            CASE n.category\n" +
                        "                " + CollectionsKt.joinToString(NotificationCategory.getEntries(), "\n", "", "", -1, "...", new SchemaMigration(20)) + "\n" +
                        "                ELSE " + NotificationCategory.NONE.getAsInt() + "\n" +
                        "            END,\n" +
                        "            n.flags\n" +
                        "            FROM Notification n, NotificationChannel nc\n" +
                        "            WHERE n.user = nc.user\n" +
                        "                AND n.package = nc.package_name\n" +
                        "                AND COALESCE(n.channel_id, '') = nc.channel_id;\n" +
                        "            ");
                // Runs as one statement, so if the assembled text fails, nothing is copied and the
                // step stops before the old table is dropped.
                db.execute(text);
                // The drop follows the copy, and the rename keeps notification_post_time_index on
                // the renamed table under its name.
                text=("DROP TABLE Notification");
                db.execute(text);
                text=("ALTER TABLE NotificationTemp RENAME TO Notification");
                db.execute(text);
                // 10800000 ms is 3 hours (3 × 3600 × 1000), so type 1 activities are now kept only
                // from 1 ms to 3 hours, tighter than the one-day bound of kind 24.
                text=("DELETE FROM Activity\n" +
                        "WHERE type = 1 AND\n" +
                        "    (duration < 1 OR duration > 10800000)");
                db.execute(text);
                return  Unit.INSTANCE;

            case 26:
                db =(MigrationDatabase) argument;
                // AppUseSession is created before AppUseId, which it refers to; SQLite checks
                // foreign keys only when rows change, so this order is accepted. start_time is an
                // INTEGER PRIMARY KEY and so the rowid, meaning no two sessions share a
                // start_time, and with foreign keys enabled deleting an AppUseId row deletes its
                // sessions.
                text=("CREATE TABLE IF NOT EXISTS AppUseSession (\n" +
                        "    'app_id' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE,\n" +
                        "    'start_time' INTEGER PRIMARY KEY NOT NULL,\n" +
                        "    'duration' INTEGER NOT NULL,\n" +
                        "    'time_zone_offset' INTEGER NOT NULL,\n" +
                        "    'flags' INTEGER NOT NULL\n" +
                        ")");
                db.execute(text);
                text=("CREATE TABLE IF NOT EXISTS AppUseId (\n" +
                        "    'internal_id' INTEGER PRIMARY KEY NOT NULL,\n" +
                        "    'package_name' TEXT NOT NULL\n" +
                        ")");
                db.execute(text);
                // Allows one AppUseId row per package_name.
                text=("CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index " +
                        "ON AppUseId ('package_name')");
                db.execute(text);
                // Survey is dropped with all its rows, and SurveyResponse takes a different shape
                // keyed by timestamp alone.
                text=("DROP TABLE IF EXISTS Survey");
                db.execute(text);
                text=("\n" +
                        "                CREATE TABLE IF NOT EXISTS SurveyResponse (\n" +
                        "                    'question_type' TEXT NOT NULL,\n" +
                        "                    'question_text' TEXT NOT NULL,\n" +
                        "                    'question_reference' TEXT NOT NULL,\n" +
                        "                    'response_data' TEXT NOT NULL,\n" +
                        "                    'response_text' TEXT NOT NULL,\n" +
                        "                    'timestamp' INTEGER NOT NULL,\n" +
                        "                    'time_zone_offset' INTEGER NOT NULL,\n" +
                        "                    'upload_timestamp' INTEGER NOT NULL,\n" +
                        "                    'flags' INTEGER NOT NULL,\n" +
                        "                     PRIMARY KEY ('timestamp')\n" +
                        "                )\n" +
                        "            ");
                db.execute(text);
                return  Unit.INSTANCE;


            case 27:
                db =(MigrationDatabase) argument;
                // Drops the tables made in kind 26, rows included, and restores Survey in its
                // kind 19 shape.
                text=("DROP TABLE IF EXISTS AppUseId");
                db.execute(text);
                text=("DROP TABLE IF EXISTS AppUseSession");
                db.execute(text);
                text=("DROP TABLE IF EXISTS SurveyResponse");
                db.execute(text);
                text=("\n" +
                        "                CREATE TABLE IF NOT EXISTS Survey (\n" +
                        "                    'question_type' INTEGER NOT NULL,\n" +
                        "                    'question_reference' TEXT NOT NULL,\n" +
                        "                    'answer' INTEGER NOT NULL,\n" +
                        "                    'timestamp' INTEGER NOT NULL,\n" +
                        "                    'time_zone_offset' INTEGER NOT NULL,\n" +
                        "                    'flags' INTEGER NOT NULL,\n" +
                        "                     PRIMARY KEY ('question_type', 'question_reference')\n" +
                        "                )\n" +
                        "            ");
                db.execute(text);
                return  Unit.INSTANCE;

            case 28:
                db =(MigrationDatabase) argument;
                // Unlike kind 3, this only creates the table when it is absent, so existing
                // rows survive.
                text=("CREATE TABLE IF NOT EXISTS RemoteFontMetadata (\n" +
                        "    'id' TEXT NOT NULL,\n" +
                        "    'variant' TEXT NOT NULL,\n" +
                        "    'scale' REAL NOT NULL,\n" +
                        "    'alphabet_scale' REAL NOT NULL,\n" +
                        "    'clock_scale' REAL NOT NULL,\n" +
                        "    PRIMARY KEY ('id', 'variant')\n" +
                        ")");
                db.execute(text);
                return  Unit.INSTANCE;


            // Every kind without a case, negative ones included, lands here and needs an
            // AlertDialogBuilder; any other argument throws ClassCastException. The title is read
            // from the builder's context as the deep_links_check_title string resource.
            default:
                ((AlertDialogBuilder)argument).setTitle(((AlertDialogBuilder)argument).context.getText(R.string.deep_links_check_title));
                // The message is set through the static setMessage with a fixed English text,
                // passing 6 as it stands; the builder is changed in place and Unit is returned.
                AlertDialogBuilder.setMessage((AlertDialogBuilder)argument, "Cannot check that on below Android 12", 6);
                return result;

        }


    }

}
