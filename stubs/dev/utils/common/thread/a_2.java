// Stand-in for DevUtils (dev.utils.common.thread): shared thread pools, one for each thread count.
package dev.utils.common.thread;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {

    private static final Map<Integer, b_2> POOLS = new HashMap<>();

    private a_2() {
    }

    public static synchronized b_2 a(int threads) {
        b_2 pool = POOLS.get(threads);
        if (pool == null) {
            pool = new b_2(threads);
            POOLS.put(threads, pool);
        }
        return pool;
    }
}
