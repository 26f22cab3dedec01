package dralalio.launcher.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void homeIntentStartsHomeActivityWithItsScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApplication);
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(home, 0));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().visible().get();
        assertNotNull(activity.findViewById(R.id.fragment_container));
    }
}
