/*
 * Indexes product model objects under every class they belong to, so that lookups by any of those
 * classes find them. `put` registers an object under its concrete class, each superclass up to but
 * not including ProductModelObjectBase, and each interface those classes declare directly that
 * extends ProductModelClass. `remove` walks the same keys. Each key owns a ProductModelIndex
 * holding the objects plus per-field entries for the fields the object lists as indexed. Queries
 * read only the index for the exact class passed in, and `lock`/`unlock` apply to the map and to
 * every index in it.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.LockableMap;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelIndex;

import gw.api.productmodel.DoNotIndex;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ProductModelIndexMap {

  /**
   * One index per class key, created on the first `put` for that key; keys are never removed, even
   * when their index empties.
   */
  private LockableMap<Class, ProductModelIndex> _backingMap = new LockableMap<Class, ProductModelIndex>();

  public void put(ProductModelClass pmObj) {
    // Objects marked DoNotIndex are ignored without error, here and in `remove`.
    if (pmObj instanceof DoNotIndex) {
      return;
    }
    // Any other object must extend ProductModelObjectBase, otherwise this cast throws
    // ClassCastException.
    ProductModelObjectBase productModelObjectBase = (ProductModelObjectBase) pmObj;

    Class<? extends ProductModelObjectBase> cls = productModelObjectBase.getClass();
    this.put(pmObj, cls);
    putInterfaces(productModelObjectBase, cls);
    Class superClass = cls.getSuperclass();
    // The walk stops at ProductModelObjectBase, so the base class is never a key. For C extends B
    // extends ProductModelObjectBase, the keys are C, B and the interfaces each declares.
    while (superClass != ProductModelObjectBase.class) {
      this.put(productModelObjectBase, superClass);
      putInterfaces(productModelObjectBase, superClass);
      superClass = superClass.getSuperclass();
    }
  }

  private void putInterfaces(ProductModelObjectBase pmObj, Class cls) {
    // getInterfaces returns only the interfaces this class declares itself, not their
    // super-interfaces, so an inherited interface becomes a key only where some class in the chain
    // names it directly.
    for (Class iface : cls.getInterfaces()) {
      if (ProductModelClass.class.isAssignableFrom(iface)) {
        this.put(pmObj, iface);
      }
    }
  }

  public void remove(ProductModelClass pmObj) {
    if (pmObj instanceof DoNotIndex) {
      return;
    }
    ProductModelObjectBase productModelObjectBase = (ProductModelObjectBase) pmObj;

    // Visits the same keys as `put`. The indexed field values passed on are the ones the fields
    // hold at removal time.
    this.remove(productModelObjectBase, pmObj.getClass());
    removeInterfaces(productModelObjectBase, productModelObjectBase.getClass());
    Class superClass = productModelObjectBase.getClass().getSuperclass();
    while (superClass != ProductModelObjectBase.class) {
      this.remove(productModelObjectBase, superClass);
      removeInterfaces(productModelObjectBase, superClass);
      superClass = superClass.getSuperclass();
    }
  }

  private void removeInterfaces(ProductModelObjectBase pmObj, Class cls) {
    for (Class iface : cls.getInterfaces()) {
      if (ProductModelClass.class.isAssignableFrom(iface)) {
        this.remove(pmObj, iface);
      }
    }
  }

  private void put(ProductModelClass pmObj, Class cls) {
    ProductModelIndex index = _backingMap.get(cls);
    if (index == null) {
      index = new ProductModelIndex();
      _backingMap.put(cls, index);
    }
    index.add(pmObj);
    // Besides the plain entry, each field the object reports from getIndexes is indexed with its
    // current value, which feeds `getByField` and the public ID and code identifier lookups.
    for (ProductModelField indexField : ((ProductModelObjectBase) pmObj).getIndexes()) {
      index.add(pmObj, indexField, indexField.get(pmObj));
    }
  }

  private void remove(ProductModelClass pmObj, Class cls) {
    ProductModelIndex index = _backingMap.get(cls);
    // A class that was never indexed has nothing to remove.
    if (index == null) {
      return;
    }
    index.remove(pmObj);
    for (ProductModelField indexField : ((ProductModelObjectBase) pmObj).getIndexes()) {
      index.remove(pmObj, indexField, indexField.get(pmObj));
    }
  }

  public <T extends ProductModelClass>T getByPublicId(String publicID, Class<T> clazz) {
    // Lookup is by exact key, so asking for a class no object was put under returns null rather
    // than searching related classes.
    ProductModelIndex<T> index = (ProductModelIndex<T>) _backingMap.get(clazz);
    if (index != null) {
      return index.getSingleItem(ProductModelObjectBase.PUBLIC_ID, publicID);
    }
    return null;
  }

  public <T extends ProductModelClass>String getPublicIdByCodeIdentifier(String codeId, Class<T> clazz) {
    ProductModelIndex<T> index = (ProductModelIndex<T>) _backingMap.get(clazz);
    if (index != null) {
      // Resolves the code identifier through the CODE_IDENTIFIER field entries, then returns that
      // object's public ID, or null when the class or code is unknown.
      T pattern = index.getSingleItem(ProductModelObjectBase.CODE_IDENTIFIER, codeId);
      if (pattern != null) {
        return pattern.getPublicID();
      }
    }
    return null;
  }

  public <V, O extends ProductModelClass> List<O> getByField(ProductModelField<V, O> field, Object value, Class<O> clazz) {
    // Unindexed fields are rejected before any index is read, even when the class has no index.
    if (!field.isIndexed()) {
      throw new IllegalArgumentException("Field " + field.getName() + " is not indexed");
    }
    ProductModelIndex<O> index = _backingMap.get(clazz);
    if (index != null) {
      return index.get(field, value);
    }
    // An unknown class yields an empty list rather than null.
    return Collections.emptyList();
  }

  public <T extends ProductModelClass> Collection<T> getAllEntities(Class<T> clazz) {
    ProductModelIndex<T> index = _backingMap.get(clazz);
    if (index == null) {
      // An unknown class yields an empty set rather than null.
      return Collections.emptySet();
    }
    return index.values();
  }

  public void lock() {
    // The map is locked first, then each index it currently holds.
    _backingMap.lock();
    for (ProductModelIndex indexes : _backingMap.values()) {
      indexes.lock();
    }
  }

  public void unlock() {
    _backingMap.unlock();
    for (ProductModelIndex indexes : _backingMap.values()) {
      indexes.unlock();
    }
  }

  public Set<Class> getAllProductModelClasses() {
    // The key set includes superclasses and interfaces as well as concrete classes.
    return _backingMap.keySet();
  }
}
