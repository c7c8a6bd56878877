/*
 * Koin definition that returns a new RequestFactory on each invocation, taking nothing from the
 * scope or the definition parameters.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.api.RequestFactory
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x4 : Function2<Scope, DefinitionParameters, RequestFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RequestFactory {
        return RequestFactory()
    }
}
