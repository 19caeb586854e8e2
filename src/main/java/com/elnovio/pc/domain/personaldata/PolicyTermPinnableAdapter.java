/*
 * Places a policy term between its policy and its policy periods in the pinnable hierarchy.
 * Children are queried with retired rows included, and the single parent is the term's policy. It
 * answers false to being purgeable alongside unpurgeable siblings.
 */
package com.elnovio.pc.domain.personaldata;

import com.google.common.collect.ImmutableList;
import com.elnovio.pc.domain.personaldata.purge.PinnableHierarchy;

import entity.DestructionRootPinnable;
import entity.PolicyPeriod;
import entity.PolicyTerm;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.domain.PinnableVisitor;

import java.util.Collections;
import java.util.List;

public class PolicyTermPinnableAdapter extends PinnableHierarchy {
  private PolicyTerm _owner;

  public PolicyTermPinnableAdapter(PolicyTerm policyTerm) {
    _owner = policyTerm;
  }

  @Override
  public List<DestructionRootPinnable> getPinnableChildren() {
    Query<PolicyPeriod> query = Queries.createQuery(PolicyPeriod.TYPE.get());
    query.withFindRetired(true);
    // Matches periods by comparing against the term entity itself.
    query.compare(PolicyPeriod.POLICYTERM_PROP.get(), Relop.Equals, _owner);
    return ImmutableList.copyOf(query.select().iterator());
  }

  @Override
  public boolean isPurgeableEvenWithUnpurgeableSiblings() {
    return false;
  }

  @Override
  public List<DestructionRootPinnable> getPinnableParents() {
    return Collections.<DestructionRootPinnable>singletonList(_owner.getPolicy());
  }

  @Override
  public void accept(PinnableVisitor pinnableVisitor) {
    pinnableVisitor.visit(_owner);
  }
}
