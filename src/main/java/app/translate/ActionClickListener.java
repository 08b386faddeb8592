/*
 * Routes the clicks of many MainActivity buttons through one listener class, where the mode fixed
 * at construction picks the action onClick performs. Each action works directly on MainActivity's
 * public fields: the input and output text views, the appSettings preferences, historyDb, the two
 * TextToSpeech engines and the activity result launcher. The translation actions (modes 3, 5 and
 * 6) share one path: empty input shows a prompt, no network shows a toast, and otherwise
 * startTranslation gets the trimmed input. Most branches end with showInterstitialIfDue; modes 0
 * and 4 and the default do not call it.
 */
package app.translate;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import calvora.italiantofrenchtranslator.MainActivity;
import calvora.italiantofrenchtranslator.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; values 0 to 11 each have a case, and any other value falls to
     * the update-completion default.
     */
    public final int mode;
    /**
     * Every action reads or changes state on this activity rather than on the clicked view, which
     * onClick ignores.
     */
    public final MainActivity activity;

    public ActionClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = this.activity;
                try {
                    // The market: URI opens the store app directly; when no activity can handle
                    // it, ActivityNotFoundException switches to the web URL carrying the same id,
                    // taken from remoteConfig.a("other_pakage_name").
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + mainActivity.remoteConfig.a("other_pakage_name"))));
                    return;
                } catch (ActivityNotFoundException e) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.remoteConfig.a("other_pakage_name"))));
                    return;
                }
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                // The history database is opened on every tap, before addFavorite writes to it.
                mainActivity.historyDb.open();
                // Only a non-empty output is saved; an empty one sets the outline icon and shows
                // the not-favorite toast instead.
                if (mainActivity.outputText.getText().toString().length() > 0) {
                    // Input and output are trimmed before storing, and the language codes come
                    // from lan1 and lan2, which default to "1" when unset.
                    mainActivity.historyDb.addFavorite(mainActivity.inputEditText.getText().toString().trim(), mainActivity.outputText.getText().toString().trim(), mainActivity.appSettings.getString("lan1", "1"), mainActivity.appSettings.getString("lan2", "1"), "1");
                    mainActivity.favoriteImage.setBackgroundResource(R.drawable.ic_favorite_black_36dp);
                    // Duration 0 is Toast.LENGTH_SHORT, as in every toast in this method.
                    Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.add_favorite_succ), 0).show();
                } else {
                    mainActivity.favoriteImage.setBackgroundResource(R.drawable.ic_favorite_border_black_36dp);
                    Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.not_favorite_succ), 0).show();
                }
                // Runs whether or not a favorite was saved.
                mainActivity.showInterstitialIfDue();
                return;
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                // A new TextToSpeech is built on each tap; speaking happens only in the init
                // callback, mode 0 of TtsInitListener.
                // The engine of the previous tap is shut down before it is replaced.
                if (mainActivity.speechTwo != null) {
                    mainActivity.speechTwo.shutdown();
                }
                mainActivity.speechTwo = new TextToSpeech(mainActivity, new TtsInitListener(mainActivity, 0));
                mainActivity.showInterstitialIfDue();
                return;
            }
            case 3: {
                MainActivity mainActivity = this.activity;
                // The rotate animation only spins the swap button; the label slides below are
                // separate.
                Animation loadAnimation = AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), R.anim.rotate);
                mainActivity.swapButton.startAnimation(loadAnimation);
                SharedPreferences.Editor edit = mainActivity.appSettings.edit();
                // The pixel offset comes from a dimension resource, and the two labels slide by it
                // in opposite directions, one by +offset and one by -offset.
                float dimensionPixelSize = (float) mainActivity.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, dimensionPixelSize, 0.0f, 0.0f);
                translateAnimation.setDuration(150);
                // setFillAfter keeps each label at its end position once the 150 ms animation
                // finishes.
                translateAnimation.setFillAfter(true);
                mainActivity.langOneLabel.startAnimation(translateAnimation);
                float f = -dimensionPixelSize;
                TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, f, 0.0f, 0.0f);
                translateAnimation2.setDuration(150);
                translateAnimation2.setFillAfter(true);
                mainActivity.langTwoLabel.startAnimation(translateAnimation2);
                // Swap the stored values of each preference pair
                String string = mainActivity.appSettings.getString("str1", "1");
                // Swaps two strings through their concatenation. For str1 "ab" and str2 "cde",
                // concat is "abcde", and 5 minus 3 gives the prefix "ab"; str1 becomes the rest
                // from index 2, "cde", and str2 becomes "ab". The prefix is always the old str1
                // because concat begins with it.
                String concat = string.concat(mainActivity.appSettings.getString("str2", "1"));
                String substring = concat.substring(0, concat.length() - mainActivity.appSettings.getString("str2", "1").length());
                edit.putString("str1", concat.substring(substring.length()));
                edit.putString("str2", substring);
                // apply updates the in-memory preferences at once, so the getString calls below
                // already read the swapped values.
                edit.apply();
                // langOneLabel and headerSpinner show the new str2, which is the former str1;
                // langTwoLabel and footerSpinner show the new str1.
                mainActivity.langOneLabel.setText(mainActivity.appSettings.getString("str2", "1"));
                mainActivity.headerSpinner.setText(mainActivity.appSettings.getString("str2", "1"));
                mainActivity.langTwoLabel.setText(mainActivity.appSettings.getString("str1", "1"));
                mainActivity.footerSpinner.setText(mainActivity.appSettings.getString("str1", "1"));
                // These animations run from the offsets back to 0 and are started on the same
                // views as the outgoing slides, so they replace them.
                TranslateAnimation translateAnimation3 = new TranslateAnimation(dimensionPixelSize, 0.0f, 0.0f, 0.0f);
                translateAnimation3.setDuration(150);
                translateAnimation3.setFillAfter(true);
                mainActivity.langOneLabel.startAnimation(translateAnimation3);
                TranslateAnimation translateAnimation4 = new TranslateAnimation(f, 0.0f, 0.0f, 0.0f);
                translateAnimation4.setDuration(150);
                translateAnimation4.setFillAfter(true);
                mainActivity.langTwoLabel.startAnimation(translateAnimation4);
                // The speech codes swap the same way; speaklan1 is the language case 8 passes to
                // the recognizer.
                String string2 = mainActivity.appSettings.getString("speaklan1", "1");
                String concat2 = string2.concat(mainActivity.appSettings.getString("speaklan2", "1"));
                String substring2 = concat2.substring(0, concat2.length() - mainActivity.appSettings.getString("speaklan2", "1").length());
                edit.putString("speaklan1", concat2.substring(substring2.length()));
                edit.putString("speaklan2", substring2);
                edit.apply();
                // lan1/lan2 are the codes TranslateTask puts in its requests, so they must be
                // swapped before startTranslation() runs below.
                String string3 = mainActivity.appSettings.getString("lan1", "1");
                String concat3 = string3.concat(mainActivity.appSettings.getString("lan2", "1"));
                String substring3 = concat3.substring(0, concat3.length() - mainActivity.appSettings.getString("lan2", "1").length());
                edit.putString("lan1", concat3.substring(substring3.length()));
                edit.putString("lan2", substring3);
                edit.apply();
                // After the swap the current input is translated again, with the same empty and
                // network checks as cases 5 and 6.
                if (mainActivity.inputEditText.getText().toString().length() <= 0) {
                    Toast.makeText(mainActivity.getApplicationContext(), mainActivity.getResources().getString(R.string.enter_text), 0).show();
                } else if (mainActivity.isNetworkAvailable(mainActivity)) {
                    try {
                        mainActivity.startTranslation(mainActivity.inputEditText.getText().toString().trim());
                    } catch (Exception e) {
                        // A failure in startTranslation is only printed, and the flow still
                        // reaches showInterstitialIfDue.
                        e.printStackTrace();
                    }
                } else {
                    // This branch uses a literal message, while case 6 uses the
                    // check_internet_connnection string resource.
                    Toast.makeText(mainActivity.getApplicationContext(), "Check Internet Connection", 0).show();
                }
                mainActivity.showInterstitialIfDue();
                return;
            }
            case 4: {
                MainActivity mainActivity = this.activity;
                try {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + mainActivity.remoteConfig.a("other_pakage_name"))));
                    return;
                } catch (ActivityNotFoundException e) {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.remoteConfig.a("other_pakage_name"))));
                    return;
                }
            }
            case 5: {
                MainActivity mainActivity = this.activity;
                try {
                    // The outer catch means no failure in this path, including in showInterstitialIfDue,
                    // leaves onClick with an exception.
                    if (mainActivity.inputEditText.getText().toString().length() <= 0) {
                        Toast.makeText(mainActivity.getApplicationContext(), mainActivity.getResources().getString(R.string.enter_text), 0).show();
                    } else if (mainActivity.isNetworkAvailable(mainActivity)) {
                        try {
                            mainActivity.startTranslation(mainActivity.inputEditText.getText().toString().trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(mainActivity.getApplicationContext(), "Check Internet Connection", 0).show();
                    }
                    mainActivity.showInterstitialIfDue();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 6: {
                MainActivity mainActivity = this.activity;
                try {
                    // The clipboard text replaces the input and is then translated through the
                    // shared path.
                    ClipboardManager clipboardManager = (ClipboardManager) mainActivity.getSystemService("clipboard");
                    // A null primary clip or a clip item with no text throws a
                    // NullPointerException here. The outer catch turns that into the
                    // please_copy_text toast and skips showInterstitialIfDue.
                    mainActivity.inputEditText.setText(clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
                    // A clip whose text is empty ends up in the enter_text branch rather than in
                    // the catch.
                    if (mainActivity.inputEditText.getText().toString().length() <= 0) {
                        Toast.makeText(mainActivity.getApplicationContext(), mainActivity.getResources().getString(R.string.enter_text), 0).show();
                    } else if (mainActivity.isNetworkAvailable(mainActivity)) {
                        try {
                            mainActivity.startTranslation(mainActivity.inputEditText.getText().toString().trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(mainActivity.getApplicationContext(), mainActivity.getResources().getString(R.string.check_internet_connnection), 0).show();
                    }
                    mainActivity.showInterstitialIfDue();
                    return;
                } catch (Exception e) {
                    Toast.makeText(mainActivity.getApplicationContext(), mainActivity.getResources().getString(R.string.please_copy_text), 0).show();
                    return;
                }
            }
            case 7: {
                MainActivity mainActivity = this.activity;
                // Clears both fields; showInterstitialIfDue still runs as in the other cases.
                mainActivity.inputEditText.setText("");
                mainActivity.outputText.setText("");
                mainActivity.showInterstitialIfDue();
                return;
            }
            case 8: {
                MainActivity mainActivity = this.activity;
                // Clears the input before the recognizer starts.
                mainActivity.inputEditText.setText("");
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                // The recognition language is speaklan1, which case 3's swap updates; it is "1"
                // when never set.
                intent.putExtra("android.speech.extra.LANGUAGE", mainActivity.appSettings.getString("speaklan1", "1"));
                intent.putExtra("android.speech.extra.PROMPT", mainActivity.getString(R.string.speech_prompt));
                // Recognized text comes back through speechLauncher's result callback, not through
                // this method.
                mainActivity.speechLauncher.launch(intent, null);
                mainActivity.showInterstitialIfDue();
                return;
            }
            case 9: {
                MainActivity mainActivity = this.activity;
                // Mirrors case 2 for the other engine: the previous speechOne is shut down and a
                // new one is built with init mode 1.
                if (mainActivity.speechOne != null) {
                    mainActivity.speechOne.shutdown();
                }
                mainActivity.speechOne = new TextToSpeech(mainActivity, new TtsInitListener(mainActivity, 1));
                mainActivity.showInterstitialIfDue();
                return;
            }
            case 10: {
                MainActivity mainActivity = this.activity;
                String message = "No text to be copied";
                // Copies only a non-empty output, under the clip label "key"; otherwise the
                // literal no-text message is shown.
                if (!mainActivity.outputText.getText().toString().isEmpty()) {
                    ((ClipboardManager) mainActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("key", mainActivity.outputText.getText().toString()));
                    message = mainActivity.getResources().getString(R.string.text_copied);
                }
                Toast.makeText(mainActivity.getApplicationContext(), message, 0).show();
                mainActivity.showInterstitialIfDue();
                return;
            }
            case 11: {
                MainActivity mainActivity = this.activity;
                Intent intent = new Intent("android.intent.action.SEND");
                // A plain-text share of the output, with the share_transllate string as subject;
                // an empty output is still sent.
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", mainActivity.getResources().getString(R.string.share_transllate));
                intent.putExtra("android.intent.extra.TEXT", mainActivity.outputText.getText().toString());
                // The chooser is titled with the app_name string, so the user picks the target app
                // each time.
                mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getResources().getString(R.string.app_name)));
                mainActivity.showInterstitialIfDue();
                return;
            }
            default: {
                // Any other mode completes the downloaded update, once the update manager is set.
                if (this.activity.appUpdateManager != null) {
                    this.activity.appUpdateManager.completeUpdate();
                    return;
                }
                return;
            }
        }
    }
}
