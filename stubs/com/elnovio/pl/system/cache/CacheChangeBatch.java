// Stand-in for the host platform's CacheChangeBatch: only the members this code base calls.
package com.elnovio.pl.system.cache;

import com.elnovio.pl.system.bundle.BeanStore;
import com.elnovio.pl.system.cache2.CacheChange;
import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The beans that one commit inserted, updated and removed. */
public class CacheChangeBatch {
  private final List<Object> _inserted;
  private final List<Object> _updated;
  private final List<Object> _removed;

  public CacheChangeBatch(Collection<?> inserted, Collection<?> updated, Collection<?> removed) {
    _inserted = new ArrayList<>(inserted);
    _updated = new ArrayList<>(updated);
    _removed = new ArrayList<>(removed);
  }

  public boolean isEmpty() {
    return _inserted.isEmpty() && _updated.isEmpty() && _removed.isEmpty();
  }

  public boolean containsChangesFor(IEntityType iEntityType) {
    return changesOf(_inserted, iEntityType).length + changesOf(_updated, iEntityType).length + changesOf(_removed, iEntityType).length > 0;
  }

  public CacheChange[] getRemovedOfBeanClass(IEntityType iEntityType) {
    return changesOf(_removed, iEntityType);
  }

  public CacheChange[] getUpdatedOfBeanClass(IEntityType iEntityType) {
    return changesOf(_updated, iEntityType);
  }

  private static CacheChange[] changesOf(List<Object> beans, IEntityType type) {
    Class<?> cls = TypeSystem.classOf(type);
    List<CacheChange> changes = new ArrayList<>();
    for (Object bean : beans) {
      if (cls != null && cls.isInstance(bean)) {
        changes.add(new CacheChange(BeanStore.keyOf(bean)));
      }
    }
    return changes.toArray(new CacheChange[0]);
  }
}
