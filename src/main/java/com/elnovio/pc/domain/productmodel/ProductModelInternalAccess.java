/*
 * Creates empty product model beans through generated accessor classes found by reflection. The
 * static FRIEND_ACCESSOR field of each generated class is read once per model class and cached,
 * then access() yields the friend access whose newEmptyInstance builds the bean.
 */
package com.elnovio.pc.domain.productmodel;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.elnovio.pl.system.internal.FriendAccessor;

import gw.pl.persistence.core.Bean;

import java.util.concurrent.ExecutionException;

/**
 * Creates product model beans through generated classes found by reflection, named
 * "com.elnovio._generated.productmodel." + simple class name + "InternalAccess".
 */
public class ProductModelInternalAccess {
  /**
   * Guava loading cache with no eviction; checked failures such as a missing class or field reach
   * the caller as ExecutionException.
   */
  private static final LoadingCache<Class<?>, FriendAccessor<?>> FRIEND_ACCESS_CACHE = CacheBuilder.newBuilder().build(new CacheLoader<Class<?>, FriendAccessor<?>>() {
    @Override
    public FriendAccessor<?> load(Class<?> key) throws Exception {
      return loadFriendAccess(key);
    }
  });

  private ProductModelInternalAccess() {
  }

  public static <T extends Bean> T newEmptyInstance(Class<T> productModelClass) {
    return ProductModelInternalAccess.<T>getProductModelFriendAccess(productModelClass).newEmptyInstance();
  }

  private static <T extends Bean> ProductModelFriendAccess<T> getProductModelFriendAccess(Class<T> productModelClass) {
    try {
      // Unchecked cast: an accessor of the wrong type fails only when it is used.
      return (ProductModelFriendAccess<T>) FRIEND_ACCESS_CACHE.get(productModelClass).access();
    } catch (ExecutionException e) {
      throw new IllegalStateException(String.format("Could not load InternalAccess class for %s", productModelClass), e);
    }
  }

  private static FriendAccessor<?> loadFriendAccess(Class<?> productModelClass) throws Exception {
    Class<?> internalAccessClass = Class.forName("com.elnovio._generated.productmodel." + productModelClass.getSimpleName() + "InternalAccess");
    // Reads a static field, hence the null receiver.
    return (FriendAccessor<?>) internalAccessClass.getField("FRIEND_ACCESSOR").get(null);
  }
}
