// Stand-in for the host platform's EntityBundleImpl: only the members this code base calls.
// In memory: holds the beans added, changed and removed in it; commit() puts them into the BeanStore.
package com.elnovio.pl.system.bundle;

import com.elnovio.commons.entity.EntityBundleVersion;
import com.elnovio.pl.system.transaction.CommitOptions;
import entity.KeyableBean;
import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EntityBundleImpl extends com.elnovio.pl.domain.persistence.core.impl.BundleInternal implements Bundle {
  private final Set<Object> _inserted = new LinkedHashSet<>();
  /** The values each stored bean had when it was added, for telling which fields the bundle changes. */
  private final java.util.Map<Object, java.util.Map<String, Object>> _originals = new java.util.IdentityHashMap<>();
  private final Set<Object> _updated = new LinkedHashSet<>();
  private final Set<Object> _removed = new LinkedHashSet<>();
  private final CommitOptions _commitOptions = new CommitOptions();

  @Override
  public <T> T add(T bean) {
    if (bean == null || _removed.contains(bean) || _inserted.contains(bean)) {
      return bean;
    }
    Key key = BeanStore.keyOf(bean);
    if (key == null || BeanStore.get(key) == null) {
      _inserted.add(bean);
      if (key == null) {
        // A new bean gets a temporary key and its public ID when it is created; commit makes the key permanent.
        long id = BeanStore.nextId();
        setValue(bean, "ID", Key.class, new Key(typeOf(bean), -id));
        if (BeanStore.valueOf(bean, "PublicID") == null) {
          setValue(bean, "PublicID", String.class, "pc:" + id);
        }
        // An effective-dated bean has its fixed ID from the start: the key its first version gets at commit.
        if (bean instanceof entity.EffDated && BeanStore.valueOf(bean, "FixedId") == null) {
          setValue(bean, "FixedId", Key.class, new Key(typeOf(bean), id));
        }
      }
    } else {
      _updated.add(bean);
      _originals.putIfAbsent(bean, entity.StandInBeanCopy.valuesOf(bean));
    }
    BeanStore.attach(bean, this);
    if (key == null) {
      // A bean created in the bundle is initialized by its entity's implementation, once.
      com.elnovio.pl.persistence.code.DelegateLoader.initNew(bean);
    }
    return bean;
  }

  /** Removes the bean: its entity's removed() callback runs first, and a refusal leaves the bean in the bundle as it was. */
  @Override
  public void delete(Object bean) {
    if (bean == null || _removed.contains(bean)) {
      return;
    }
    call(bean, "removed");
    deleteRow(bean);
  }

  /** Removes the bean without its removed() callback, as a purge deletes its graph's rows. */
  public void deleteRow(Object bean) {
    if (!_inserted.remove(bean)) {
      _updated.remove(bean);
      _removed.add(bean);
    } else {
      // A new bean deleted before any commit stored it leaves its owners' arrays now.
      dropFromOwners(bean);
    }
  }

  /**
   * A stored bean that is written while no bundle holds it joins one as changed: the bundle of the
   * transaction running, else the bundle it was last in, so that bundle's commit stores it.
   */
  public static void joinOnWrite(Object bean, Key key) {
    Bundle attached = BeanStore.bundleOf(bean);
    if (attached instanceof EntityBundleImpl && ((EntityBundleImpl) attached).holds(bean) || BeanStore.get(key) != bean) {
      return;
    }
    com.elnovio.pl.system.transaction.Session session = com.elnovio.pl.system.dependency.ServerDependencies.getTransactionManager().getSession();
    Bundle target = session != null ? session.getBundle() : attached;
    if (target instanceof EntityBundleImpl) {
      target.add(bean);
    }
  }

  /**
   * A stored bean read through a bean of a bundle is in that bundle, as the platform loads it there,
   * unless another bundle holds it.
   */
  public static void joinOnRead(Object reader, Object value) {
    Bundle bundle = BeanStore.bundleOf(reader);
    if (!(bundle instanceof EntityBundleImpl)) {
      return;
    }
    for (Object bean : value instanceof KeyableBean[] ? (Object[]) value : new Object[] {value}) {
      Bundle attached = BeanStore.bundleOf(bean);
      if (bean instanceof KeyableBean && attached != bundle && !(attached instanceof EntityBundleImpl && ((EntityBundleImpl) attached).holds(bean))
          && BeanStore.get(BeanStore.keyOf(bean)) == bean) {
        BeanStore.attach(bean, bundle);
      }
    }
  }

  private boolean holds(Object bean) {
    return _inserted.contains(bean) || _updated.contains(bean) || _removed.contains(bean);
  }

  /** Whether the field of a bean in this bundle differs from its stored value (any set field of a new bean). */
  public boolean isFieldChanged(Object bean, String field) {
    Object now = BeanStore.valueOf(bean, field);
    if (_inserted.contains(bean)) {
      return now != null;
    }
    java.util.Map<String, Object> original = _originals.get(bean);
    return original != null && !java.util.Objects.equals(original.get(field), now);
  }

  /** The names of the bean's fields this bundle changes (every set field of a new bean); none where it does not hold the bean. */
  public Set<String> getChangedFields(Object bean) {
    Set<String> changed = new java.util.TreeSet<>();
    if (_inserted.contains(bean) || _originals.containsKey(bean)) {
      java.util.Set<String> names = new java.util.HashSet<>(entity.StandInBeanCopy.valuesOf(bean).keySet());
      names.addAll(_inserted.contains(bean) ? Set.of() : _originals.get(bean).keySet());
      names.stream().filter(name -> isFieldChanged(bean, name)).forEach(changed::add);
    }
    return changed;
  }

  /** The field's value when the bean joined this bundle: none for a new bean, else its stored value. */
  public Object getOriginalValue(Object bean, String field) {
    java.util.Map<String, Object> original = _originals.get(bean);
    return _inserted.contains(bean) ? null : original != null ? original.get(field) : BeanStore.valueOf(bean, field);
  }

  public void clear() {
    _originals.clear();
    _inserted.clear();
    _updated.clear();
    _removed.clear();
  }

  /** Runs the beans' callbacks, gives new beans a key and public ID, bumps versions, and stores them. */
  @Override
  public void commit() {
    for (Object bean : new ArrayList<>(_inserted)) {
      call(bean, "beforeInsert");
    }
    // Only a stored bean with changed fields is written, and so updated; an update callback may change another bean.
    Set<Object> written = new LinkedHashSet<>();
    for (int count = -1; count != written.size(); ) {
      count = written.size();
      for (Object bean : new ArrayList<>(_updated)) {
        if (!written.contains(bean) && !getChangedFields(bean).isEmpty()) {
          written.add(bean);
          call(bean, "beforeUpdate");
        }
      }
    }
    for (Object bean : new ArrayList<>(_removed)) {
      call(bean, "beforeRemove");
    }
    // The checks after the write compare the values as written, which are the ones about to be stored.
    for (Object bean : new ArrayList<>(_inserted)) {
      call(bean, "afterDatabaseWrite");
    }
    for (Object bean : written) {
      if (_updated.contains(bean)) {
        call(bean, "afterDatabaseWrite");
      }
    }
    java.util.Date now = com.elnovio.pl.system.dependency.PLDependencies.getSystemClock().getDateTime();
    for (Object bean : _inserted) {
      Key key = BeanStore.keyOf(bean);
      if (key == null || key.isTemporary()) {
        key = new Key(typeOf(bean), key == null ? BeanStore.nextId() : -key.getValue());
        setValue(bean, "ID", Key.class, key);
      }
      if (BeanStore.valueOf(bean, "PublicID") == null) {
        setValue(bean, "PublicID", String.class, "pc:" + key.getValue());
      }
      // An effective-dated bean's versions share the fixed ID of its first version, and branch copies keep it.
      if (bean instanceof entity.EffDated && BeanStore.valueOf(bean, "FixedId") == null) {
        setValue(bean, "FixedId", Key.class, key);
      }
      bumpVersion(bean);
      // A bean written for the first time is created and updated at one instant: now, or the time the bundle's code set
      // (an imported row's time, read as text, is not one).
      Object created = BeanStore.valueOf(bean, "CreateTime");
      Object updated = BeanStore.valueOf(bean, "UpdateTime");
      Object time = updated instanceof java.util.Date ? updated : created instanceof java.util.Date ? created : now;
      if (!(updated instanceof java.util.Date)) {
        setValue(bean, "UpdateTime", java.util.Date.class, time);
      }
      if (!(created instanceof java.util.Date)) {
        setValue(bean, "CreateTime", java.util.Date.class, time);
      }
      BeanStore.put(key, bean);
    }
    // A bean that another bundle's commit has deleted meanwhile (a purge) is not written back.
    _updated.removeIf(bean -> BeanStore.get(BeanStore.keyOf(bean)) == null);
    for (Object bean : _updated) {
      // A changed bean is updated now, unless the bundle's code set its update time.
      Set<String> changed = getChangedFields(bean);
      bumpVersion(bean);
      if (!changed.isEmpty() && !changed.contains("UpdateTime")) {
        setValue(bean, "UpdateTime", java.util.Date.class, now);
      }
      BeanStore.put(BeanStore.keyOf(bean), bean);
    }
    for (Object bean : _removed) {
      BeanStore.remove(BeanStore.keyOf(bean));
      dropFromOwners(bean);
    }
    com.elnovio.pl.system.cache.CacheChangeBatch changes = new com.elnovio.pl.system.cache.CacheChangeBatch(_inserted, _updated, _removed);
    clear();
    if (!changes.isEmpty()) {
      com.elnovio.pl.system.dependency.PLDependencies.getGlobalCache().commitChanges(changes);
    }
  }

  /** A deleted bean leaves the arrays of the beans it links to, as an array reads the rows that link to its owner. */
  private static void dropFromOwners(Object bean) {
    for (Object owner : entity.StandInBeanCopy.valuesOf(bean).values()) {
      if (owner instanceof KeyableBean) {
        for (java.util.Map.Entry<String, Object> field : entity.StandInBeanCopy.valuesOf(owner).entrySet()) {
          if (field.getValue() instanceof Object[] && java.util.Arrays.asList((Object[]) field.getValue()).contains(bean)) {
            Object[] array = (Object[]) field.getValue();
            ((KeyableBean) owner).setFieldValue(field.getKey(), java.util.Arrays.stream(array).filter(e -> e != bean)
                .toArray(n -> (Object[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), n)));
          }
        }
      }
    }
  }

  private static IEntityType typeOf(Object bean) {
    IEntityType type = bean instanceof gw.pl.persistence.core.Bean ? ((gw.pl.persistence.core.Bean) bean).getIntrinsicType() : null;
    return type != null ? type : (IEntityType) TypeSystem.getFromObject(bean);
  }

  private static void bumpVersion(Object bean) {
    Object version = BeanStore.valueOf(bean, "BeanVersion");
    setValue(bean, "BeanVersion", Integer.class, version instanceof Number ? ((Number) version).intValue() + 1 : 1);
  }

  /** Sets a property through its setter or the bean's field values, where the bean has either. */
  public static void setValue(Object bean, String name, Class<?> type, Object value) {
    for (Method m : bean.getClass().getMethods()) {
      if (m.getName().equals("set" + name) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isAssignableFrom(type)) {
        invoke(m, bean, value);
        return;
      }
    }
    for (Method m : bean.getClass().getMethods()) {
      if (m.getName().equals("setFieldValue") && m.getParameterCount() == 2 && m.getParameterTypes()[0].isAssignableFrom(String.class)
          && (value == null || m.getParameterTypes()[1].isInstance(value))) {
        invoke(m, bean, name, value);
        return;
      }
    }
  }

  private static void call(Object bean, String name) {
    try {
      Method m = bean.getClass().getMethod(name);
      invoke(m, bean);
    } catch (NoSuchMethodException e) {
      // the bean has no such callback
    }
  }

  private static void invoke(Method m, Object target, Object... args) {
    try {
      m.setAccessible(true);
      m.invoke(target, args);
    } catch (java.lang.reflect.InvocationTargetException e) {
      // What a callback throws (a bean that refuses the update) reaches the committer as it is.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      }
      throw new IllegalStateException("Cannot call " + m.getName() + " on " + target.getClass().getName(), e);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot call " + m.getName() + " on " + target.getClass().getName(), e);
    }
  }

  public void evict(Key key) {
    _updated.removeIf(b -> key.equals(BeanStore.keyOf(b)));
  }

  @Override
  public <T extends KeyableBean> Collection<T> getBeansByRootType(IEntityType type) {
    Class<?> cls = TypeSystem.classOf(type);
    List<T> beans = new ArrayList<>();
    for (Object bean : getBeansInBundle()) {
      if (cls == null || cls.isInstance(bean)) {
        beans.add((T) bean);
      }
    }
    return beans;
  }

  @SuppressWarnings("unchecked")
  public Collection<? extends KeyableBean> getBeansInBundle() {
    List<Object> beans = new ArrayList<>(_inserted);
    beans.addAll(_updated);
    beans.addAll(_removed);
    return (Collection<? extends KeyableBean>) (Collection<?>) beans;
  }

  public CommitOptions getCommitOptions() {
    return _commitOptions;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Collection<KeyableBean> getInsertedBeans() {
    return (Collection<KeyableBean>) (Collection<?>) new ArrayList<>(_inserted);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Collection<KeyableBean> getRemovedBeans() {
    return (Collection<KeyableBean>) (Collection<?>) new ArrayList<>(_removed);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Collection<KeyableBean> getUpdatedBeans() {
    return (Collection<KeyableBean>) (Collection<?>) new ArrayList<>(_updated);
  }

  @Override
  public boolean isReadOnly() {
    return false;
  }

  /** The bean of that key, from this bundle if it holds it, else from the store (and then held here). */
  @Override
  @SuppressWarnings("unchecked")
  public <T extends KeyableBean> T loadBean(Key key) {
    if (key == null) {
      return null;
    }
    for (Object bean : getBeansInBundle()) {
      if (key.equals(BeanStore.keyOf(bean))) {
        return (T) bean;
      }
    }
    Object stored = BeanStore.get(key);
    return stored == null ? null : (T) add(stored);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> List<T> loadBeans(Collection<Key> keys) {
    List<T> beans = new ArrayList<>();
    for (Key key : keys) {
      KeyableBean bean = this.<KeyableBean>loadBean(key);
      if (bean != null) {
        beans.add((T) bean);
      }
    }
    return beans;
  }

  /** A new bean of the type, made through its bundle constructor and added to this bundle. */
  @SuppressWarnings("unchecked")
  @Override
  public <T> T newBeanInstance(IEntityType type) {
    Class<?> cls = TypeSystem.classOf(type);
    if (cls == null) {
      throw new IllegalArgumentException("No class for entity type " + type);
    }
    for (Class<?> nested : cls.isInterface() ? cls.getDeclaredClasses() : new Class<?>[0]) {
      // An entity stood in by an interface has its beans made from the class it declares for them.
      if (cls.isAssignableFrom(nested) && !nested.isInterface() && !java.lang.reflect.Modifier.isAbstract(nested.getModifiers())) {
        cls = nested;
      }
    }
    try {
      for (Constructor<?> c : cls.getConstructors()) {
        if (c.getParameterCount() == 1 && c.getParameterTypes()[0].isAssignableFrom(getClass())) {
          return (T) add(c.newInstance(this));
        }
      }
      return (T) add(cls.getConstructor().newInstance());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create a bean of " + type, e);
    }
  }

  /** Marks the beans held now, so that a rollback can drop what is added after. */
  public EntityBundleVersion pushVersion() {
    return new EntityBundleVersion(_inserted, _updated, _removed);
  }

  /** Returns the bundle to the beans it held at the marker; field values set since stay as they are. */
  public void rollbackVersion(EntityBundleVersion version) {
    _inserted.retainAll(version.getInserted());
    _updated.retainAll(version.getUpdated());
    _removed.clear();
    _removed.addAll(version.getRemoved());
  }

  public void refresh() {
  }

  /** Puts the changed beans back to their stored values: the bundle drops its changes to them. */
  public void refreshBeans(Set<? extends Object> set) {
    for (Object bean : set) {
      java.util.Map<String, Object> original = _updated.contains(bean) ? _originals.get(bean) : null;
      if (original != null) {
        entity.StandInBeanCopy.valuesOf(bean).keySet().forEach(field -> ((KeyableBean) bean).setFieldValue(field, original.get(field)));
        original.forEach(((KeyableBean) bean)::setFieldValue);
        _updated.remove(bean);
        _originals.remove(bean);
      }
    }
  }

  /** The bean of this bundle with the given key, or null where the bundle holds none. */
  @Override
  public KeyableBean getBeanInBundle(Object key) {
    for (KeyableBean bean : getBeansInBundle()) {
      if (BeanStore.keyOf(bean) != null && BeanStore.keyOf(bean).equals(BeanStore.keyOf(key))) {
        return bean;
      }
    }
    return null;
  }

  @Override
  public boolean isForDelete(Object key) {
    return _removed.stream().anyMatch(b -> BeanStore.keyOf(b) != null && BeanStore.keyOf(b).equals(BeanStore.keyOf(key)));
  }
}
