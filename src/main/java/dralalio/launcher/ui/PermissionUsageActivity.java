package dralalio.launcher.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The screen that tells why the launcher asks for a permission; it closes once its prompt is answered. */
public final class PermissionUsageActivity extends AppCompatActivity {
}
