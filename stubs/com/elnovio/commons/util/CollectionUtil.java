// Stand-in for the host platform's CollectionUtil: only the members this code base calls.
package com.elnovio.commons.util;

import entity.EffDated;
import entity.KeyableBean;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;
import gw.util.Predicate;
import gw.xml.parser2.PLXMLNode;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtil {
  /**
   * The elements of an array, or else the one object, in a new list.
   */
  public static List asList(Serializable serializable) {
    List<Object> list = new ArrayList<>();
    if (serializable instanceof Object[]) {
      list.addAll(java.util.Arrays.asList((Object[]) serializable));
    } else {
      list.add(serializable);
    }
    return list;
  }

  public static <T> List<T> buildListFromIterator(Iterator<? extends T> iterator) {
    List<T> list = new ArrayList<>();
    iterator.forEachRemaining(list::add);
    return list;
  }

  public static <T> Set<T> buildSetFromIterator(Iterator<? extends T> iterator) {
    Set<T> set = new HashSet<>();
    iterator.forEachRemaining(set::add);
    return set;
  }

  /**
   * The first element that passes the predicate, or null.
   */
  public static <T> T find(Collection<? extends T> collection, Predicate<? super T> predicate) {
    for (T item : collection) {
      if (predicate.evaluate(item)) {
        return item;
      }
    }
    return null;
  }

  /** The items that pass the predicate, in the comparator's order. */
  public static List<? extends EffDated> getFilteredAndSortedItems(ArrayList<EffDated> arrayList, gw.internal.ext.org.apache.commons.collections.Predicate predicate, Comparator<EffDated> comparator) {
    List<EffDated> items = new ArrayList<>();
    for (EffDated item : arrayList) {
      if (predicate.evaluate(item)) {
        items.add(item);
      }
    }
    items.sort(comparator);
    return items;
  }

  /**
   * The items grouped by their partition key, in the order the keys first appear.
   */
  public static <T, K> Map<K, List<T>> partition(List<T> items, CollectionUtil.Partitioner<? super T, K> partitioner) {
    Map<K, List<T>> groups = new java.util.LinkedHashMap<>();
    for (T item : items) {
      groups.computeIfAbsent(partitioner.partitionKey(item), k -> new ArrayList<>()).add(item);
    }
    return groups;
  }

  /**
   * The elements that pass the predicate, in a new list in their order.
   */
  public static <T> Collection<T> select(Collection<? extends T> collection, Predicate<? super T> predicate) {
    List<T> selected = new ArrayList<>();
    for (T item : collection) {
      if (predicate.evaluate(item)) {
        selected.add(item);
      }
    }
    return selected;
  }

  public static <T, U> Collection<U> transform(Collection<? extends T> collection, Transformer<? super T, ? extends U> transformer) {
    return transformList(new ArrayList<T>(collection), transformer);
  }

  public static <T, U> List<U> transformList(List<? extends T> list, Transformer<? super T, ? extends U> transformer) {
    List<U> transformed = new ArrayList<>();
    for (T item : list) {
      transformed.add(transformer.transform(item));
    }
    return transformed;
  }

  public static interface Partitioner<T, K> {
    K partitionKey(T item);
  }
}
