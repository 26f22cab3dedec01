package dralalio.launcher.icon.icon_pack;

import androidx.appcompat.app.AppCompatActivity;

/** The screen that applies an icon pack. */
public final class ApplyIconPackActivity extends AppCompatActivity {
}
