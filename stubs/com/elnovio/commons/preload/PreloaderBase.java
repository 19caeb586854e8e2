// Stand-in for the host platform's PreloaderBase: only the members this code base calls.
package com.elnovio.commons.preload;

import gw.entity.IArrayPropertyInfo;
import gw.pl.persistence.core.Bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Holds a set of beans and loads the elements of one of their arrays for all of them at once.
 */
public class PreloaderBase<T> {
  private final Iterable<T> _beans;

  public PreloaderBase(Iterable<T> beans) {
    _beans = beans;
  }

  /**
   * The elements of the given array of every bean, bean by bean.
   */
  public Iterable loadArray(IArrayPropertyInfo arrayProperty) {
    List<Object> loaded = new ArrayList<>();
    for (T bean : _beans) {
      Object elements = ((Bean) bean).getFieldValue(arrayProperty);
      if (elements instanceof Object[]) {
        loaded.addAll(Arrays.asList((Object[]) elements));
      } else if (elements instanceof Collection) {
        loaded.addAll((Collection<?>) elements);
      }
    }
    return loaded;
  }
}
