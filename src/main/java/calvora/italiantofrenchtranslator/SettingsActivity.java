package calvora.italiantofrenchtranslator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.jaredrummler.android.colorpicker.AlphaColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPreferenceCompat;

/**
 * Theme colour, the two text colours and the font size, in the default shared preferences that
 * MainActivity reads at start.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Only on a fresh start. After a restart, the fragment manager restores the existing
        // fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingsFragment()).commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);
            // Each colour opens the picker with the transparency bar listener hooked in.
            for (int key : new int[]{R.string.sp_key_themecolor, R.string.sp_key_translated_language_color, R.string.sp_key_change_your_text_color}) {
                // findPreference returns null for a key missing from the preferences XML, so each
                // key listed here must exist there.
                ColorPreferenceCompat preference = findPreference(getString(key));
                // The dialog title passed in is not used. The picker opens with the colour the
                // preference supplies.
                preference.setOnShowDialogListener((title, color) -> AlphaColorPickerDialog.show(preference, color));
            }
        }
    }
}
