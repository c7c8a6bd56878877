/*
 * Adapts a Function0 block to Runnable so it can go to an Executor or Handler; run invokes it and
 * null-checks its result.
 */
package com.kakao.ad.app;

import com.google.internal.Function0;
import com.google.internal.Intrinsics;

final class BlockRunnable implements Runnable {
    private final Function0 block;

    public BlockRunnable(Function0 block) {
        this.block = block;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullExpressionValue(block.invoke(), "invoke(...)");
    }
}
