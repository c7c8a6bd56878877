/*
 * Closeable sender of Seed objects, which also offers flush and reset operations.
 */
package co.ab180.airbridge.internal;

import co.ab180.airbridge.event.Seed;

import com.google.internal.OM1;
import com.google.internal.TC;

import java.io.Closeable;

public interface SeedDispatcher extends Closeable {

    Object sendSeed(Seed seed, TC<? super OM1> tc);

    void flush();

    void reset();
}
