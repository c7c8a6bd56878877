/*
 * The root scope and definition set of a Koin module as the SDK module's closure reads them.
 */
package co.ab180.airbridge

import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier

internal val Module.rootScope: Qualifier get() = KoinModules.rootScope(this)

internal val Module.definitions: HashSet<BeanDefinition<*>> get() = KoinModules.definitions(this)
