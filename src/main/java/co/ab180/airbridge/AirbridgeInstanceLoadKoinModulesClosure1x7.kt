package co.ab180.airbridge

import co.ab180.airbridge.internal.referrer.DefaultReferrerSource
import co.ab180.airbridge.internal.referrer.ReferrerSource
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x7 : Function2<Scope, DefinitionParameters, ReferrerSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReferrerSource {
        return DefaultReferrerSource()
    }
}
