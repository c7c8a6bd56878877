package co.ab180.airbridge

import co.ab180.airbridge.internal.Reporter
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x11 : Function2<Scope, DefinitionParameters, Reporter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Reporter {
        return Reporter()
    }
}
