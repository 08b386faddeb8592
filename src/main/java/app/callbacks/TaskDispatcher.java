/*
 * Bundles many small callbacks into one class: each constructor records an integer kind, a target
 * object and an argument, and each callback method casts those two back to the types it expects.
 * The work covers placing a native ad in an activity's placeholder frame, encoding and sending a
 * click event, loading data for a request key, reading and rewriting stored impressions and
 * trigger counters, and handing an in-app message to a display controller. It also reacts to a
 * review request, records the outcome of a remote config fetch, and fans an event out to
 * listeners. Methods that serve several kinds switch on kind. The others rely on the caller having
 * used the matching constructor. All three fields are final, so an instance can be handed to a
 * callback API and run later with exactly what it captured.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import proto.MessageBuilder;
import proto.StringMap;

import persistence.EventStore;
import persistence.Priority;

import internal.NativeAdImpl;
import internal.ReviewFallback;

import messaging.Counter;
import messaging.Dispatch;
import messaging.Dispatcher;
import messaging.Holder;
import messaging.ImpressionStore;
import messaging.ListenerTask;
import messaging.Registry;
import messaging.Repository;
import messaging.WriteCallback;

import impressions.Impression;
import impressions.ImpressionBatch;
import impressions.ImpressionList;

import transport.Sender;
import events.EventMessage;
import jobs.Work;
import display.DisplayController;
import model.InAppMessage;
import model.Trigger;
import runtime.RequestKey;
import logging.FiamLogger;
import logging.Logger;
import review.ResultHolder;
import playcore.ResultReceiver;
import config.ThrottledException;
import gmstasks.ConfigTask;
import nativead.NativeAd;
import playtasks.Task;
import playtasks.TaskCompletionSource;

import calvora.italiantofrenchtranslator.Favoritectivity;
import calvora.italiantofrenchtranslator.HistoryActivity;
import calvora.italiantofrenchtranslator.MainActivity;

/**
 * Implements nine callback interfaces so one class can be passed to any of them; the method a
 * caller invokes picks the branch set, and kind picks within methods serving several kinds. Kinds
 * map to constructors as 0 BaseActivity, 1 EventStore, 2 DisplayController, 3 Holder, 4 Dispatch,
 * 5 and 6 ImpressionStore, 7 Repository, 8 Registry, 9 the config fetch handler, 10 to 12 an
 * activity with a View, 13 MainActivity with a ResultHolder.
 */
public final class TaskDispatcher implements loading.AdLoader.Callback, EventStore.Listener, FirebaseInAppMessagingDisplay, streams.DataSource, streams.Sink, gmstasks.OnCompleteListener, gmstasks.Callback, NativeAd.OnLoadListener, playtasks.OnCompleteListener {

    /**
     * Runs once a native ad has loaded and shows it in the fl_adplaceholder frame found under the
     * captured root view. Kinds 10 and 11 let the Favoritectivity or HistoryActivity target fill
     * the inflated ad view through its own populateNativeAd; any other kind, set to 12 by its
     * constructor, casts the target to MainActivity and binds every asset here.
     */
    @Override
    public final void populateNativeAd(NativeAd nativeAd) {
        Object instance = this.target;
        switch (this.kind) {
            case 10:
                Favoritectivity favoritectivity = (Favoritectivity)instance;
                View rootView = (View)this.argument;
                // requireNonNull throws NullPointerException at once if the target is null, before
                // any view lookup or inflation happens.
                Objects.requireNonNull(favoritectivity);
                FrameLayout frameLayout = (FrameLayout) rootView.findViewById(calvora.italiantofrenchtranslator.R.id.fl_adplaceholder);
                // The ad layout is inflated with no parent, so it is not attached to anything
                // until addView adds it to the frame.
                NativeAdView adView1 = (NativeAdView) favoritectivity.getLayoutInflater().inflate(calvora.italiantofrenchtranslator.R.layout.ad_unified, null);
                favoritectivity.populateNativeAd(nativeAd, adView1);
                // Clearing the frame first leaves exactly one ad view in the placeholder when a
                // later load replaces an earlier one.
                frameLayout.removeAllViews();
                frameLayout.addView(adView1);

                break;

            case 11:
                HistoryActivity historyActivity = (HistoryActivity)instance;
                View rootView1 = (View)this.argument;
                Objects.requireNonNull(historyActivity);
                FrameLayout frameLayout1 = (FrameLayout) rootView1.findViewById(calvora.italiantofrenchtranslator.R.id.fl_adplaceholder);
                NativeAdView adView12 = (NativeAdView) historyActivity.getLayoutInflater().inflate(calvora.italiantofrenchtranslator.R.layout.ad_unified, null);
                historyActivity.populateNativeAd(nativeAd, adView12);
                frameLayout1.removeAllViews();
                frameLayout1.addView(adView12);
                break;

            default: //12
                MainActivity mainActivity = (MainActivity)instance;
                View rootView2 = (View)this.argument;
                Objects.requireNonNull(mainActivity);
                FrameLayout frameLayout2 = (FrameLayout) rootView2.findViewById(calvora.italiantofrenchtranslator.R.id.fl_adplaceholder);
                NativeAdView adView14 = (NativeAdView) mainActivity.getLayoutInflater().inflate(calvora.italiantofrenchtranslator.R.layout.ad_unified, null);
                // Each asset view is looked up by id inside the inflated ad view and registered
                // with the NativeAdView, so the getters used below hand back these same views for
                // filling and hiding.
                adView14.setMediaView((MediaView) adView14.findViewById(calvora.italiantofrenchtranslator.R.id.ad_media));
                adView14.setHeadlineView(adView14.findViewById(calvora.italiantofrenchtranslator.R.id.ad_headline));
                adView14.setBodyView(adView14.findViewById(calvora.italiantofrenchtranslator.R.id.ad_body));
                adView14.setCallToActionView(adView14.findViewById(calvora.italiantofrenchtranslator.R.id.ad_call_to_action));
                adView14.setIconView(adView14.findViewById(calvora.italiantofrenchtranslator.R.id.ad_app_icon));
                adView14.setPriceView(adView14.findViewById(calvora.italiantofrenchtranslator.R.id.ad_price));
                adView14.setStarRatingView(adView14.findViewById(calvora.italiantofrenchtranslator.R.id.ad_stars));
                adView14.setStoreView(adView14.findViewById(calvora.italiantofrenchtranslator.R.id.ad_store));
                adView14.setAdvertiserView(adView14.findViewById(calvora.italiantofrenchtranslator.R.id.ad_advertiser));
                // The headline is written without a presence check, unlike the optional assets
                // that follow it.
                View headlineView = adView14.getHeadlineView();
                Objects.requireNonNull(headlineView);
                ((TextView) headlineView).setText(nativeAd.getHeadline());
                // An absent optional text asset is made INVISIBLE, which hides the view but keeps
                // its layout space, so neighbouring views keep their place between ads with and
                // without that asset.
                if (nativeAd.getBody() == null) {
                    View bodyView = adView14.getBodyView();
                    Objects.requireNonNull(bodyView);
                    bodyView.setVisibility(View.INVISIBLE);
                } else {
                    View bodyView1 = adView14.getBodyView();
                    Objects.requireNonNull(bodyView1);
                    bodyView1.setVisibility(View.VISIBLE);
                    TextView bodyView2 = (TextView) adView14.getBodyView();
                    String bodyText = nativeAd.getBody();
                    bodyView2.setText(bodyText);
                }

                // Hide the call to action button when the ad has none.
                if (nativeAd.getCallToAction() == null) {
                    View callToActionView1 = adView14.getCallToActionView();
                    Objects.requireNonNull(callToActionView1);
                    callToActionView1.setVisibility(View.INVISIBLE);
                } else {
                    View callToActionView = adView14.getCallToActionView();
                    Objects.requireNonNull(callToActionView);
                    callToActionView.setVisibility(View.VISIBLE);
                    Button callToActionView2 = (Button) adView14.getCallToActionView();
                    String callToActionView3 = nativeAd.getCallToAction();
                    callToActionView2.setText(callToActionView3);
                }
                // The icon is read from the icon field of NativeAdImpl, so this branch needs the
                // loaded ad to be that implementation; any other NativeAd throws
                // ClassCastException here.
                NativeAdImpl javaNativeAd = ((NativeAdImpl) nativeAd);
                // Unlike the other assets, a missing icon uses GONE, which also gives up the
                // icon's layout space.
                if (javaNativeAd.icon == null) {
                    View iconView1 = adView14.getIconView();
                    Objects.requireNonNull(iconView1);
                    iconView1.setVisibility(View.GONE);
                } else {
                    View iconView = adView14.getIconView();
                    Objects.requireNonNull(iconView);
                    ((ImageView) iconView).setImageDrawable(javaNativeAd.icon.drawable);
                    adView14.getIconView().setVisibility(View.VISIBLE);
                }
                // Hide the price view when the ad has no price.
                if (nativeAd.getPrice() == null) {
                    View priceView = adView14.getPriceView();
                    Objects.requireNonNull(priceView);
                    priceView.setVisibility(View.INVISIBLE);
                } else {
                    View priceView1 = adView14.getPriceView();
                    Objects.requireNonNull(priceView1);
                    priceView1.setVisibility(View.VISIBLE);
                    TextView priceView2 = (TextView) adView14.getPriceView();
                    String priceView3 = nativeAd.getPrice();
                    priceView2.setText(priceView3);
                }

                // Hide the store view when the ad names no store.
                if (nativeAd.getStore() == null) {
                    View storeView1 = adView14.getStoreView();
                    Objects.requireNonNull(storeView1);
                    storeView1.setVisibility(View.INVISIBLE);
                } else {
                    View storeView = adView14.getStoreView();
                    Objects.requireNonNull(storeView);
                    storeView.setVisibility(View.VISIBLE);
                    TextView storeView2 = (TextView) adView14.getStoreView();
                    String storeView3 = nativeAd.getStore();
                    storeView2.setText(storeView3);
                }
                // Hide the star rating view when the ad has no rating.
                if (nativeAd.getStarRating() == null) {
                    View starRatingView1 = adView14.getStarRatingView();
                    Objects.requireNonNull(starRatingView1);
                    starRatingView1.setVisibility(View.INVISIBLE);
                } else {
                    // The rating is converted with floatValue because RatingBar.setRating takes a
                    // float.
                    View starRatingView = adView14.getStarRatingView();
                    Objects.requireNonNull(starRatingView);
                    ((RatingBar) starRatingView).setRating(nativeAd.getStarRating().floatValue());
                    adView14.getStarRatingView().setVisibility(View.VISIBLE);
                }
                // Hide the advertiser view when the ad names no advertiser.
                if (nativeAd.getAdvertiser() == null) {
                    View advertiserView1 = adView14.getAdvertiserView();
                    Objects.requireNonNull(advertiserView1);
                    advertiserView1.setVisibility(View.INVISIBLE);
                } else {
                    View advertiserView = adView14.getAdvertiserView();
                    Objects.requireNonNull(advertiserView);
                    ((TextView) advertiserView).setText(nativeAd.getAdvertiser());
                    adView14.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                //Assign native ad object to the native view
                adView14.setNativeAd(nativeAd);

                //Render native ad
                frameLayout2.removeAllViews();
                frameLayout2.addView(adView14);
        }

    }

    /**
     * Handles a click on an in-app message for kind 7. It builds an event for the captured message
     * and the given impression id through the repository, marks it as a click, serializes it and
     * hands the bytes to the repository's publisher. The impression id must be a String or the
     * cast fails.
     */
    @Override
    public final void sendClickEvent(Object impressionId) {
        Repository repository = (Repository)target;
        InAppMessage inAppMessage = (InAppMessage)argument;
        String str = (String) impressionId;
        Repository.Publisher publisher = repository.publisher;
        com.google.firebase.inappmessaging.c_2 eventType = com.google.firebase.inappmessaging.c_2.CLICK_EVENT_TYPE;
        MessageBuilder.Builder createEvent = repository.createEvent(inAppMessage, str);
        // ensureMutable is called before writing into builder.instance, the same order every
        // builder path in this class keeps.
        createEvent.ensureMutable();
        EventMessage.setEventType((EventMessage) createEvent.instance, eventType);
        // build yields the finished EventMessage, and toByteArray gives the encoded form that the
        // Sender transmits.
        byte[] message = ((EventMessage) createEvent.build()).toByteArray();
        ((Sender) publisher).send(message);
    }

    /**
     * Returns whatever the activity's helper loads for the captured request key. It reads no kind,
     * so it only fits instances built with the BaseActivity constructor.
     */
    @Override
    public final Object fetchData() {
        BaseActivity baseActivity1 = (BaseActivity)target;
        RequestKey requestKey = (RequestKey)argument;
        return baseActivity1.helper.load(requestKey);
    }

    /**
     * Takes the current stored value and returns the updated result for the captured target. The
     * parameter's type depends on kind: a SQLiteDatabase for 1, an ImpressionList for 5 and 6, and
     * a Counter for the default branch (kind 8).
     */
    @Override
    public final Object updateImpressions(Object existingLogEvents) {
        int index = this.kind;
        Object instance = this.target;
        switch (index) {
            case 1:
                EventStore eventStore = (EventStore) instance;
                RequestKey arg = (RequestKey)this.argument;
                SQLiteDatabase arg2 = (SQLiteDatabase)existingLogEvents;
                // A request key with no stored context id cannot have events, so the answer is
                // false without running the query.
                Long findContextId = eventStore.findContextId(arg2, arg);
                if (findContextId == null) {
                    return Boolean.FALSE;
                }
                // The query only asks whether one matching row exists; LIMIT 1 stops after the
                // first, and moveToNext is true exactly when a row came back.
                Cursor rawQuery = eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{findContextId.toString()});
                // The cursor is closed on the normal path and again in the catch before
                // rethrowing, so it is released whether or not moveToNext throws.
                try {
                    Boolean moveToNext = rawQuery.moveToNext();
                    rawQuery.close();
                    return moveToNext;
                } catch (Throwable th) {
                    rawQuery.close();
                    throw th;
                }
            case 5:
                ImpressionStore impressionStore = (ImpressionStore)instance;
                Impression impression = (Impression)this.argument;
                Objects.requireNonNull(impressionStore);
                // Copies the existing list into a builder, appends the new impression after those
                // already stored, and builds the list that is written.
                MessageBuilder.Builder toBuilder = ImpressionList.toBuilder((ImpressionList)existingLogEvents);
                toBuilder.ensureMutable();
                ImpressionList.add((ImpressionList) toBuilder.instance, impression);
                ImpressionList impressionList = (ImpressionList) toBuilder.build();
                // The write result is chained to a WriteCallback carrying the store and the new
                // list, tagged 0 here and 1 in the clearing path below.
                return impressionStore.storage.write(impressionList).then(new WriteCallback(impressionStore, impressionList, 0));
            case 6:
                ImpressionStore impressionStore2 = (ImpressionStore)instance;
                // Each stored impression whose id is in this set is dropped, and the rest keep
                // their order. For example, stored ids a, b, c with the set {b} leave a, c, and an
                // empty set rewrites the same impressions.
                HashSet impressionIds = (HashSet)this.argument;
                ImpressionList oldImpressions = (ImpressionList)existingLogEvents;
                Objects.requireNonNull(impressionStore2);
                Logger.debug("Existing impressions: " + oldImpressions.toString());
                MessageBuilder.Builder newImpressionsBuilder = ImpressionList.newBuilder();
                for (Impression impression2 : oldImpressions.getImpressionsList()) {
                    if (!impressionIds.contains(impression2.getImpressionId())) {
                        newImpressionsBuilder.ensureMutable();
                        ImpressionList.add((ImpressionList) newImpressionsBuilder.instance, impression2);
                    }
                }
                // If every id matched, the built list is empty, and that empty list is still
                // written.
                ImpressionList clearedImpressions = (ImpressionList) newImpressionsBuilder.build();
                Logger.debug("New cleared impression list: " + clearedImpressions.toString());
                return impressionStore2.storage.write(clearedImpressions).then(new WriteCallback(impressionStore2, clearedImpressions, 1));
            default:
                // The default branch serves kind 8: it increments the counter for the captured
                // trigger and stores it in a copy of the registry.
                Registry registry = (Registry)instance;
                Trigger trigger = (Trigger)this.argument;
                Counter counter = (Counter)existingLogEvents;
                MessageBuilder.Builder builder = Counter.toBuilder(counter);
                builder.ensureMutable();
                // Counter.clear runs on the builder's instance before the new count is set, and
                // the count is read from the original counter. For example, a stored count of 4 is
                // written back as 5, and a counter at 0 becomes 1.
                Counter.clear((Counter) builder.instance);
                long count = counter.getCount() + 1;
                builder.ensureMutable();
                Counter.setCount((Counter) builder.instance, count);
                Counter build = (Counter) builder.build();
                MessageBuilder.Builder newBuilder = Registry.newBuilder(registry);
                String id = trigger.getId();
                // A trigger without an id throws NullPointerException here, before the registry
                // copy is touched.
                Objects.requireNonNull(id);
                newBuilder.ensureMutable();
                StringMap mutableCounts = (StringMap) Registry.mutableCounts((Registry) newBuilder.instance);
                mutableCounts.put(id, build);
                // The updated registry is only returned; nothing in this branch writes it
                // anywhere.
                return (Registry) newBuilder.build();
        }
    }

    /**
     * Shows an in-app message on the captured activity unless the display controller already holds
     * a pending campaign. In that case the new message is logged and dropped, so this path never
     * replaces a pending message.
     */
    @Override
    public final void displayMessage(InAppMessage inAppMessage, com.google.firebase.inappmessaging.e_2 callbacks) {
        DisplayController displayController = (DisplayController)target;
        Activity activity = (Activity)argument;
        if (displayController.pendingCampaign == null) {
            Objects.requireNonNull(displayController.lock);
            // Message and callbacks are stored on the controller before show is called with the
            // activity.
            displayController.pendingCampaign = inAppMessage;
            displayController.pendingEvent = callbacks;
            displayController.show(activity);
        } else {
            FiamLogger.warn("Active FIAM exists. Skipping trigger");
        }
    }


    /**
     * Handles the result of a review request for kind 13. When the task failed, it calls
     * ReviewFallback.launch with the activity's saved state instead of any review flow.
     */
    @Override
    public final void onReviewComplete(Task task) {
        MainActivity mainActivity = (MainActivity)target;
        ResultHolder resultHolder = (ResultHolder)argument;
        Objects.requireNonNull(mainActivity);
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Objects.requireNonNull(resultHolder);
            Task task1;
            // When reviewInfo.b() is true, no activity is started and task1 is a task already
            // completed with a null result.
            if (reviewInfo.b()) {
                task1 = new Task<>();
                task1.setResult(null);
            } else {
                // Otherwise reviewInfo.a() goes to PlayCoreDialogWrapperActivity as
                // confirmation_intent. Its result comes back through a ResultReceiver on the
                // holder's handler into the completion source, whose task becomes task1.
                Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                // window_flags passes the decor view's current system UI visibility flags to the
                // started activity.
                intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                intent.putExtra("result_receiver", new ResultReceiver((Handler) resultHolder.handler, taskCompletionSource));
                mainActivity.startActivity(intent);
                task1 = taskCompletionSource.task;
            }
            // Both branches attach the same listener, so the follow-up is the same whether the
            // dialog activity was started or skipped.
            task1.addListener(Priority.DEFAULT);
        } else {
            ReviewFallback.launch(mainActivity, mainActivity.savedState);
        }

    }

    /**
     * Records the outcome of a remote config fetch in the handler's metadata. It returns the task
     * unchanged on every path, so later continuations still see its result or failure.
     */
    @Override
    public final Object onFetchComplete(ConfigTask task) {
        com.google.firebase.remoteconfig.internal.c_2 configFetchHandler = (com.google.firebase.remoteconfig.internal.c_2)target;
        Date date = (Date)argument;
        Objects.requireNonNull(configFetchHandler);
        // Stored fetch status: -1 after success, 2 when throttled, 1 on other failures.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.d_2 metadata = configFetchHandler.g;
            // Each write holds the metadata.b lock, so edits from concurrent fetch results do not
            // interleave. The success path stores the captured date's millisecond time together
            // with the status.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task that carries no exception leaves the stored status and time untouched.
            if (exception == null) {
                return task;
            }
            // Only a ThrottledException takes the throttled branch; any other exception type takes
            // the plain failure branch. Neither failure branch changes last_fetch_time_in_millis.
            boolean throttled = exception instanceof ThrottledException;
            com.google.firebase.remoteconfig.internal.d_2 metadata = configFetchHandler.g;
            if (throttled) {
                synchronized (metadata.b) {
                    metadata.a.edit().putInt("last_fetch_status", 2).apply();
                }
            } else {
                synchronized (metadata.b) {
                    metadata.a.edit().putInt("last_fetch_status", 1).apply();
                }
            }
        } return task;
    }

    /**
     * Kind 3 stores the captured batch into the holder's pending field. Every other kind takes the
     * dispatch branch set up by the kind 4 constructor.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                Holder holder = (Holder)target;
                ImpressionBatch impressionBatch = (ImpressionBatch)argument;
                holder.pending = impressionBatch;
                break;
            default:
                Dispatch dispatch = (Dispatch)target;
                com.google.firebase.inappmessaging.e_2.b_2 event = (com.google.firebase.inappmessaging.e_2.b_2)argument;
                Repository repository = dispatch.repository;
                InAppMessage message = dispatch.campaign;
                Objects.requireNonNull(repository);
                // Test messages skip the scheduled Work, yet the listeners below are still
                // notified of them.
                if (!message.metadata.isTestMessage) {
                    repository.client.getScheduler().schedule(new Work(repository, message, event));
                }
                // Each listener gets its own ListenerTask on the shared Dispatcher.EXECUTOR.
                // Listeners therefore run on pool threads, in no fixed order relative to each
                // other or to this method's return.
                for (Dispatcher.Listener listener : repository.dispatcher.listeners.values()) {
                    ThreadPoolExecutor threadPoolExecutor = Dispatcher.EXECUTOR;
                    Objects.requireNonNull(listener);
                    threadPoolExecutor.execute(new ListenerTask(listener, message, event));
                }
        }
    }

    /**
     * Kind 7, used by sendClickEvent for clicks on this message.
     */
    public TaskDispatcher(Repository repository, InAppMessage message) {
        this.kind = 7;
        this.target = repository;
        this.argument = message;
    }

    /**
     * Kind 8, the default branch of updateImpressions that increments this trigger's counter.
     */
    public TaskDispatcher(Registry registry, Trigger arg) {
        this.kind = 8;
        this.target = registry;
        this.argument = arg;
    }

    /**
     * Kind 5, which appends this impression to the stored list.
     */
    public TaskDispatcher(ImpressionStore impressionStore, Impression arg) {
        this.kind = 5;
        this.target = impressionStore;
        this.argument = arg;
    }

    /**
     * Kind 6, which removes stored impressions whose ids are in the set.
     */
    public TaskDispatcher(ImpressionStore impressionStore, HashSet arg) {
        this.kind = 6;
        this.target = impressionStore;
        this.argument = arg;
    }

    public TaskDispatcher(EventStore eventStore, RequestKey arg) {
        this.kind = 1;
        this.target = eventStore;
        this.argument = arg;
    }

    public TaskDispatcher(BaseActivity baseActivity, RequestKey arg) {
        this.kind = 0;
        this.target = baseActivity;
        this.argument = arg;
    }

    public TaskDispatcher(Dispatch dispatch, com.google.firebase.inappmessaging.e_2.b_2 arg) {
        this.kind = 4;
        this.target = dispatch;
        this.argument = arg;
    }

    public TaskDispatcher(Holder holder, ImpressionBatch arg) {
        this.kind = 3;
        this.target = holder;
        this.argument = arg;
    }

    public TaskDispatcher(DisplayController displayController, Activity arg) {
        this.kind = 2;
        this.target = displayController;
        this.argument = arg;
    }

    public TaskDispatcher(MainActivity activity, ResultHolder resultHolder) {
        this.kind = 13;
        this.target = activity;
        this.argument = resultHolder;
    }

    public TaskDispatcher(com.google.firebase.remoteconfig.internal.c_2 configFetchHandler, Date arg) {
        this.kind = 9;
        this.target = configFetchHandler;
        this.argument = arg;
    }

    public TaskDispatcher(Favoritectivity activity, View view) {
        this.kind = 10;
        this.target = activity;
        this.argument = view;
    }

    public TaskDispatcher(HistoryActivity activity, View view) {
        this.kind = 11;
        this.target = activity;
        this.argument = view;
    }

    public TaskDispatcher(MainActivity activity, View view) {
        this.kind = 12;
        this.target = activity;
        this.argument = view;
    }


    // Selects which callback body runs; set by the constructor that was used.
    public final int kind;
    /**
     * The object each callback acts on. Its runtime type matches the constructor that set kind,
     * and each branch casts it to that type, so a mismatched pair throws ClassCastException.
     */
    public final Object target;
    /**
     * The value captured with target, such as a request key, impression, view, trigger or fetch
     * time. It is cast by the same rule as target.
     */
    public final Object argument;
}
