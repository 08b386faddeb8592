// The SDK callback kinds of TaskDispatcher (0-8) and DispatchRunnable (0-4), called through the interfaces the SDK calls.
package app.callbacks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.inappmessaging.e_2;

import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowLog;

import abtesting.AbTestingClient;
import components.DeferredProvider;
import display.DisplayController;
import events.BroadcastEvent;
import experiments.ExperimentData;
import impressions.Impression;
import impressions.ImpressionBatch;
import impressions.ImpressionList;
import inject.ValueProvider;
import jobs.Work;
import messaging.*;
import model.InAppMessage;
import model.Trigger;
import persistence.EventStore;
import runtime.RequestKey;
import transport.Sender;

/**
 * Robolectric supplies the Android environment that the event store, the activity, the main looper
 * and the job service need.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkCallbacksTest {

    // Kinds 1 (has a context any event?) and 0 (load a context's events).
    @Test
    public void eventStoreKinds() {
        EventStore store = new EventStore(RuntimeEnvironment.getApplication());
        RequestKey withEvents = new RequestKey("cct"), empty = new RequestKey("empty");
        store.persist(withEvents, "a");
        store.persist(withEvents, "b");
        store.addContext(empty);
        // Used as an EventStore.Listener, a dispatcher built from a store and a key reports
        // whether the key's context has events. It is true after two persists, false for a context
        // added without events, and false for a key never added.
        assertEquals(true, ((EventStore.Listener) new TaskDispatcher(store, withEvents)).updateImpressions(store.database));
        assertEquals(false, ((EventStore.Listener) new TaskDispatcher(store, empty)).updateImpressions(store.database));
        assertEquals(false, ((EventStore.Listener) new TaskDispatcher(store, new RequestKey("unknown"))).updateImpressions(store.database));
        // Built around a BaseActivity instead, the same key loads the persisted events in the
        // order they were stored.
        Object loaded = ((streams.DataSource) new TaskDispatcher(new BaseActivity(store), withEvents)).fetchData();
        assertEquals(Arrays.asList("a", "b"), loaded);
    }

    // Kinds 5 (append), 6 (clear ids), 3 (hold a batch) and 8 (count a trigger).
    @Test
    public void impressionAndCounterKinds() {
        ImpressionStore store = new ImpressionStore();
        Impression a = new Impression("a"), b = new Impression("b");
        // Appending to the shared empty list returns a new list, and EMPTY_IMPRESSIONS stays
        // empty, as checked below.
        ImpressionList one = (ImpressionList) ((EventStore.Listener) new TaskDispatcher(store, a)).updateImpressions(ImpressionStore.EMPTY_IMPRESSIONS);
        // The appends nest: a is added to one, then b is added to that result, which gives [a, a,
        // b].
        ImpressionList three = (ImpressionList) ((EventStore.Listener) new TaskDispatcher(store, b)).updateImpressions(
                ((EventStore.Listener) new TaskDispatcher(store, a)).updateImpressions(one));
        assertEquals(Arrays.asList(a), one.getImpressionsList());
        assertEquals(Arrays.asList(a, a, b), three.getImpressionsList());
        assertTrue(ImpressionStore.EMPTY_IMPRESSIONS.getImpressionsList().isEmpty());
        // The storage keeps the most recent list that was produced.
        assertSame(three, store.storage.saved);

        // An empty id set removes nothing. The set holding "a" removes both a entries and leaves
        // [b], while three itself still has 3 items.
        ImpressionList kept = (ImpressionList) ((EventStore.Listener) new TaskDispatcher(store, new HashSet<>())).updateImpressions(three);
        assertEquals(Arrays.asList(a, a, b), kept.getImpressionsList());
        ImpressionList cleared = (ImpressionList) ((EventStore.Listener) new TaskDispatcher(store, new HashSet<>(List.of("a")))).updateImpressions(three);
        assertEquals(Arrays.asList(b), cleared.getImpressionsList());
        assertSame(cleared, store.storage.saved);
        assertEquals(3, three.getImpressionsList().size());

        Holder holder = new Holder();
        ImpressionBatch batch = new ImpressionBatch(three);
        // run() with a batch stores that batch as the holder's pending one.
        new TaskDispatcher(holder, batch).run();
        assertSame(batch, holder.pending);

        Registry old = new Registry();
        Counter four = new Counter(4);
        old.counts.put("t1", four);
        // The trigger's count goes from 4 to 5 in a new Registry. The old registry and its counter
        // are left unchanged, so the update copies rather than changes them.
        Registry next = (Registry) ((EventStore.Listener) new TaskDispatcher(old, new Trigger("t1"))).updateImpressions(four);
        assertEquals(5, ((Counter) next.counts.get("t1")).getCount());
        assertNotSame(old, next);
        assertSame(four, old.counts.get("t1"));
        assertEquals(4, four.getCount());
    }

    // Kinds 2 (display), 7 (click event) and the default run() (a dismissal: scheduled work and listeners).
    @Test
    public void messagingKinds() throws Exception {
        DisplayController display = new DisplayController();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        InAppMessage first = new InAppMessage("c1", false), second = new InAppMessage("c2", false);
        e_2 callbacks = new e_2() { };
        // Used as the display interface, the dispatcher shows the first message and keeps its
        // callbacks. The second message finds one still active and is only logged.
        com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay fiam = new TaskDispatcher(display, activity);
        fiam.displayMessage(first, callbacks);
        fiam.displayMessage(second, new e_2() { });
        assertEquals(List.of(first), display.shown);
        assertSame(callbacks, display.pendingEvent);
        assertSame(activity, display.activity);
        assertEquals("Active FIAM exists. Skipping trigger", ShadowLog.getLogsForTag("FIAM.Display").get(0).msg);

        Sender sender = new Sender();
        Repository repository = new Repository(sender);
        ((streams.Sink) new TaskDispatcher(repository, first)).sendClickEvent("imp9");
        assertEquals(1, sender.sent.size());
        String click = new String(sender.sent.get(0), StandardCharsets.UTF_8);
        assertTrue(click, click.contains("campaign_id=c1\nimpression_id=imp9\nevent_type=CLICK_EVENT_TYPE"));

        List<Runnable> scheduled = new ArrayList<>();
        // Work that would be scheduled is collected instead of run, so it can be inspected.
        repository.client.scheduler = scheduled::add;
        // Four calls are expected: two listeners for each of two dismissals.
        CountDownLatch told = new CountDownLatch(4);
        List<String> seen = java.util.Collections.synchronizedList(new ArrayList<>());
        Thread test = Thread.currentThread();
        for (String name : new String[]{"x", "y"}) {
            repository.dispatcher.listeners.put(name, (message, type) -> {
                // The last part records whether the listener ran off the test thread. All four
                // expected strings end in true.
                seen.add(name + message.metadata.campaignId + type + (Thread.currentThread() != test));
                told.countDown();
            });
        }
        InAppMessage testMessage = new InAppMessage("t", true);
        // Only the first message schedules work. The message built with true schedules nothing,
        // but it still reaches both listeners.
        new TaskDispatcher(new Dispatch(repository, first), e_2.b_2.CLICK).run();
        new TaskDispatcher(new Dispatch(repository, testMessage), e_2.b_2.SWIPE).run();
        assertEquals(1, scheduled.size());
        Work work = (Work) scheduled.get(0);
        assertSame(first, work.message);
        assertEquals(e_2.b_2.CLICK, work.dismissType);
        // Waits up to 10 seconds, because the listeners run on another thread.
        assertTrue(told.await(10, TimeUnit.SECONDS));
        assertEquals(new HashSet<>(List.of("xc1CLICKtrue", "yc1CLICKtrue", "xtSWIPEtrue", "ytSWIPEtrue")), new HashSet<>(seen));
    }

    @Test
    public void dispatchRunnableKinds() {
        // 0: the upload job posts its runnable, which finishes the job without a reschedule.
        JobInfoSchedulerService service = Robolectric.buildService(JobInfoSchedulerService.class).create().get();
        // The job parameters are null. Idling the main looper runs the runnable that the job
        // posted.
        service.onStartJob(null);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowJobService job = Shadow.extract(service);
        assertTrue(job.getIsJobFinished());
        assertFalse(job.getIsRescheduleNeeded());

        // 1: the delegate is set once and handed to the waiting handler.
        List<ValueProvider> handed = new ArrayList<>();
        DeferredProvider deferred = new DeferredProvider(handed::add);
        ValueProvider provider = () -> "v", other = () -> "w";
        new DispatchRunnable(deferred, provider).run();
        assertSame(provider, deferred.delegate);
        assertEquals(List.of(provider), handed);
        assertNull(deferred.pendingHandler);
        // A second delegate is refused with IllegalStateException, and the first one stays in
        // place.
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(deferred, other).run());
        assertSame(provider, deferred.delegate);

        // 2: the event goes to the entry's listener.
        List<BroadcastEvent> events = new ArrayList<>();
        BroadcastEvent event = new BroadcastEvent("p");
        // The entry's key is the listener and its value is null.
        Map.Entry<events.BroadcastListener, Object> entry = new AbstractMap.SimpleEntry<>(events::add, null);
        new DispatchRunnable(entry, event).run();
        assertEquals(List.of(event), events);

        // 3: the experiment is added without its trigger event; with no analytics nothing is added and nothing thrown.
        ExperimentData data = new ExperimentData("e1", "v1", "open", 1000L, 20L, 30L);
        AbTestingClient abt = new AbTestingClient(true), none = new AbTestingClient(false);
        // With analytics present, one experiment is stored. Its string map holds the five fields,
        // with numbers as decimal strings and no trigger event name.
        new DispatchRunnable(new AbtIntegration(abt), data).run();
        assertEquals(1, abt.experiments.size());
        assertEquals(Map.of("experimentId", "e1", "variantId", "v1", "experimentStartTime", "1000",
                "triggerTimeoutMillis", "20", "timeToLiveMillis", "30"), abt.experiments.get(0).toStringMap());
        // A client built with false stores no experiment, and run() completes without throwing.
        new DispatchRunnable(new AbtIntegration(none), data).run();
        assertTrue(none.experiments.isEmpty());

        // 4: as written, it throws null.
        assertThrows(NullPointerException.class, () -> new DispatchRunnable(new ListenerDispatcher.ListenerEntry(), new model.MessageModel()).run());
    }
}
