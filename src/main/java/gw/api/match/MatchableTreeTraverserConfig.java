/*
 * Callback contract for the tree traverser: the should predicates decide which properties, links,
 * arrays, array elements and child beans are walked and copied, the visit methods take maps of
 * new, updated and removed entities keyed by MatchableKey, and setup and supportsPolicies take the
 * periods involved.
 */
package gw.api.match;

import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.lang.PublishInGosu;

import java.util.List;
import java.util.Map;

@PublishInGosu
public interface MatchableTreeTraverserConfig {

    void setup(PolicyPeriod sourcePeriod, PolicyPeriod destPeriod);

    boolean shouldCopyProperty(IEntityPropertyInfo property);

    boolean shouldCopyFK(ILinkPropertyInfo linkProperty);

    boolean shouldCopyArray(IArrayPropertyInfo arrayProperty);

    boolean shouldCopyOther(IEntityPropertyInfo property);

    boolean shouldCopyBean(KeyableBean parentBean, KeyableBean childBean);

    boolean shouldCopyArrayElement(KeyableBean element);

    void visitNewlyCreatedEntities(Map<MatchableKey, KeyableBean> newEntities);

    void visitUpdatedEntities(Map<MatchableKey, KeyableBean> updatedEntities);

    void visitRemovedEntities(Map<MatchableKey, KeyableBean> removedEntities);

    boolean supportsPolicies(List<PolicyPeriod> policyPeriods);
}
