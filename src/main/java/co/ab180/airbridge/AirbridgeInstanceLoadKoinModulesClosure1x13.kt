package co.ab180.airbridge

import co.ab180.airbridge.internal.KeyValueStore
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x13 : Function2<Scope, DefinitionParameters, KeyValueStore> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): KeyValueStore {
        return KeyValueStore()
    }
}
