/*
 * Koin definition that returns a new ReferrerInfoImpl on each invocation, ignoring the scope and
 * the definition parameters.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.referrer.ReferrerInfoImpl
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x7 : Function2<Scope, DefinitionParameters, ReferrerInfoImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReferrerInfoImpl {
        return ReferrerInfoImpl()
    }
}
