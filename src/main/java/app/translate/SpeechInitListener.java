/*
 * Speaks TranslateActivity text once a TextToSpeech engine reports initialization. Mode 0 uses
 * outputTts, outputLanguage and outputText; any other mode uses inputTts, inputLanguage and
 * inputText. The callback reads the engine from the activity field, so the engine being
 * initialized must already be stored there.
 */
package app.translate;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

import calvora.italiantofrenchtranslator.R;
import calvora.italiantofrenchtranslator.TranslateActivity;

public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final int mode;
    public final TranslateActivity activity;

    public SpeechInitListener(TranslateActivity translateActivity, int mode) {
        this.mode = mode;
        this.activity = translateActivity;
    }

    @Override
    public final void onInit(int status) {
        switch (this.mode) {
            case 0: {
                TranslateActivity translateActivity = this.activity;
                // Status 0 is TextToSpeech.SUCCESS; any other status returns silently.
                if (status == 0) {
                    int result = translateActivity.outputTts.setLanguage(new Locale(translateActivity.outputLanguage));
                    // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED; both show the same
                    // toast and nothing is spoken.
                    if (result == -1 || result == -2) {
                        Toast.makeText(translateActivity.getApplicationContext(), translateActivity.getResources().getString(R.string.language_not_supported), 0).show();
                        return;
                    }
                    String text = translateActivity.outputText.getText().toString();
                    // Queue mode 0 is QUEUE_FLUSH, so this replaces anything still playing; the
                    // activity's hashCode, as a string, is the utterance id.
                    translateActivity.outputTts.speak(text, 0, null, "" + translateActivity.hashCode());
                    return;
                }
                return;
            }
            default: {
                TranslateActivity translateActivity = this.activity;
                if (status == 0) {
                    // The input side sets its locale from inputLanguage.
                    int result = translateActivity.inputTts.setLanguage(new Locale(translateActivity.inputLanguage));
                    if (result == -1 || result == -2) {
                        Toast.makeText(translateActivity.getApplicationContext(), translateActivity.getResources().getString(R.string.language_not_supported), 0).show();
                        return;
                    }
                    String text = translateActivity.inputText.getText().toString();
                    translateActivity.inputTts.speak(text, 0, null, "" + translateActivity.hashCode());
                    return;
                }
                return;
            }
        }
    }
}
