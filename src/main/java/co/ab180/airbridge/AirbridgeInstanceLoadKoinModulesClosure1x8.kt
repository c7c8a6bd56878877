/*
 * Koin definition that creates a DeepLinkResolverImpl each time it is invoked, with no
 * dependencies taken from the scope or the parameters.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.referrer.DeepLinkResolverImpl
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x8 : Function2<Scope, DefinitionParameters, DeepLinkResolverImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeepLinkResolverImpl {
        return DeepLinkResolverImpl()
    }
}
