/*
 * Boots the SDK and switches it on and off at runtime. init starts a Koin container holding the
 * Application, Context and config, sets the log level and the sdkEnabled flag, and applies SDK
 * lifecycle handling. When the SDK is enabled, init also loads the service module and may start
 * tracking. enableSDK and disableSDK act only when the shared flag actually changes, then send a
 * lifecycle command and load or unload the service module. init must run first, because the koin
 * field is set only there and the later methods read it.
 */
package co.ab180.airbridge

import android.app.Application
import android.content.Context
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.internal.SdkStateManager
import co.ab180.airbridge.internal.SessionHandler
import co.ab180.airbridge.internal.Tracker
import co.ab180.airbridge.internal.TrackingManager
import co.ab180.airbridge.internal.coroutine.Initializer
import co.ab180.airbridge.internal.data.database.EventDatabaseHelper
import co.ab180.airbridge.internal.data.device.DeviceInfoProvider
import co.ab180.airbridge.internal.signature.SignatureHelper
import co.ab180.dependencies.org.koin.core.Koin
import co.ab180.dependencies.org.koin.core.context.loadKoinModules
import co.ab180.dependencies.org.koin.core.context.startKoin
import co.ab180.dependencies.org.koin.core.context.unloadKoinModules
import co.ab180.dependencies.org.koin.core.module.Module
import co.ab180.dependencies.org.koin.dsl.module
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class AirbridgeInstance : AirbridgeInterface {
    /** Koin DI 지원 객체. SDK 초기화 이후 get해도 좋다. */
    lateinit var koin: Koin
        /**
         * Set only in init; as a lateinit property, reading it earlier throws.
         */
        private set

    /**
     * Holds the module built by setUpServices so that tearDownServices unloads exactly that
     * module; it is null before setup and after teardown.
     */
    private var koinModule: Module? = null

    private val sdkEnabled = AtomicBoolean(false)
    /**
     * Never reset, so database reset, Initializer and signature setup run at most once, even
     * across disable and enable cycles.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Counts the startTracking calls that reached TrackingManager; disableSDK does not reset it.
     */
    private val trackingStartCount = AtomicInteger(0)

    private val sdkLifecycle = SdkStateManager()

    val isSdkEnabled: Boolean get() = sdkEnabled.get()
    /**
     * Falls back to false when no TrackingManager is registered, as in the disabled state where
     * the service module is not loaded.
     */
    val isTrackingStarted: Boolean get() = koin.getOrNull<TrackingManager>()?.isEnabled() ?: false

    val lifecycleIntegration: AirbridgeLifecycleIntegration?
        get() = koin.getOrNull<AirbridgeConfig>()?.lifecycleIntegration

    /**
     * The config goes into Koin before setUpServices, which resolves it; the log level is set
     * before any service setup runs.
     */
    override fun init(application: Application, config: AirbridgeConfig) {
        koin = startKoin {
            modules(
                module {
                    single<Application> { application }
                    single<Context> { application }
                },
                module {
                    single { config }
                }
            )
        }.koin

        Logger.setLogLevel(config.logLevel)
        sdkEnabled.set(config.isSdkEnabled)

        // When enabled, services are registered before lifecycle handling is applied; when
        // disabled, no service module is loaded until enableSDK.
        if (isSdkEnabled) {
            setUpServices()
            sdkLifecycle.applyLifecycle(application, isSdkEnabled)
            if (config.isAutoStartTrackingEnabled) {
                startTracking()
            }
        } else {
            sdkLifecycle.applyLifecycle(application, isSdkEnabled)
        }
    }

    override fun enableSDK() {
        // getAndSet returns the previous value, so a repeated call while already enabled returns
        // without loading a second module.
        if (sdkEnabled.getAndSet(true)) {
            return
        }

        val application = koin.get<Application>()
        sdkLifecycle.sendLifecycleCommand(application, true)
        setUpServices()
        if (koin.get<AirbridgeConfig>().isAutoStartTrackingEnabled) {
            startTracking()
        } else {
            // Without auto-start, the TrackingManager is paused, and tracking then begins only
            // through startTracking.
            koin.get<TrackingManager>().pause()
        }
    }

    override fun disableSDK() {
        // Only the true-to-false transition continues; a repeated disable is a no-op.
        if (!sdkEnabled.getAndSet(false)) {
            return
        }

        val application = koin.get<Application>()
        sdkLifecycle.sendLifecycleCommand(application, false)
        tearDownServices()
    }

    override fun startTracking() {
        // Returns before touching Koin, since koin.get<TrackingManager>() fails while the service
        // module is unloaded.
        if (!sdkEnabled.get()) {
            return
        }

        if (isTrackingStarted) {
            Logger.log("Airbridge SDK already started tracking")
            return
        }

        koin.get<TrackingManager>().startTracking()

        // Tracker and session are started only on the first tracking start
        if (trackingStartCount.getAndIncrement() == 0) {
            koin.get<Tracker>().observeAttribution()
            koin.get<SessionHandler>().observeSessionState()
        }
    }

    /**
     * Each call builds and loads a fresh module from the current config; the session-info logger
     * listener added here is removed in tearDownServices.
     */
    private fun setUpServices() {
        val config = koin.get<AirbridgeConfig>()
        koinModule = module(moduleDeclaration = AirbridgeInstanceLoadKoinModulesClosure(config)).also {
            loadKoinModules(it)
        }
        Logger.addListener(koin.get<SessionHandler>().getSessionInfo())
        initializeServices()
    }

    private fun initializeServices() {
        if (initialized.getAndSet(true)) {
            return
        }
        val config = koin.get<AirbridgeConfig>()

        // A null where clause deletes every row of the event table; the database is closed right
        // after.
        if (config.isResetEventBufferEnabled) {
            val db = koin.get<EventDatabaseHelper>().writableDatabase
            db.delete("event", null, null)
            db.close()
        }
        Initializer.initialize(koin.get<Context>(), koin.get<DeviceInfoProvider>())

        // The secret is handed to SignatureHelper only when the config enables signing.
        if (config.isSDKSignatureSecretEnabled) {
            SignatureHelper.INSTANCE.configure(config.secretId, config.secretKey)
        }
    }

    private fun tearDownServices() {
        // Closeables and the session info are resolved before unloadKoinModules, while the loaded
        // module is still registered.
        koin.getAll<Closeable>().forEach { it.close() }

        Logger.removeListener(koin.get<SessionHandler>().getSessionInfo())

        koinModule?.let { unloadKoinModules(it) }
        koinModule = null
    }
}
