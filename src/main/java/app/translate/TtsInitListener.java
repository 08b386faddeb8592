/*
 * Callback run when one of MainActivity's TextToSpeech engines finishes starting; it then speaks
 * one of the two text fields. kind 0 uses speechTwo with the speaklan2 setting and reads
 * outputText, and any other kind uses speechOne with speaklan1 and reads inputEditText.
 */
package app.translate;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;
import java.util.Objects;

import calvora.italiantofrenchtranslator.MainActivity;
import calvora.italiantofrenchtranslator.R;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final int kind;
    public final MainActivity activity;

    public TtsInitListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onInit(int i) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                Objects.requireNonNull(mainActivity);
                // Status 0 is TextToSpeech.SUCCESS; on any other status the method returns with no
                // message, so nothing is spoken.
                if (i == 0) {
                    // The stored value is parsed as a BCP 47 language tag; when the key is
                    // missing, the string "1" is used instead.
                    int language = mainActivity.speechTwo.setLanguage(Locale.forLanguageTag(mainActivity.appSettings.getString("speaklan2", "1")));
                    // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED; either one stops
                    // here with a short toast instead of speaking.
                    if (language == -1 || language == -2) {
                        Toast.makeText(mainActivity.getApplicationContext(), mainActivity.getResources().getString(R.string.language_not_supported), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String charSequence = mainActivity.outputText.getText().toString();
                    String str = "" + mainActivity.hashCode();
                    // QUEUE_FLUSH drops anything still queued on this engine, and the activity's
                    // hashCode serves as the utterance id.
                    mainActivity.speechTwo.speak(charSequence, TextToSpeech.QUEUE_FLUSH, null, str);
                    return;
                }
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                Objects.requireNonNull(mainActivity2);
                if (i == 0) {
                    int language2 = mainActivity2.speechOne.setLanguage(Locale.forLanguageTag(mainActivity2.appSettings.getString("speaklan1", "1")));
                    if (language2 == -1 || language2 == -2) {
                        Toast.makeText(mainActivity2.getApplicationContext(), mainActivity2.getResources().getString(R.string.language_not_supported), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String charSequence2 = mainActivity2.inputEditText.getText().toString();
                    String str2 = "" + mainActivity2.hashCode();
                    mainActivity2.speechOne.speak(charSequence2, TextToSpeech.QUEUE_FLUSH, null, str2);
                    return;
                }
                return;
        }
    }
}
