// Stand-in for DevUtils (dev.utils.common.thread): shared thread pools, one for each thread count.
package dev.utils.common.thread;

import java.util.HashMap;
import java.util.Map;

public final class DevThreadManager {

    private static final Map<Integer, DevThreadPool> POOLS = new HashMap<>();

    private DevThreadManager() {
    }

    public static synchronized DevThreadPool getInstance(int threads) {
        DevThreadPool pool = POOLS.get(threads);
        if (pool == null) {
            pool = new DevThreadPool(threads);
            POOLS.put(threads, pool);
        }
        return pool;
    }
}
