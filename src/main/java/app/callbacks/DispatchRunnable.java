/*
 * Packs six unrelated deferred jobs into one Runnable. Each constructor records a kind code from 0
 * to 5 plus the two objects that job needs, and run() switches on that code, casting target and
 * argument back to the types the matching constructor accepted. Kinds 0 to 4 hand work to a job
 * service, a one-shot provider, a broadcast listener, an A/B testing client and a listener entry.
 * Kind 5 makes a blocking HTTP translation request, leaves the text in
 * TranslationState.translatedText and reports the outcome to the activity's result handler as
 * message 0 for success or 1 for failure.
 */
package app.callbacks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import app.translate.TranslationState;

import components.DeferredProvider;
import components.EmptyProvider;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONObject;

import calvora.italiantofrenchtranslator.MainActivity;

/**
 * Runs one of several deferred tasks, selected by {@link #kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch taken in run(); it is set only by the constructors, one code per
     * constructor.
     */
    public final int kind;
    /**
     * The real types of target and argument depend on kind, so run() recovers them by casting.
     */
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                JobService service = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                // Passing false tells the scheduler that the job does not need to be rescheduled.
                service.jobFinished(jobParameters, false);
                return;
            case 1:
                DeferredProvider deferredProvider = (DeferredProvider) this.target;
                inject.ValueProvider loggerProvider = (inject.ValueProvider) this.argument;
                // A provider may be filled only once; any delegate other than the empty
                // placeholder means a value was already provided.
                if (deferredProvider.delegate != EmptyProvider.INSTANCE) {
                    throw new IllegalStateException(
                            "provide() can be called only once.");
                }
                inject.DeferredValue.ReadyHandler handler;
                // The handler swap and the delegate write happen together under the provider's
                // lock, so a concurrent reader sees either the pending handler or the new
                // delegate; the handler is then called outside the lock.
                synchronized (deferredProvider) {
                    handler = deferredProvider.pendingHandler;
                    deferredProvider.pendingHandler = null;
                    deferredProvider.delegate = loggerProvider;
                }
                handler.onProvided(loggerProvider);
                return;
            case 2:
                ((events.BroadcastListener) ((Map.Entry) this.target).getKey()).onEvent((events.BroadcastEvent) this.argument);
                return;
            case 3:
                messaging.AbtIntegration integration = (messaging.AbtIntegration) this.target;
                experiments.ExperimentData payload = (experiments.ExperimentData) this.argument;
                try {
                    logging.DebugLog.debug("Updating active experiment: " + payload.toString());
                    abtesting.AbTestingClient abTesting = integration.abTesting;
                    // Copies the payload fields into an ExperimentInfo, turning the start time in
                    // milliseconds into a Date.
                    abtesting.ExperimentInfo info = new abtesting.ExperimentInfo(payload.getExperimentId(), payload.getVariantId(), payload.getTriggerEvent(), new Date(payload.getStartTimeMillis()), payload.getTriggerTimeoutMillis(), payload.getTimeToLiveMillis());
                    abTesting.ensureAnalyticsAvailable();
                    String[] requiredKeys = abtesting.ExperimentInfo.REQUIRED_KEYS;
                    // The full map, trigger event included, is validated first; the trigger event
                    // is then stripped and the info rebuilt from the remaining entries before it
                    // is registered.
                    abtesting.ExperimentInfo.validate(info.toStringMap());
                    ArrayList<abtesting.ExperimentInfo> experimentList = new ArrayList<>();
                    Map<String, String> map = info.toStringMap();
                    map.remove("triggerEvent");
                    experimentList.add(abtesting.ExperimentInfo.fromMap(map));
                    abTesting.addExperiments(experimentList);
                } catch (abtesting.AbTestingException ex) {
                    Log.e("FIAM.Headless",
                            "Unable to set experiment as active with ABT, missing analytics?\n" + ex.getMessage());
                }
                return;
            case 4:
                messaging.ListenerDispatcher.ListenerEntry listenerEntry = (messaging.ListenerDispatcher.ListenerEntry) this.target;
                model.MessageModel messageModel = (model.MessageModel) this.argument;
                throw null;
            default:
                MainActivity activity = (MainActivity) this.target;
                String text = (String) this.argument;
                // Cleared first so that a failed request never leaves an earlier translation in
                // place for the handler to show.
                TranslationState.translatedText = "";
                try {
                    DefaultHttpClient httpClient = new DefaultHttpClient();
                    HttpParams httpParams = httpClient.getParams();
                    // Connecting and reading each time out after 10 seconds; a timeout throws into
                    // the catch below and is reported as failure.
                    HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
                    HttpConnectionParams.setSoTimeout(httpParams, 10000);
                    HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
                    HttpProtocolParams.setUserAgent(httpParams, "AndroidTranslate/2.5.3 2.5.3 (gzip)");
                    // Source and target language codes come from the saved settings keys lan1 and
                    // lan2, defaulting to "1"; the trimmed input is URL-encoded as UTF-8.
                    String url = "https://clients5.google.com/translate_a/t?client=dict-chrome-ex&sl=" + activity.appSettings.getString("lan1", "1") + "&tl=" + activity.appSettings.getString("lan2", "1") + "&ie=UTF-8&oe=UTF-8&q=" + URLEncoder.encode(text.trim(), "UTF-8");
                    HttpPost request = new HttpPost(url);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(httpClient.execute(request).getEntity().getContent(), StandardCharsets.UTF_8), 8);
                    // Only the first line of the response body is read, so the whole JSON reply is
                    // expected to be on that line.
                    String readLine = reader.readLine();
                    httpClient.getConnectionManager().shutdown();
                    // Message 1 tells the activity the request failed and message 0 that text is
                    // ready.
                    if (readLine == null || readLine.length() <= 0) {
                        activity.resultHandler.sendMessage(activity.resultHandler.obtainMessage(1));
                    } else {
                        JSONObject jsonObject = new JSONObject(readLine);
                        TranslationState.translatedText = "";
                        if (jsonObject.getJSONArray("sentences") != null) {
                            StringBuilder sb_data = new StringBuilder(TranslationState.translatedText);
                            // Concatenates the trans field of every sentence object in order,
                            // skipping any object that lacks one.
                            for (int k = 0; k < jsonObject.getJSONArray("sentences").length(); k++) {
                                if (jsonObject.getJSONArray("sentences").getJSONObject(k).has("trans")) {
                                    sb_data.append(jsonObject.getJSONArray("sentences").getJSONObject(k).getString("trans"));
                                }
                            }
                            TranslationState.translatedText = sb_data.toString();
                        }
                        // Dictionary terms follow a blank line, one per line, and a term already
                        // present anywhere in the text is skipped, compared case-insensitively in
                        // the default locale. For example, sentence text maison with terms Maison
                        // and domicile gives maison, a blank line, then domicile.
                        if (jsonObject.has("dict")) {
                            TranslationState.translatedText += "\n\n";
                            for (int index = 0; index < jsonObject.getJSONArray("dict").length(); index++) {
                                if (jsonObject.getJSONArray("dict").getJSONObject(index).getJSONArray("terms") != null) {
                                    StringBuilder sb_terms = new StringBuilder(TranslationState.translatedText);
                                    for (int index2 = 0; index2 < jsonObject.getJSONArray("dict").getJSONObject(index).getJSONArray("terms").length(); index2++) {
                                        String string = jsonObject.getJSONArray("dict").getJSONObject(index).getJSONArray("terms").getString(index2);
                                        if (!sb_terms.toString().toLowerCase(Locale.getDefault()).contains(string.toLowerCase(Locale.getDefault()))) {
                                            sb_terms.append(string).append("\n");
                                        }
                                    }
                                    TranslationState.translatedText = sb_terms.toString();
                                }
                            }
                        }
                        // Non-empty accumulated text counts as success.
                        if (TranslationState.translatedText.length() > 0) {
                            activity.resultHandler.sendMessage(activity.resultHandler.obtainMessage(0));
                        } else {
                            activity.resultHandler.sendMessage(activity.resultHandler.obtainMessage(1));
                        }
                    }
                } catch (Exception ex) {
                    activity.resultHandler.sendMessage(activity.resultHandler.obtainMessage(1));
                    ex.printStackTrace();
                }
                break;
        }
    }

    /**
     * Each constructor fixes kind to match its parameter types, so the casts in run() line up with
     * the objects stored.
     */
    public DispatchRunnable(DeferredProvider target, inject.ValueProvider argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable(JobInfoSchedulerService target, JobParameters argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable(Map.Entry target, events.BroadcastEvent argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable(messaging.AbtIntegration target, experiments.ExperimentData argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable(messaging.ListenerDispatcher.ListenerEntry target, model.MessageModel argument) {
        this.kind = 4;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnable(MainActivity target, String argument) {
        this.kind = 5;
        this.target = target;
        this.argument = argument;
    }
}
