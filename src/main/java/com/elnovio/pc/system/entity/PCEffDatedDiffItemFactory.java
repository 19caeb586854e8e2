/*
 * Supplies the platform with the diff items used for effective-dated beans. Each factory method
 * wraps its arguments in the matching DiffAdd, DiffRemove, DiffProperty or DiffWindow, and init
 * installs one instance through PLDependencies.
 */
package com.elnovio.pc.system.entity;

import com.elnovio.pl.domain.persistence.core.effdate.impl.EffDatedDiffItem;
import com.elnovio.pl.domain.persistence.core.effdate.impl.EffDatedDiffItemFactory;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.EffDated;

import gw.api.diff.DiffAdd;
import gw.api.diff.DiffItem;
import gw.api.diff.DiffProperty;
import gw.api.diff.DiffRemove;
import gw.api.diff.DiffWindow;
import gw.lang.reflect.IPropertyInfo;

import java.util.Comparator;

public class PCEffDatedDiffItemFactory implements EffDatedDiffItemFactory {

  private PCEffDatedDiffItemFactory() {
  }

  public static void init() {
    PLDependencies.setDiffItemFactory(new PCEffDatedDiffItemFactory());
  }

  public EffDatedDiffItem newDiffAdd(EffDated version) {
    return new DiffAdd(version);
  }

  public EffDatedDiffItem newDiffRemove(EffDated version) {
    return new DiffRemove(version);
  }

  public EffDatedDiffItem newDiffProperty(EffDated version, IPropertyInfo property) {
    return new DiffProperty(version, property);
  }

  /**
   * This form also passes DiffProperty the version that this one is based on.
   */
  public EffDatedDiffItem newDiffProperty(EffDated version, EffDated basedOn, IPropertyInfo property) {
    return new DiffProperty(version, basedOn, property);
  }

  public EffDatedDiffItem newDiffWindow(EffDated version) {
    return new DiffWindow(version);
  }

  @Override
  public Comparator<EffDatedDiffItem> getDiffItemComparator() {
    // Items are cast to DiffItem and ordered by DiffItem's own compareTo, so an item that is not a
    // DiffItem makes the comparison throw ClassCastException.
    return Comparator.comparing(DiffItem.class::cast, DiffItem::compareTo);
  }
}
