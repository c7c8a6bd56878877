/*
 * Koin definition that creates a fresh EventSenderImpl each time it is invoked; neither the scope
 * nor the parameters are read.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.EventSenderImpl
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x14 : Function2<Scope, DefinitionParameters, EventSenderImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventSenderImpl {
        return EventSenderImpl()
    }
}
