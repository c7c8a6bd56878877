/*
 * Registers the SDK's internal services as singletons in a Koin module, one BeanDefinition per
 * type, all in the module's root scope and none with a qualifier. The invoke function only records
 * definitions and creates no object itself. Each instance is built the first time it is looked up,
 * by a factory that is either a separate closure object or an inline lambda. The inline lambdas
 * read the captured AirbridgeConfig and pull other services with get. Several definitions then get
 * extra lookup types through binds, so one shared instance answers for both its concrete class and
 * an interface.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.api.RequestFactory
import co.ab180.airbridge.internal.api.RequestSender
import co.ab180.airbridge.internal.referrer.DeepLinkResolver
import co.ab180.airbridge.internal.referrer.DeepLinkResolverImpl
import co.ab180.airbridge.internal.referrer.CustomDomainConfig
import co.ab180.airbridge.internal.referrer.InstallReferrerClient
import co.ab180.airbridge.internal.referrer.ReferrerInfoImpl
import co.ab180.airbridge.internal.referrer.SdkInfo
import co.ab180.airbridge.internal.data.database.EventDatabaseHelper
import co.ab180.airbridge.internal.data.database.EventStore
import co.ab180.airbridge.internal.data.device.DeviceInfoProvider
import co.ab180.airbridge.internal.SessionHandler
import co.ab180.airbridge.internal.SessionHandlerImpl
import co.ab180.airbridge.internal.ClockProvider
import co.ab180.airbridge.internal.AppStateObserver
import co.ab180.airbridge.internal.AttributionTracker
import co.ab180.airbridge.internal.Tracker
import co.ab180.airbridge.internal.TrackerImpl
import co.ab180.airbridge.internal.EventSender
import co.ab180.airbridge.internal.EventSenderImpl
import co.ab180.airbridge.internal.TrackingManager
import co.ab180.airbridge.internal.TrackingManagerImpl
import co.ab180.dependencies.org.koin.core.definition.BeanDefinition
import co.ab180.dependencies.org.koin.core.definition.Kind
import co.ab180.dependencies.org.koin.core.module.Module
import co.ab180.dependencies.org.koin.core.module.addDefinition
import co.ab180.dependencies.org.koin.dsl.binds

import java.io.Closeable

/**
 * Has the (Module) -> Unit shape of a module-declaration block; config is read only inside the
 * RequestSender and CustomDomainConfig factories, when those instances are first created.
 */
internal class AirbridgeInstanceLoadKoinModulesClosure(private val config: AirbridgeConfig) : (Module) -> Unit {
    override fun invoke(receiver: Module) {
        // makeOptions(false, false) asks for no override and no eager creation, merged with the
        // module's own flags, so unless the module sets them the provider is built lazily on first
        // request; every definition below uses the same arguments.
        val options = receiver.makeOptions(false, false)
        val rootScope = receiver.rootScope
        // Kind.Single keeps one instance per Koin container, and with secondaryTypes empty this
        // provider is found only by DeviceInfoProvider.
        val definition = BeanDefinition(
            scopeQualifier = rootScope,
            primaryType = DeviceInfoProvider::class,
            qualifier = null,
            definition = AirbridgeInstanceLoadKoinModulesClosure1x1,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = options,
        )
        // Koin identifies a definition by primary type, qualifier and scope, so with override
        // false a second definition for the same type in this module is rejected instead of
        // replacing this one.
        receiver.definitions.addDefinition(definition)
        val options1 = receiver.makeOptions(false, false)
        val rootScope1 = receiver.rootScope
        val definition1 = BeanDefinition(
            scopeQualifier = rootScope1,
            primaryType = EventDatabaseHelper::class,
            qualifier = null,
            definition = AirbridgeInstanceLoadKoinModulesClosure1x2,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = options1,
        )
        receiver.definitions.addDefinition(definition1)
        val options2 = receiver.makeOptions(false, false)
        val rootScope2 = receiver.rootScope
        val definition2 = BeanDefinition(
            scopeQualifier = rootScope2,
            primaryType = EventStore::class,
            qualifier = null,
            definition = AirbridgeInstanceLoadKoinModulesClosure1x3,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = options2,
        )
        receiver.definitions.addDefinition(definition2)
        val options3 = receiver.makeOptions(false, false)
        val rootScope3 = receiver.rootScope
        // RequestSender's factory resolves this definition, but only when RequestSender is first
        // created, so both need only be loaded by then; the order of registration here does not
        // matter.
        val definition3 = BeanDefinition(
            scopeQualifier = rootScope3,
            primaryType = RequestFactory::class,
            qualifier = null,
            definition = AirbridgeInstanceLoadKoinModulesClosure1x4,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = options3,
        )
        receiver.definitions.addDefinition(definition3)
        val options4 = receiver.makeOptions(false, false)
        val rootScope4 = receiver.rootScope
        // The inline lambda reads config.name and config.token once, when the single RequestSender
        // is built, and get fetches the RequestFactory singleton with no qualifier and no
        // parameters.
        val definition4 = BeanDefinition(
            scopeQualifier = rootScope4,
            primaryType = RequestSender::class,
            qualifier = null,
            definition = { _ ->
                RequestSender(
                    config.name,
                    config.token,
                    get(RequestFactory::class, null, null),
                )
            },
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = options4,
        )
        receiver.definitions.addDefinition(definition4)
        val options5 = receiver.makeOptions(false, false)
        val rootScope5 = receiver.rootScope
        // Only SdkInfo is the primary type; the binds call below adds InstallReferrerClient and
        // Closeable, so a lookup by any of the three returns this same instance.
        val definition5 = BeanDefinition(
            scopeQualifier = rootScope5,
            primaryType = SdkInfo::class,
            qualifier = null,
            definition = AirbridgeInstanceLoadKoinModulesClosure1x6,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = options5,
        )
        receiver.definitions.addDefinition(definition5)
        // binds appends to the secondaryTypes of a definition already in the set; this works after
        // addDefinition because secondary types are not part of the definition's identity.
        definition5.binds(
            listOf(
                InstallReferrerClient::class,
                Closeable::class,
            ).toTypedArray(),
        )
        val options6 = receiver.makeOptions(false, false)
        val rootScope6 = receiver.rootScope
        // ReferrerInfoImpl gets no extra binding, so it can be fetched only by this concrete
        // class, which is the type AirbridgePlacement's constructor asks for.
        val definition7 = BeanDefinition(
            scopeQualifier = rootScope6,
            primaryType = ReferrerInfoImpl::class,
            qualifier = null,
            definition = AirbridgeInstanceLoadKoinModulesClosure1x7,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = options6,
        )
        receiver.definitions.addDefinition(definition7)
        val options7 = receiver.makeOptions(false, false)
        val rootScope7 = receiver.rootScope
        val definition8 = BeanDefinition(
            scopeQualifier = rootScope7,
            primaryType = DeepLinkResolverImpl::class,
            qualifier = null,
            definition = AirbridgeInstanceLoadKoinModulesClosure1x8,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = options7,
        )
        receiver.definitions.addDefinition(definition8)
        // The DeepLinkResolver binding is what lets AirbridgePlacement take the interface and
        // still receive this single DeepLinkResolverImpl.
        definition8.binds(
            listOf(
                DeepLinkResolver::class,
                Closeable::class,
            ).toTypedArray(),
        )
        val options8 = receiver.makeOptions(false, false)
        val rootScope8 = receiver.rootScope
        // Wraps config.customDomains as read on the first lookup.
        val definition10 = BeanDefinition(
            scopeQualifier = rootScope8,
            primaryType = CustomDomainConfig::class,
            qualifier = null,
            definition = { _ -> CustomDomainConfig(config.customDomains) },
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = options8,
        )
        receiver.definitions.addDefinition(definition10)
        val options9 = receiver.makeOptions(false, false)
        val rootScope9 = receiver.rootScope
        val definition11 = BeanDefinition(
            scopeQualifier = rootScope9,
            primaryType = ClockProvider::class,
            qualifier = null,
            definition = AirbridgeInstanceLoadKoinModulesClosure1x10,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = options9,
        )
        receiver.definitions.addDefinition(definition11)
        val options10 = receiver.makeOptions(false, false)
        val rootScope10 = receiver.rootScope
        val definition12 = BeanDefinition(
            scopeQualifier = rootScope10,
            primaryType = SessionHandlerImpl::class,
            qualifier = null,
            definition = AirbridgeInstanceLoadKoinModulesClosure1x11,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = options10,
        )
        receiver.definitions.addDefinition(definition12)
        // With this call, Closeable is a secondary type of three definitions, and three more below
        // add it, so a lookup by Closeable alone does not identify a single instance.
        definition12.binds(
            listOf(
                SessionHandler::class,
                Closeable::class,
            ).toTypedArray(),
        )
        val options11 = receiver.makeOptions(false, false)
        val rootScope11 = receiver.rootScope
        val definition14 = BeanDefinition(
            scopeQualifier = rootScope11,
            primaryType = AppStateObserver::class,
            qualifier = null,
            definition = AirbridgeInstanceLoadKoinModulesClosure1x12,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = options11,
        )
        receiver.definitions.addDefinition(definition14)
        val options12 = receiver.makeOptions(false, false)
        val rootScope12 = receiver.rootScope
        // Bound below to Tracker, so code asking for that interface receives this
        // AttributionTracker instance.
        val definition15 = BeanDefinition(
            scopeQualifier = rootScope12,
            primaryType = AttributionTracker::class,
            qualifier = null,
            definition = AirbridgeInstanceLoadKoinModulesClosure1x13,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = options12,
        )
        receiver.definitions.addDefinition(definition15)
        definition15.binds(
            listOf(
                Tracker::class,
                Closeable::class,
            ).toTypedArray(),
        )
        val options13 = receiver.makeOptions(false, false)
        val rootScope13 = receiver.rootScope
        val definition17 = BeanDefinition(
            scopeQualifier = rootScope13,
            primaryType = EventSenderImpl::class,
            qualifier = null,
            definition = AirbridgeInstanceLoadKoinModulesClosure1x14,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = options13,
        )
        receiver.definitions.addDefinition(definition17)
        definition17.binds(
            listOf(
                EventSender::class,
                Closeable::class,
            ).toTypedArray(),
        )
        val options14 = receiver.makeOptions(false, false)
        val rootScope14 = receiver.rootScope
        val definition19 = BeanDefinition(
            scopeQualifier = rootScope14,
            primaryType = TrackingManagerImpl::class,
            qualifier = null,
            definition = AirbridgeInstanceLoadKoinModulesClosure1x15,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = options14,
        )
        receiver.definitions.addDefinition(definition19)
        // TrackingManagerImpl answers for TrackingManager, the type AirbridgePlacement takes as
        // deepLinkHandler.
        definition19.binds(
            listOf(
                TrackingManager::class,
                Closeable::class,
            ).toTypedArray(),
        )
    }
}
