/*
 * Sends the user's analytics and ad-storage consent to the backend as a WorkManager background job
 * and reports the outcome as output Data. The job reads the analytics id and consent flags from
 * its input Data, combines them with two storage settings from the settings store, and builds a
 * request tagged analytics-consent through the consent repository, which then executes it. The
 * repository and the settings store are both reached through lazy holders that resolve against the
 * Koin container returned by getKoin. Known connection failures ask WorkManager to retry, while
 * bad input or an unrecognised failure ends the job with a reason and the attempt count.
 */
package dralalio.launcher.analytics.consent;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;

import app.core.ConsentInput;
import app.core.ConsentInputCompanion;
import app.core.ConsentRepository;
import app.core.ErrorReporter;
import app.core.KoinLookup;
import app.core.LazyFactory;
import app.core.LazyValue;
import app.core.LogUtil;
import app.core.Request;
import app.core.RequestBuilder;
import app.core.RequestHelper;
import app.core.RequestSpec;
import app.core.SettingsStore;
import app.core.StringHelper;
import app.core.WorkerCompanion;

import dralalio.launcher.backend.analytics.consent.model.AnalyticsConsent;
import dralalio.launcher.util.exception.ClientIsOutdatedException;
import dralalio.launcher.util.exception.HttpException;
import dralalio.launcher.util.exception.ParseServerResponseException;
import dralalio.launcher.util.exception.ServerConnectionException;
import dralalio.launcher.util.exception.ServerUnreachableException;

import android.util.Pair;

import kotlin.coroutines.Continuation;
import kotlinx.serialization.KSerializer;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

/**
 * Implements KoinComponent so that the KoinLookup holders below can resolve their dependencies
 * from the container that getKoin returns.
 */
public final class GdprConsentSyncWorker extends CoroutineWorker implements KoinComponent {
    public static final WorkerCompanion Companion = new WorkerCompanion();
    /**
     * doWork reads this holder twice through getValue, once to build the request and once to
     * execute it.
     */
    public final LazyValue consentRepositoryHolder = LazyFactory.create(1, new KoinLookup(this, 25));
    private final WorkerParameters parameters;
    /**
     * doWork reads this holder twice, once for each storage setting.
     */
    public final LazyValue settingsHolder = LazyFactory.create(1, new KoinLookup(this, 26));

    public GdprConsentSyncWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.parameters = workerParams;
    }

    @Override
    public final Object doWork(Continuation continuation) {
        ConsentInput input;
        try {
            // The parser signals malformed input with IllegalArgumentException. Catching it turns
            // the run into a failure result, which WorkManager treats as final, so the same bad
            // input is not retried.
            input = ConsentInputCompanion.fromData(this.parameters.getInputData());
        } catch (IllegalArgumentException e) {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("out_failure_reason", "invalid_input");
            // The run attempt count starts at 0 on the first run, so observers of the failed work
            // can see how many runs came before it.
            pairs[1] = new Pair("out_run_attempt_count", Integer.valueOf(this.parameters.getRunAttemptCount()));
            Data.Builder dataBuilder = new Data.Builder();
            for (int i = 0; i < 2; i++) {
                Pair pair = pairs[i];
                dataBuilder.put((String) pair.first, pair.second);
            }
            Data data = dataBuilder.build();
            return Result.failure(data);
        }
        String analyticsId = input.analyticsId;
        ConsentRepository consentRepository = (ConsentRepository) this.consentRepositoryHolder.getValue();
        RequestBuilder builder = new RequestBuilder();
        RequestHelper.configure(builder, false);
        builder.tag("analytics-consent");
        RequestSpec requestSpec = builder.build();

        // only the consent values 1 and 2 are known
        int analyticsStorageValue = ((SettingsStore) this.settingsHolder.getValue()).settings.analyticsStorage;
        int analyticsStorage;
        // Each setting passes through only when it is 1 or 2. For any other value, throw null
        // raises a NullPointerException, and because this code sits outside the try below, that
        // exception escapes doWork.
        if (analyticsStorageValue == 1) {
            analyticsStorage = 1;
        } else if (analyticsStorageValue == 2) {
            analyticsStorage = 2;
        } else {
            throw null;
        }
        int adStorageValue = ((SettingsStore) this.settingsHolder.getValue()).settings.adStorage;
        int adStorage;
        if (adStorageValue == 1) {
            adStorage = 1;
        } else if (adStorageValue == 2) {
            adStorage = 2;
        } else {
            throw null;
        }
        AnalyticsConsent analyticsConsent = new AnalyticsConsent(analyticsStorage,
                adStorage,
                analyticsId,
                input.personalizedAds,
                input.consentGiven
        );
        KSerializer serializer = AnalyticsConsent.Companion.serializer();
        Request request = ConsentRepository.request$default(consentRepository, requestSpec, analyticsConsent, serializer,
                null, analyticsId, 8);
        try {
            // lets the catch below compile, execute declares no checked exceptions
            if (false) {
                throw (ServerConnectionException) null;
            }
            // The success Data below is built only after execute returns without throwing.
            ConsentRepository.execute((ConsentRepository) this.consentRepositoryHolder.getValue(), request,
                    new LogUtil(25));
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("out_google_analytics_id", analyticsId);
            pairs[1] = new Pair("out_consent_given", Boolean.valueOf(input.consentGiven));
            Data.Builder dataBuilder = new Data.Builder();
            for (int i = 0; i < 2; i++) {
                Pair pair = pairs[i];
                dataBuilder.put((String) pair.first, pair.second);
            }
            Data data = dataBuilder.build();
            return Result.success(data);
        } catch (ServerConnectionException e) {
            ErrorReporter reporter = ErrorReporter.instance;
            reporter.reset();
            reporter.record(e);
            Result result;
            // Outdated-client errors, unreachable-server errors, HTTP errors and unparseable
            // responses all return retry, so WorkManager reruns the job later under its backoff
            // policy. The HTTP branch also logs the status code together with the attempt count.
            if (e instanceof ClientIsOutdatedException || e instanceof ServerUnreachableException) {
                result = Result.retry();
            } else if (e instanceof HttpException) {
                reporter.reset();
                HttpException httpException = (HttpException) e;
                reporter.log(StringHelper.concat(httpException.statusCode, this.parameters.getRunAttemptCount(),
                        "HTTP ", " on attempt "));
                result = Result.retry();
            } else if (e instanceof ParseServerResponseException) {
                result = Result.retry();
            } else {
                // Any other ServerConnectionException subtype ends the job for good, with the
                // reason unexpected and the attempt count in the output.
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair("out_failure_reason", "unexpected");
                pairs[1] = new Pair("out_run_attempt_count", Integer.valueOf(this.parameters.getRunAttemptCount()));
                Data.Builder dataBuilder = new Data.Builder();
                for (int i = 0; i < 2; i++) {
                    Pair pair = pairs[i];
                    dataBuilder.put((String) pair.first, pair.second);
                }
                Data data = dataBuilder.build();
                result = Result.failure(data);
            }
            return result;
        }
    }

    @Override
    public final Koin getKoin() {
        // Uses the application-wide Koin instance, so a container must already be started before
        // either lazy holder is first read.
        return GlobalContext.INSTANCE.get();
    }
}
