package co.ab180.airbridge

import co.ab180.airbridge.internal.AppStateStore
import co.ab180.airbridge.internal.DefaultAppStateStore
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x10 : Function2<Scope, DefinitionParameters, AppStateStore> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppStateStore {
        return DefaultAppStateStore()
    }
}
