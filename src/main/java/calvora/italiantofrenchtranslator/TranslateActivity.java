package calvora.italiantofrenchtranslator;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.translate.SpeechInitListener;

/**
 * One stored translation, as ItemClickListener sends it, with a speak button for each side.
 */
public class TranslateActivity extends AppCompatActivity {
    public TextView inputText;
    public TextView outputText;
    // Language codes, for the speech engines.
    public String inputLanguage;
    public String outputLanguage;
    public TextToSpeech inputTts;
    public TextToSpeech outputTts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);
        Intent intent = getIntent();
        inputText = findViewById(R.id.tv_input);
        outputText = findViewById(R.id.tv_output);
        // A missing extra gives null, which TextView shows as empty text.
        inputText.setText(intent.getStringExtra("strLang1"));
        outputText.setText(intent.getStringExtra("strLang2"));
        // Both tags are null if the intent lacks them.
        inputLanguage = intent.getStringExtra("tagLang1");
        outputLanguage = intent.getStringExtra("tagLang2");
        // Speaking happens in the engine's init callback: mode 1 the input, mode 0 the output.
        // The engine of the previous tap is shut down before it is replaced.
        findViewById(R.id.btn_speak_input).setOnClickListener(v -> {
            if (inputTts != null) {
                inputTts.shutdown();
            }
            inputTts = new TextToSpeech(this, new SpeechInitListener(this, 1));
        });
        findViewById(R.id.btn_speak_output).setOnClickListener(v -> {
            if (outputTts != null) {
                outputTts.shutdown();
            }
            outputTts = new TextToSpeech(this, new SpeechInitListener(this, 0));
        });
    }

    @Override
    public void onDestroy() {
        // stop() before shutdown() ends any speech still playing. Either engine is null if its
        // button was never tapped.
        if (inputTts != null) {
            inputTts.stop();
            inputTts.shutdown();
        }
        if (outputTts != null) {
            outputTts.stop();
            outputTts.shutdown();
        }
        super.onDestroy();
    }
}
