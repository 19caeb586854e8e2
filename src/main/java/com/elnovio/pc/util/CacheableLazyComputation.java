package com.elnovio.pc.util;

import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * The thread-safe lazy result caching utility. Results are cached in the Java heap after they pass the configured
 * predicate for the cache eligibility.
 *
 * @param <T> the cached value type.
 */
public class CacheableLazyComputation<T> {

  private Supplier<? extends T> computation;
  private Predicate<? super T> resultPredicate;
  /**
   * Null means nothing is cached yet. Volatile lets the unsynchronized read in getResult see a
   * fully built holder.
   */
  private volatile CachedValue<T> cachedValue;

  private CacheableLazyComputation(Supplier<? extends T> computation,
                                   Predicate<? super T> resultPredicate) {
    this.computation = computation;
    this.resultPredicate = resultPredicate;
  }

  /**
   * Gets the result of configured computation. The result may be taken from this computation instance cache (if the
   * result from the previous invocation has been stored in the cache after passing the caching predicate). Otherwise,
   * the caching computation logic is executed, and the result is stored in the cache, if the computation result passes
   * the caching predicate (configured during this computation creation) to be cached.
   * <p>
   * Note that the computation method may be invoked several times before a value is cached as required by the caching
   * predicate. If the {@code getResult} is called from several threads simultaneously and the result is not yet cached
   * in the computation cache, only one of the threads will be able to run the computation with all remaining threads
   * waiting for the result. To avoid such situation (the result is not cached in the Java heap, while the computation
   * is esteemed to always give the same result), invoke the {@code getResult} method outside of any loop for the first
   * time to force the synchronized invoke of the computation, let all the subsequent {@code getResult} invocations
   * retrieve the cached result.
   * <p>
   * In a really strange and improbable situation the {@code computation} method may be invoked several times after a
   * value satisfying the predicate is obtained (by a single or several method invocations). The scenario is when the
   * computation method is invoked from thread1; then another thread invokes this method and waits sync-ed on this
   * computation object; then the result minted by thread1 satisfies the cache predicate and is cached, then waiting
   * thread2 runs the computation method due to thread1 storing result in the cache and finishes it without caching the
   * result since it does not satisfy the cache predicate. Note that it will never be run the second time, if the {@code
   * getResult} method is called from a computation cache checking loop. The described situation seems impossible without
   * excessive efforts and absolutely harmless.
   *
   * @return the result of configured computation
   */
  public T getResult() {
    // Fast path: once a value is cached, reads take no lock.
    if (cachedValue != null) {
      return cachedValue.value;
    } else {
      synchronized (this) {
        // Checked again under the lock, because another thread may have cached a value while this
        // one waited.
        if (cachedValue != null) {
          return cachedValue.value;
        }

        T result = computation.get();
        if (resultPredicate.test(result)) {
          // Dropping the supplier and predicate releases them once caching is done. They are only
          // used inside this lock, after this check.
          computation = null;
          resultPredicate = null;
          // The holder is what marks the value as cached, so a null result that passes the
          // predicate is cached too.
          cachedValue = new CachedValue<>(result);
        }

        // A result that fails the predicate is still returned, and the next call computes again.
        return result;
      }
    }
  }

  /**
   * Creates the caching computation, able to cache its results, if they satisfy the {@code predicate}.
   *
   * @param computation the computation to be invoked by the {@link #getResult()} method invocations, except when the
   *                    result is taken from the cache.
   * @param predicate   the predicate to check whether the computation result can be cached.
   * @param <T>         the cached value type.
   * @return the computation
   */
  public static <T> CacheableLazyComputation<T> cacheWhenResultMatchesPredicate(
      Supplier<? extends T> computation,
      Predicate<? super T> predicate) {
    return new CacheableLazyComputation<>(computation, predicate);
  }

  /**
   * Wraps the value so that a cached null can be told apart from "not cached yet".
   */
  private static final class CachedValue<T> {
    private final T value;

    private CachedValue(T value) {
      this.value = value;
    }
  }

}
