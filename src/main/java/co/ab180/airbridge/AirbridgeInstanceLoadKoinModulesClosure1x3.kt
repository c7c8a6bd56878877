/*
 * Koin definition that builds an EventStoreImpl around the EventDatabaseHelper resolved from the
 * same scope, so the store depends on that helper's definition being registered.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.data.database.EventDatabaseHelper
import co.ab180.airbridge.internal.data.database.EventStore
import co.ab180.airbridge.internal.data.database.EventStoreImpl
import co.ab180.dependencies.org.koin.core.parameter.DefinitionParameters
import co.ab180.dependencies.org.koin.core.scope.Scope

internal object AirbridgeInstanceLoadKoinModulesClosure1x3 : Function2<Scope, DefinitionParameters, EventStore> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventStore {
        return EventStoreImpl(scope.get<EventDatabaseHelper>())
    }
}
