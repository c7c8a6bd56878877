/*
 * Koin definition for DeviceInfoProvider that returns a new DeviceInfoCollector on each
 * invocation, ignoring the scope and the definition parameters.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.data.device.DeviceInfoCollector
import co.ab180.airbridge.internal.data.device.DeviceInfoProvider
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x1 : Function2<Scope, DefinitionParameters, DeviceInfoProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeviceInfoProvider {
        return DeviceInfoCollector()
    }
}
