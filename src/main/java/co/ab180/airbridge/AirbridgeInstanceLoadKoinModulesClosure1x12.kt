/*
 * Koin definition typed as AppStateObserver that returns a new DefaultPersister on each
 * invocation, so callers see only the observer type.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.AppStateObserver
import co.ab180.airbridge.internal.DefaultPersister
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x12 : Function2<Scope, DefinitionParameters, AppStateObserver> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppStateObserver {
        return DefaultPersister()
    }
}
