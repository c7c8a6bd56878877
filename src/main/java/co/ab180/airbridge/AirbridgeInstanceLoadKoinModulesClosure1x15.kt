/*
 * Koin definition that returns a new TrackingManagerImpl on each invocation; the scope and the
 * parameters passed in are ignored.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.TrackingManagerImpl
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x15 : Function2<Scope, DefinitionParameters, TrackingManagerImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackingManagerImpl {
        return TrackingManagerImpl()
    }
}
