// Stands in for RxCache 2 (io.rx_cache2.internal.RxCache): implements a provider interface whose
// methods take a loader Observable (and optionally an EvictProvider). A provider serves the value
// stored on disk under its @ProviderKey while its @LifeCache lifetime lasts; otherwise, or when
// evicted, it runs the loader and stores what the loader emits.
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.ProviderKey;
import io.victoralbertos.jolyglot.JolyglotGenerics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public final class RxCache {
    private final File directory;
    private final JolyglotGenerics jolyglot;

    private RxCache(File directory, JolyglotGenerics jolyglot) {
        this.directory = directory;
        this.jolyglot = jolyglot;
    }

    public static class Builder {
        /**
         * Takes the directory and mapper without checking them, unlike RxCache, whose persistence
         * throws when the directory is null, missing or not writable, or when the mapper is null.
         * Here a null directory makes every provider hand back its loader with no caching at all.
         */
        public RxCache persistence(File cacheDirectory, JolyglotGenerics jolyglot) {
            return new RxCache(cacheDirectory, jolyglot);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            return provide(method, args);
        });
    }

    @SuppressWarnings("unchecked")
    private Observable<Object> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<Object>) arg;
            } else if (arg instanceof EvictProvider) {
                evict = ((EvictProvider) arg).toEvict();
            }
        }
        ProviderKey key = method.getAnnotation(ProviderKey.class);
        LifeCache life = method.getAnnotation(LifeCache.class);
        long lifeMillis = life == null ? Long.MAX_VALUE : life.timeUnit().toMillis(life.duration());
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        Observable<Object> source = loader;
        if (directory == null) {
            return source;
        }
        File file = new File(directory, key != null ? key.value() : method.getName());
        boolean dropCached = evict;
        return Observable.defer(() -> {
            if (dropCached) {
                file.delete();
            } else {
                Object cached = read(file, type);
                if (cached != null) {
                    return Observable.just(cached);
                }
            }
            return source.doOnNext(value -> write(file, value, lifeMillis));
        });
    }

    /** The stored value, or null when there is none or it has expired. */
    private synchronized Object read(File file, Type type) {
        try {
            if (!file.exists()) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            String record = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            int newline = record.indexOf('\n');
            if (Long.parseLong(record.substring(0, newline)) < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            return jolyglot.fromJson(record.substring(newline + 1), type);
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }

    /** Stores the value with its expiry time on the first line. */
    private synchronized void write(File file, Object value, long lifeMillis) throws IOException {
        long now = System.currentTimeMillis();
        long expires = lifeMillis > Long.MAX_VALUE - now ? Long.MAX_VALUE : now + lifeMillis;
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write((expires + "\n" + jolyglot.toJson(value)).getBytes(StandardCharsets.UTF_8));
        }
    }
}
