/*
 * Koin definition that creates a SessionHandlerImpl with no dependencies each time it is invoked;
 * scope and parameters are unused.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.SessionHandlerImpl
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x11 : Function2<Scope, DefinitionParameters, SessionHandlerImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SessionHandlerImpl {
        return SessionHandlerImpl()
    }
}
