/*
 * Covers the ML model support code. Components are wired through a small resolver that checks each
 * factory asks for exactly its declared dependencies. The tests also cover stats start-up, which
 * writes an instance id only after the main looper runs, wrapping of callable failures, release
 * scheduling driven by background state, and a fixed-length immutable list.
 */
package app.mlmodel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import com.google.firebase.components.Component;
import com.google.mlkit.common.MlKitException;
import java.io.IOException;
import java.time.Duration;
import java.util.*;
import java.util.stream.Collectors;
import model.ModelKey;
import options.ModelOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.google.android.gms.tasks.TaskCompletionSource;

@RunWith(RobolectricTestRunner.class)
public class MlModelTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ModelOptionsHolder holder = new ModelOptionsHolder(new ModelOptions("app", "key", "42"));
    /**
     * Components registered by type. built caches the instances made and holds pre-seeded leaf
     * values that have no Component.
     */
    private final Map<Class<?>, Component> components = new HashMap<>();
    private final Map<Class<?>, Object> built = new HashMap<>();

    // Builds a type; its factory must ask for exactly the declared dependencies.
    private Object resolve(Class<?> type) {
        // The cache makes each type be built once, so anything that depends on one type shares a
        // single instance. The lambda records each requested type and resolves it recursively.
        if (built.containsKey(type)) return built.get(type);
        Component component = components.get(type);
        Set<Class<?>> asked = new HashSet<>();
        Object made = component.factory.create(want -> {
            asked.add(want);
            return resolve(want);
        });
        // Compared as sets, so order and repeated requests do not matter. The type name is the
        // failure message.
        assertEquals(type.getName(), component.dependencies.stream().map(d -> d.type).collect(Collectors.toSet()), asked);
        built.put(type, made);
        return made;
    }

    /**
     * Returns null until stats start-up has stored an id in that preferences file.
     */
    private String storedId() {
        return app.getSharedPreferences("com.google.firebase.ml.naturallanguage.translate.internal", 0).getString("ml_sdk_instance_id", null);
    }

    @Test
    public void componentsBuildFromTheirDeclaredDependencies() {
        for (Component c : List.of(ModelComponentRegistrar.COMPONENT, ModelOptionsHolder.COMPONENT, MlStatsComponents.COMPONENT,
                ModelResourceManager.COMPONENT, MlStatsStorage.COMPONENT)) components.put(c.type, c);
        // These three types are given directly and end the recursion.
        built.put(Context.class, app);
        built.put(ModelOptions.class, holder.options);
        built.put(MlStatsService.class, new MlStatsRegistrar());
        resolve(ModelComponentRegistrar.class);
        MlStatsInitializer initializer = (MlStatsInitializer) resolve(MlStatsInitializer.class);
        // Identity shows the initializer got the storage instance cached while wiring, not a
        // second copy.
        assertSame(built.get(MlStatsStorage.class), initializer.storage);
    }

    @Test
    public void statsStartLogsMissingPackageAndSettlesIds() {
        // With the app's own package removed, the version lookup fails and is logged as a warning.
        // No id is stored until the posted work runs when the main looper idles; after that,
        // InstallIdProvider returns the same stored value.
        shadowOf(app.getPackageManager()).removePackage(app.getPackageName());
        MlStatsStorage storage = new MlStatsStorage(holder, app);
        new MlStatsInitializer(holder, app, storage, new MlStatsRegistrar()).apply(1);
        ShadowLog.LogItem warning = ShadowLog.getLogsForTag("CommonUtils").get(0);
        assertTrue(warning.type == Log.WARN && warning.msg.startsWith("Exception thrown when trying to get app version"));
        assertNull(storedId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(storedId(), new InstallIdProvider(storage).call());
    }

    @Test
    public void callableFailuresAreWrappedAsCode13() {
        IOException io = new IOException("disk");
        // Both modes wrap a checked failure in an MlKitException with code 13 and keep the
        // original as cause. An MlKitException thrown by the callable is passed on as the same
        // object.
        for (int mode = 0; mode < 2; mode++) {
            TaskCompletionSource failed = new TaskCompletionSource();
            new CallableTaskRunnable(() -> { throw io; }, failed, mode).run();
            assertEquals(13, ((MlKitException) failed.exception).code);
            assertSame(io, failed.exception.getCause());
        }
        MlKitException own = new MlKitException(5, "own", null);
        TaskCompletionSource passed = new TaskCompletionSource();
        new CallableTaskRunnable(() -> { throw own; }, passed, 0).run();
        assertSame(own, passed.exception);
    }

    @Test
    public void releasesAreRescheduledByBackgroundState() {
        ModelResourceManager manager = new ModelResourceManager(app);
        ModelKey a = new ModelKey(), b = new ModelKey();
        manager.models.addAll(List.of(a, b));
        BackgroundStateListener listener = new BackgroundStateListener(manager);
        // Going to background sets a 2000 ms delay and posts one what=1 message per model, using
        // that model's release object as token. Returning to foreground reposts the same objects
        // at 300000 ms. Nothing runs at 299999 ms, and both models are released at the 300000 ms
        // mark.
        listener.onBackgroundStateChanged(true);
        assertEquals(2000L, manager.releaseDelay.get());
        Object release = manager.releases.get(a);
        assertTrue(manager.poster.handler.hasMessages(1, release) && manager.poster.handler.hasMessages(1, manager.releases.get(b)));
        listener.onBackgroundStateChanged(false);
        assertEquals(300000L, manager.releaseDelay.get());
        assertSame(release, manager.releases.get(a));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299999));
        assertEquals(2, manager.models.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(manager.models.isEmpty());
    }

    @Test
    public void regularImmutableListReadsOnlyItsLength() {
        // The length is 2 though the array holds 3. get(2) throws, and copyIntoArray copies 2
        // items, returns that count and leaves the third slot null.
        RegularImmutableList list = new RegularImmutableList(2, new Object[] {"a", "b", "c"});
        assertEquals("b", list.get(1));
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
        Object[] target = new Object[3];
        assertEquals(2, list.copyIntoArray(target));
        assertArrayEquals(new Object[] {"a", "b", null}, target);
    }
}
