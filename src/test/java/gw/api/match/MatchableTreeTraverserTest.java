/*
 * Sets up a committed draft period with one location, branches it, then changes the original
 * location's number and account location. Two traversers, one over the original and one over the
 * branch, each build a map from matchable keys to beans; updateScalarValues uses both maps to find
 * each source bean's match and copy its values across. The configuration copies every scalar
 * property, only the AccountLocation link and only the PolicyLocations array, so the branch's
 * location must end up with the new number and the new account location.
 */
package gw.api.match;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.domain.policy.period.PolicyPeriodPublicMethods;
import com.elnovio.pc.domain.policy.period.impl.PolicyPeriodImpl;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.AccountLocation;
import entity.KeyableBean;
import entity.Policy;
import entity.PolicyLocation;
import entity.PolicyPeriod;
import entity.PolicyTerm;

import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import typekey.PolicyPeriodStatus;

class MatchableTreeTraverserTest {

  @Test
  void aChangeToALocationInThePeriodsArrayIsCopiedToItsMatchInTheBranch() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("Policy", new Policy(bundle));
    period.setFieldValue("PolicyTerm", new PolicyTerm(bundle));
    period.setFieldValue("Status", PolicyPeriodStatus.TC_DRAFT);
    period.setFieldValue("PeriodEnd", new java.util.Date());
    PolicyLocation location = new PolicyLocation(period);
    location.setFieldValue("Locationnum", 1);
    location.setFieldValue("AccountLocation", new AccountLocation(bundle));
    period.setFieldValue("PolicyLocations", new PolicyLocation[] {location});
    bundle.commit();
    // createNewBranch is reached through the period's implementation delegate; the branch is made
    // after commit and before the edits below, so it still holds number 1 and the first account
    // location.
    PolicyPeriod branch = ((PolicyPeriodImpl) DelegateLoader.implementationOf(period, PolicyPeriodPublicMethods.class.getName())).createNewBranch();
    // These changes are made after branching, so at this point they exist only on the source
    // location.
    location.setFieldValue("Locationnum", 7);
    AccountLocation moved = new AccountLocation(bundle);
    location.setFieldValue("AccountLocation", moved);

    MatchableTreeTraverser source = new MatchableTreeTraverser(period, new LocationsConfig());
    MatchableTreeTraverser destination = new MatchableTreeTraverser(branch, new LocationsConfig());
    // The source traverser drives the copy from the period to its branch, using the source map to
    // walk beans and the destination map to find their counterparts.
    source.updateScalarValues(period, branch, source.getMatchableKeyBeanMap(), destination.getMatchableKeyBeanMap());

    // Two entries fit the period itself plus its one location reached through the PolicyLocations
    // array.
    assertEquals(2, source.getMatchableKeyBeanMap().size());
    assertEquals(7, branch.getPolicyLocations()[0].getFieldValue("Locationnum"));
    assertEquals(moved, branch.getPolicyLocations()[0].getFieldValue("AccountLocation"));
  }

  /** A configuration that copies the values of a period and of the locations in its array. */
  private static class LocationsConfig implements MatchableTreeTraverserConfig {
    public void setup(PolicyPeriod sourcePeriod, PolicyPeriod destPeriod) {
    }

    public boolean shouldCopyProperty(IEntityPropertyInfo property) {
      return true;
    }

    /**
     * Only the AccountLocation link is copied, so links such as Policy and PolicyTerm keep
     * whatever the branch already has.
     */
    public boolean shouldCopyFK(ILinkPropertyInfo linkProperty) {
      return linkProperty.getName().equals("AccountLocation");
    }

    /**
     * PolicyLocations is the only array walked, which is how the location reaches the key maps at
     * all.
     */
    public boolean shouldCopyArray(IArrayPropertyInfo arrayProperty) {
      return arrayProperty.getName().equals("PolicyLocations");
    }

    /**
     * Properties routed to this check are never copied.
     */
    public boolean shouldCopyOther(IEntityPropertyInfo property) {
      return false;
    }

    public boolean shouldCopyBean(KeyableBean parentBean, KeyableBean childBean) {
      return true;
    }

    public boolean shouldCopyArrayElement(KeyableBean element) {
      return true;
    }

    /**
     * The visitor hooks do nothing, so the assertions see only the direct effect of
     * updateScalarValues.
     */
    public void visitNewlyCreatedEntities(Map<MatchableKey, KeyableBean> newEntities) {
    }

    public void visitUpdatedEntities(Map<MatchableKey, KeyableBean> updatedEntities) {
    }

    public void visitRemovedEntities(Map<MatchableKey, KeyableBean> removedEntities) {
    }

    public boolean supportsPolicies(List<PolicyPeriod> policyPeriods) {
      return true;
    }
  }
}
