/*
 * Memoized function that, when applied, gathers app and options details, starts two id lookups on
 * the poster's handler, then returns a fresh MlStatsComponents. Each lookup is wrapped in a
 * CallableTaskRunnable, so its outcome lands in its own TaskCompletionSource. One asks InstanceIds
 * for the model instance id. The other asks InstallIdProvider for the stored install id.
 */
package app.mlmodel;

import android.content.Context;
import android.content.pm.PackageManager;

import cache.MemoizedFunction;
import com.google.android.gms.common.internal.GmsLogger;
import options.ModelOptions;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;

public final class MlStatsInitializer extends MemoizedFunction {
    public final ModelOptionsHolder modelOptions;
    public final Context context;
    public final MlStatsStorage storage;
    public final MlStatsService statsService;

    public MlStatsInitializer(ModelOptionsHolder modelOptionsHolder, Context context, MlStatsStorage mlStatsStorage, MlStatsService mlStatsService) {
        super(1);
        this.modelOptions = modelOptionsHolder;
        this.context = context;
        this.storage = mlStatsStorage;
        this.statsService = mlStatsService;
    }

    @Override
    public final Object apply(Integer num) {
        Object component = MlStatsComponents.COMPONENT;
        Object optionValue;
        num.intValue();
        final MlStatsStorage storage = this.storage;
        final ModelOptionsHolder modelOptionsHolder = this.modelOptions;
        Context context = this.context;
        final MlStatsComponents mlStatsComponents = new MlStatsComponents();
        new HashMap();
        new HashMap();
        ModelOptions modelOptions = modelOptionsHolder.options;
        // Options may be absent, so each read is guarded. Each read also calls initialize() before
        // touching info, so appId, apiKey and projectNumber are read only after the options are
        // set up.
        if (modelOptions != null) {
            modelOptions.initialize();
            optionValue = modelOptions.info.appId;
        }
        ModelOptions modelOptions2 = modelOptionsHolder.options;
        if (modelOptions2 != null) {
            modelOptions2.initialize();
            optionValue = modelOptions2.info.apiKey;
        }
        if (modelOptions2 != null) {
            modelOptions2.initialize();
            optionValue = modelOptions2.info.projectNumber;
        }
        context.getPackageName();
        GmsLogger logger = LoggerHolder.LOGGER;
        try {
            // The version code comes from the PackageManager entry for this app's own package. If
            // the lookup throws NameNotFoundException, a warning is logged and apply carries on.
            String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            LoggerHolder.LOGGER.w("CommonUtils", "Exception thrown when trying to get app version " + e);
        }
        MainThreadPoster poster = MainThreadPoster.getInstance();
        ModelInstanceIdCallable instanceIdCallable = ModelInstanceIdCallable.INSTANCE;
        TaskCompletionSource instanceIdTask = new TaskCompletionSource();
        // Posting, rather than calling, runs both lookups on the poster's handler. apply therefore
        // returns before either task completes.
        poster.handler.post(new CallableTaskRunnable(instanceIdCallable, instanceIdTask, 0));
        MainThreadPoster poster2 = MainThreadPoster.getInstance();
        InstallIdProvider installIdProvider = new InstallIdProvider(storage);
        TaskCompletionSource installIdTask = new TaskCompletionSource();
        poster2.handler.post(new CallableTaskRunnable(installIdProvider, installIdTask, 0));
        return mlStatsComponents;
    }
}
