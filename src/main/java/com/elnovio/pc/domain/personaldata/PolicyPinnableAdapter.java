/*
 * Places a policy between its account and its policy terms in the pinnable hierarchy. Children are
 * found by query, and the parent is read from the policy itself.
 */
package com.elnovio.pc.domain.personaldata;

import com.google.common.collect.ImmutableList;
import com.elnovio.pc.domain.personaldata.purge.PinnableHierarchy;

import entity.DestructionRootPinnable;
import entity.Policy;
import entity.PolicyTerm;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.domain.PinnableVisitor;

import java.util.Collections;
import java.util.List;

public class PolicyPinnableAdapter extends PinnableHierarchy {
  private Policy _owner;

  public PolicyPinnableAdapter(Policy policy) {
    _owner = policy;
  }

  @Override
  public List<DestructionRootPinnable> getPinnableChildren() {
    Query<PolicyTerm> query = Queries.createQuery(PolicyTerm.TYPE.get());
    query.withFindRetired(true);
    // Compares against the policy entity itself, including retired terms, rather than against an
    // ID as the account adapter does.
    query.compare(PolicyTerm.POLICY_PROP.get(), Relop.Equals, _owner);
    return ImmutableList.copyOf(query.select().iterator());
  }

  @Override
  public boolean isPurgeableEvenWithUnpurgeableSiblings() {
    return true;
  }

  @Override
  public List<DestructionRootPinnable> getPinnableParents() {
    // Exactly one parent, the policy's own account.
    return Collections.<DestructionRootPinnable>singletonList(_owner.getAccount());
  }

  @Override
  public void accept(PinnableVisitor pinnableVisitor) {
    pinnableVisitor.visit(_owner);
  }
}
