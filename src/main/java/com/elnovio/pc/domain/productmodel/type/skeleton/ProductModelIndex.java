package com.elnovio.pc.domain.productmodel.type.skeleton;

import gw.api.productmodel.ProductModelField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The product model objects of one type, in the order they were added, together with one index per
 * indexed field from field value to the objects holding that value. Locked, it refuses changes.
 */
public class ProductModelIndex<T> {

  private final Set<T> _values = new LinkedHashSet<T>();
  private final Map<ProductModelField, Map<Object, List<T>>> _fieldIndexes = new HashMap<ProductModelField, Map<Object, List<T>>>();
  private volatile boolean _locked;

  public void add(T item) {
    checkUnlocked();
    _values.add(item);
  }

  public void add(T item, ProductModelField field, Object value) {
    checkUnlocked();
    Map<Object, List<T>> index = _fieldIndexes.get(field);
    if (index == null) {
      index = new HashMap<Object, List<T>>();
      _fieldIndexes.put(field, index);
    }
    List<T> items = index.get(value);
    if (items == null) {
      items = new ArrayList<T>(1);
      index.put(value, items);
    }
    if (!items.contains(item)) {
      items.add(item);
    }
  }

  public void remove(T item) {
    checkUnlocked();
    _values.remove(item);
  }

  public void remove(T item, ProductModelField field, Object value) {
    checkUnlocked();
    Map<Object, List<T>> index = _fieldIndexes.get(field);
    if (index == null) {
      return;
    }
    List<T> items = index.get(value);
    if (items != null) {
      items.remove(item);
      if (items.isEmpty()) {
        index.remove(value);
      }
    }
  }

  /**
   * The objects whose field holds the given value; empty when there are none.
   */
  public List<T> get(ProductModelField field, Object value) {
    Map<Object, List<T>> index = _fieldIndexes.get(field);
    List<T> items = index != null ? index.get(value) : null;
    return items != null ? Collections.unmodifiableList(new ArrayList<T>(items)) : Collections.<T>emptyList();
  }

  /**
   * The one object whose (unique) field holds the given value, or null. More than one is an error.
   */
  public T getSingleItem(ProductModelField field, Object value) {
    List<T> items = get(field, value);
    if (items.isEmpty()) {
      return null;
    }
    if (items.size() > 1) {
      throw new IllegalStateException("More than one item has " + field.getName() + " = " + value + ": " + items);
    }
    return items.get(0);
  }

  public Collection<T> values() {
    return Collections.unmodifiableCollection(_values);
  }

  public void lock() {
    _locked = true;
  }

  public void unlock() {
    _locked = false;
  }

  private void checkUnlocked() {
    if (_locked) {
      throw new UnsupportedOperationException("The product model index is locked");
    }
  }
}
