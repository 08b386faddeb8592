/*
 * Picks one of three translation backends by mode, each reading lan1 as source and lan2 as target
 * from appSettings. Mode 0 parses the first segment of a nested-array reply by string slicing,
 * mode 1 reads a JSON field from the MyMemory service, and any other mode joins JSON sentences and
 * dictionary terms. Each mode reports to its own MainActivity handler: googleApiHandler,
 * myMemoryHandler or googleTranslateHandler respectively.
 */
package app.translate;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import calvora.italiantofrenchtranslator.MainActivity;

/**
 * Runs one translation request off the UI thread. The result goes into the static
 * TranslationState.translatedText and is signalled by message 0 for success or 1 for failure.
 */
public final class TranslateTask implements Runnable {
    /**
     * Supplies the language settings and the handler that receives the result message.
     */
    public final MainActivity activity;
    /**
     * 0, 1 or any other value, picking the backend in run.
     */
    public final int mode;
    /**
     * Text to translate; modes 0 and default trim it before encoding, while mode 1 sends it
     * untrimmed.
     */
    public final String text;

    public TranslateTask(MainActivity mainActivity, String text, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.text = text;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        // 10000 ms is used as both the connection and the socket timeout in mode 0 and the default
        // mode; mode 1 sets no timeouts.
        Integer timeout = 10000;
        switch (currentMode) {
            case 0: {
                MainActivity mainActivity = this.activity;
                String query = this.text;
                // The reset means a reply that yields nothing reports failure rather than an
                // earlier result.
                TranslationState.translatedText = "";
                boolean success = false;
                try {
                    DefaultHttpClient httpClient = new DefaultHttpClient();
                    HttpParams params = httpClient.getParams();
                    params.setParameter("http.connection.timeout", timeout);
                    params.setParameter("http.socket.timeout", timeout);
                    params.setParameter("http.protocol.content-charset", "UTF-8");
                    HttpProtocolParams.setUserAgent(params, "AndroidTranslate/2.5.3 2.5.3 (gzip)");
                    HttpPost httpPost = new HttpPost("https://translate.googleapis.com/translate_a/single?client=gtx&sl=" + mainActivity.appSettings.getString("lan1", "1") + "&tl=" + mainActivity.appSettings.getString("lan2", "1") + "&dt=t&q=" + URLEncoder.encode(query.trim(), "UTF-8"));
                    // Only the first line of the reply is read, with an 8-character read buffer.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpClient.execute(httpPost).getEntity().getContent(), StandardCharsets.UTF_8), 8);
                    String readLine = bufferedReader.readLine();
                    httpClient.getConnectionManager().shutdown();
                    // Lines of 4 characters or fewer leave the text empty, so message 1 is sent.
                    if (readLine != null && readLine.length() > 4) {
                        // Skip the leading "[[[\"" and keep the first translated segment
                        String substring = readLine.substring(4);
                        // For a line like [[["Ciao","Hello",... the slice from index 4 is
                        // Ciao","Hello",..., and indexOf of "," gives 4, keeping "Ciao". When that
                        // separator is missing, indexOf returns -1, substring throws, and the
                        // catch sends message 1.
                        TranslationState.translatedText = substring.substring(0, substring.indexOf("\",\""));
                    }
                    if (TranslationState.translatedText.length() > 0) {
                        success = true;
                    }
                    // Success means non-empty text; the handler gets what 0 or 1 is.
                    mainActivity.googleApiHandler.sendMessage(success ? mainActivity.googleApiHandler.obtainMessage(0) : mainActivity.googleApiHandler.obtainMessage(1));
                    return;
                } catch (Exception e) {
                    // Network, encoding and parsing failures all end here as message 1.
                    mainActivity.googleApiHandler.sendMessage(mainActivity.googleApiHandler.obtainMessage(1));
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                String query = this.text;
                try {
                    DefaultHttpClient httpClient = new DefaultHttpClient();
                    // The lan1|lan2 pair is URL-encoded as one value, so the bar is sent escaped.
                    HttpResponse response = httpClient.execute(new HttpGet("http://mymemory.translated.net/api/get?q=" + URLEncoder.encode(query, "UTF-8") + "&langpair=" + URLEncoder.encode(mainActivity.appSettings.getString("lan1", "1") + "|" + mainActivity.appSettings.getString("lan2", "1"), "UTF-8")));
                    // translatedText changes only on a 200 reply; other codes send failure without
                    // touching it, and this mode does not reset it first.
                    if (response.getStatusLine().getStatusCode() == 200) {
                        // A missing responseData or translatedText field throws JSONException,
                        // which the catch reports as message 1.
                        TranslationState.translatedText = new JSONObject(EntityUtils.toString(response.getEntity())).getJSONObject("responseData").getString("translatedText");
                        httpClient.getConnectionManager().shutdown();
                        Handler handler = mainActivity.myMemoryHandler;
                        handler.sendMessage(handler.obtainMessage(0));
                        return;
                    }
                    httpClient.getConnectionManager().shutdown();
                    Handler handler = mainActivity.myMemoryHandler;
                    handler.sendMessage(handler.obtainMessage(1));
                    return;
                } catch (Exception e) {
                    Handler handler = mainActivity.myMemoryHandler;
                    handler.sendMessage(handler.obtainMessage(1));
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                MainActivity mainActivity = this.activity;
                String query = this.text;
                TranslationState.translatedText = "";
                boolean success = false;
                try {
                    DefaultHttpClient httpClient = new DefaultHttpClient();
                    HttpParams params = httpClient.getParams();
                    params.setParameter("http.connection.timeout", timeout);
                    params.setParameter("http.socket.timeout", timeout);
                    params.setParameter("http.protocol.content-charset", "UTF-8");
                    HttpProtocolParams.setUserAgent(params, "AndroidTranslate/2.5.3 2.5.3 (gzip)");
                    // This endpoint receives the text as the text parameter, with the same
                    // lan1/lan2 codes as mode 0.
                    HttpPost httpPost = new HttpPost("https://translate.google.com/translate_a/t?client=at&sc=1&v=2.0&sl=" + mainActivity.appSettings.getString("lan1", "1") + "&tl=" + mainActivity.appSettings.getString("lan2", "1") + "&ie=UTF-8&oe=UTF-8&text=" + URLEncoder.encode(query.trim(), "UTF-8"));
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpClient.execute(httpPost).getEntity().getContent(), StandardCharsets.UTF_8), 8);
                    String readLine = bufferedReader.readLine();
                    httpClient.getConnectionManager().shutdown();
                    if (readLine != null && readLine.length() > 0) {
                        // The whole first line must be one JSON object, or the catch reports
                        // failure.
                        JSONObject json = new JSONObject(readLine);
                        TranslationState.translatedText = "";
                        if (json.getJSONArray("sentences") != null) {
                            // Concatenates the trans value of each sentence in order and skips
                            // entries without one; [{trans:"A "},{trans:"B"}] yields "A B".
                            StringBuilder sb = new StringBuilder(TranslationState.translatedText);
                            for (int i = 0; i < json.getJSONArray("sentences").length(); i++) {
                                if (json.getJSONArray("sentences").getJSONObject(i).has("trans")) {
                                    sb.append(json.getJSONArray("sentences").getJSONObject(i).getString("trans"));
                                }
                            }
                            TranslationState.translatedText = sb.toString();
                        }
                        // Append dictionary terms that are not already part of the result
                        if (json.has("dict")) {
                            // The two newlines are added before any terms, so a reply carrying
                            // dict always has non-empty text and counts as success, even with no
                            // sentence text.
                            TranslationState.translatedText += "\n\n";
                            for (int i = 0; i < json.getJSONArray("dict").length(); i++) {
                                if (json.getJSONArray("dict").getJSONObject(i).getJSONArray("terms") != null) {
                                    StringBuilder termsBuilder = new StringBuilder(TranslationState.translatedText);
                                    for (int j = 0; j < json.getJSONArray("dict").getJSONObject(i).getJSONArray("terms").length(); j++) {
                                        String string = json.getJSONArray("dict").getJSONObject(i).getJSONArray("terms").getString(j);
                                        // The check is a case-insensitive substring test against
                                        // everything built so far, sentences included. With text
                                        // "Casa\n\n", the term "casa" is skipped, while "dimora"
                                        // is appended with a trailing newline.
                                        if (!termsBuilder.toString().toLowerCase(Locale.getDefault()).contains(string.toLowerCase(Locale.getDefault()))) {
                                            termsBuilder.append(string);
                                            termsBuilder.append("\n");
                                        }
                                    }
                                    // The text grows across dict entries, so a later entry also
                                    // skips terms an earlier entry added.
                                    TranslationState.translatedText = termsBuilder.toString();
                                }
                            }
                        }
                    }
                    if (TranslationState.translatedText.length() > 0) {
                        success = true;
                    }
                    // Same success rule as mode 0, but sent to googleTranslateHandler.
                    mainActivity.googleTranslateHandler.sendMessage(success ? mainActivity.googleTranslateHandler.obtainMessage(0) : mainActivity.googleTranslateHandler.obtainMessage(1));
                    return;
                } catch (Exception e) {
                    mainActivity.googleTranslateHandler.sendMessage(mainActivity.googleTranslateHandler.obtainMessage(1));
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
