/*
 * Koin definition that returns a new AttributionTracker on each invocation, with no dependencies
 * taken from the scope or the parameters.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.AttributionTracker
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x13 : Function2<Scope, DefinitionParameters, AttributionTracker> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AttributionTracker {
        return AttributionTracker()
    }
}
