package gw.api.domain;

import gw.entity.IArrayPropertyInfo;
import gw.pl.persistence.core.Bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Loads an array property of many owners in one call, rather than one owner at a time.
 */
public class BeanLoader {

  /**
   * Loads the given array of every owner.
   *
   * @param owners the beans that own the array; each must be of the array's owning entity type
   * @param arrayProperty the array property to load
   * @return the elements of every owner's array, owner by owner in the order of owners, in one new
   * list; an owner with an empty or unset array adds nothing
   */
  public static List loadArrays(List owners, IArrayPropertyInfo arrayProperty) {
    List<Object> loaded = new ArrayList<>();
    for (Object owner : owners) {
      Object elements = ((Bean) owner).getFieldValue(arrayProperty);
      if (elements instanceof Object[]) {
        loaded.addAll(Arrays.asList((Object[]) elements));
      } else if (elements instanceof Collection) {
        loaded.addAll((Collection<?>) elements);
      }
    }
    return loaded;
  }
}
