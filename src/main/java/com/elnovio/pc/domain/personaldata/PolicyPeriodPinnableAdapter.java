/*
 * Places a policy period at the bottom of the pinnable hierarchy. It has no children, and its only
 * parent is its policy term. It answers false to being purgeable alongside unpurgeable siblings.
 */
package com.elnovio.pc.domain.personaldata;

import com.elnovio.pc.domain.personaldata.purge.PinnableHierarchy;

import entity.DestructionRootPinnable;
import entity.PolicyPeriod;

import gw.api.domain.PinnableVisitor;

import java.util.Collections;
import java.util.List;

public class PolicyPeriodPinnableAdapter extends PinnableHierarchy {
  private PolicyPeriod _owner;

  public PolicyPeriodPinnableAdapter(PolicyPeriod policyPeriod) {
    _owner = policyPeriod;
  }

  @Override
  public List<DestructionRootPinnable> getPinnableChildren() {
    // An empty list makes the period a leaf.
    return Collections.emptyList();
  }

  @Override
  public List<DestructionRootPinnable> getPinnableParents() {
    // Exactly one parent, the period's own policy term.
    return Collections.<DestructionRootPinnable>singletonList(_owner.getPolicyTerm());
  }

  @Override
  public boolean isPurgeableEvenWithUnpurgeableSiblings() {
    return false;
  }

  @Override
  public void accept(PinnableVisitor pinnableVisitor) {
    pinnableVisitor.visit(_owner);
  }
}
