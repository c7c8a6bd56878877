package co.ab180.airbridge

import co.ab180.airbridge.internal.time.Clock
import co.ab180.airbridge.internal.time.SystemClock
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x4 : Function2<Scope, DefinitionParameters, Clock> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Clock {
        return SystemClock()
    }
}
