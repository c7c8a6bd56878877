/*
 * Reaches the parts of a Koin module that Koin keeps for its own inline DSL (the root scope and the
 * definition set), for the SDK module's hand-expanded definitions.
 */
package co.ab180.airbridge;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

import java.util.HashSet;

final class KoinModules {
    private KoinModules() {
    }

    static Qualifier rootScope(Module module) {
        return module.getRootScope();
    }

    static HashSet<BeanDefinition<?>> definitions(Module module) {
        return module.getDefinitions();
    }
}
