package dralalio.launcher.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dralalio.launcher.R;

/** The launcher's home screen. */
public class HomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }
}
