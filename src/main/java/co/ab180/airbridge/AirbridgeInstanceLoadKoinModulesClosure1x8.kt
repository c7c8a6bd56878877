package co.ab180.airbridge

import co.ab180.airbridge.internal.referrer.HuaweiReferrerSource
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x8 : Function2<Scope, DefinitionParameters, HuaweiReferrerSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HuaweiReferrerSource {
        return HuaweiReferrerSource()
    }
}
