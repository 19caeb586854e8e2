/*
 * Gives pinnables a default descendant list: each child from getPinnableChildren plus that child's
 * own descendants, found recursively. They are gathered in a set, so duplicates appear once, and
 * returned as an immutable list in no defined order.
 */
package com.elnovio.pc.domain.personaldata.purge;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;
import com.elnovio.pc.domain.personaldata.PinnableDomainMethods;

import entity.DestructionRootPinnable;

import java.util.List;
import java.util.Set;

public abstract class PinnableHierarchy implements PinnableDomainMethods {
  @Override
  public List<DestructionRootPinnable> getPinnableDescendants() {
    Set<DestructionRootPinnable> descendants = Sets.newHashSet();

    for (DestructionRootPinnable child : getPinnableChildren()) {
      descendants.add(child);
      descendants.addAll(child.getPinnableDescendants());
    }

    return ImmutableList.copyOf(descendants);
  }
}
