package co.ab180.airbridge

import co.ab180.airbridge.internal.ActivityTracker
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x14 : Function2<Scope, DefinitionParameters, ActivityTracker> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ActivityTracker {
        return ActivityTracker()
    }
}
