/*
 * Koin definition that returns a new ClockProvider on each invocation, without using the scope or
 * the parameters.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.ClockProvider
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x10 : Function2<Scope, DefinitionParameters, ClockProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClockProvider {
        return ClockProvider()
    }
}
