// Stand-in for the host platform's EntityBundleVersion: only the members this code base calls.
package com.elnovio.commons.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A marker of which beans a bundle held when it was pushed. */
public class EntityBundleVersion {
  private final List<Object> _inserted;
  private final List<Object> _updated;
  private final List<Object> _removed;

  public EntityBundleVersion(Collection<?> inserted, Collection<?> updated, Collection<?> removed) {
    _inserted = new ArrayList<>(inserted);
    _updated = new ArrayList<>(updated);
    _removed = new ArrayList<>(removed);
  }

  public List<Object> getInserted() {
    return _inserted;
  }

  public List<Object> getUpdated() {
    return _updated;
  }

  public List<Object> getRemoved() {
    return _removed;
  }
}
