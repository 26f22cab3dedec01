/*
 * Drives three ViewActionLambda kinds: 2 for a launcher item's intent, 4 for a theme artist's card
 * and 19 for the icon-size slider. The item case builds a ColorItem whose usage-stats intent is
 * overridden; the card case serves pictures from a temporary folder through WallpaperBackend and
 * waits for the card's loading animation to go; the slider case writes through a PrefsTarget and
 * counts Analytics log lines.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import dralalio.launcher.themes.ArtistInformation;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.wallpapers.WallpaperBackend;

/** ViewActionLambda's handlers: a launcher item's intent, a theme artist's card, the icon-size slider. */
@RunWith(RobolectricTestRunner.class)
public class ViewActionLambdaTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ColorItem item(Intent intent) {
        LifecycleOwner owner = new LifecycleOwner() {
            // createUnsafe skips the registry's main-thread check; the owner only fills the
            // ItemEnvironment.
            private final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);

            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        // The overridden makeUsageStatsIntent returns the test's intent, null included, so both
        // branches of the handler can be reached.
        return new ColorItem(new ItemInfo(null), new ColorValue(2, 16), "Music", new ItemExtras(), new ItemOptions(), 2,
                new ItemEnvironment(app, null, null, owner), new ComponentName("pkg", "pkg.Music")) {
            @Override
            protected Intent makeUsageStatsIntent() {
                return intent;
            }
        };
    }

    @Test
    public void anItemsIntentIsStartedAndAnItemWithoutOneShowsTheErrorToast() {
        Intent usage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/usage"));
        // No owner is passed; the View is the one clicked.
        new ViewActionLambda(2, item(usage)).invoke(null, new View(app));
        assertEquals(usage.getData(), shadowOf(app).getNextStartedActivity().getData());

        new ViewActionLambda(2, item(null)).invoke(null, new View(app));
        // A null intent starts nothing and shows the generic error toast instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(dralalio.launcher.R.string.error_unknown), ShadowToast.getTextOfLatestToast());
    }

    private View artistCard(String handle) throws InterruptedException {
        // The real card layout holds the views the handler fills in.
        View card = LayoutInflater.from(app).inflate(dralalio.launcher.R.layout.card_theme_artist, null);
        new ViewActionLambda(4, ArtistInformation.Factory.create("Alex Rowan", handle, "https://portfolio.example/alexrowan"))
                .invoke(new DialogOwner(null, CoroutineScopeKt.MainScope()), card);
        View loading = card.findViewById(dralalio.launcher.R.id.loading_animation_view);
        // Polls at most 500 times, 10 ms apart, about five seconds, idling the main looper each
        // time so posted results apply.
        for (int i = 0; i < 500 && loading.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The loading animation is hidden whether the pictures loaded or the error is shown.
        assertEquals(View.GONE, loading.getVisibility());
        return card;
    }

    @Test
    public void theArtistCardShowsThePicturesOrTheNetworkError() throws Exception {
        // The backend serves files from this folder, an artist's pictures under artists/<handle>/.
        Path folder = Files.createTempDirectory("content");
        Files.createDirectories(folder.resolve("artists/alexrowan"));
        // A 4-by-4 image is enough for a decodable PNG.
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", folder.resolve("artists/alexrowan/profile.png").toFile());
        ImageIO.write(image, "png", folder.resolve("artists/alexrowan/signature.png").toFile());
        try (WallpaperBackend backend = WallpaperBackend.start(0, folder)) {
            // The property points the app at the local backend; the finally block clears it so
            // later tests do not reach a closed server.
            System.setProperty("launcher.wallpaperBackend", backend.baseUrl());
            View card = artistCard("alexrowan");
            assertEquals(View.VISIBLE, card.findViewById(dralalio.launcher.R.id.container_to_animate).getVisibility());
            assertNotNull(((ImageView) card.findViewById(dralalio.launcher.R.id.signature_image_view)).getDrawable());
            // With both pictures served, the error view stays hidden.
            assertEquals(View.GONE, card.findViewById(dralalio.launcher.R.id.network_error_view).getVisibility());

            // an artist the backend has no pictures of
            card = artistCard("nobody");
            // Missing pictures show the network error view.
            assertEquals(View.VISIBLE, card.findViewById(dralalio.launcher.R.id.network_error_view).getVisibility());
        } finally {
            System.clearProperty("launcher.wallpaperBackend");
        }
    }

    @Test
    public void theIconSizeSliderStoresEachSizeAndLogsOnce() {
        SharedPreferences prefs = app.getSharedPreferences("slider", Context.MODE_PRIVATE);
        PrefsTarget slider = new PrefsTarget(prefs);
        // The same lambda instance handles both changes below.
        ViewActionLambda onChange = new ViewActionLambda(19, slider);

        onChange.invoke(null, 80);
        // Each change overwrites the stored value under the full key.
        assertEquals(80, prefs.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 0));
        onChange.invoke(null, 120);
        assertEquals(120, prefs.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 0));
        // Two changes, yet a single icon_size_changed line under the Analytics tag.
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").stream()
                .filter(log -> log.msg.equals("icon_size_changed")).count());
    }
}
