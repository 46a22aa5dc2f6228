// Stands in for RxCache 2 (io.rx_cache2.EvictProvider): passed to a provider, true drops the
// cached value so the loader runs again.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean toEvict() {
        return evict;
    }
}
