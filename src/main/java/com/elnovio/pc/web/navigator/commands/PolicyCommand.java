/*
 * Quick-jump command that resolves a policy number to a PolicyPeriod and navigates to
 * "PolicyFileForward". findEntity first checks that the policy exists, then returns its most
 * recent bound period if the current user may view it. getQueryProcessor supplies prefix matches,
 * and isPermitted applies the system permission for viewing policy files.
 */
package com.elnovio.pc.web.navigator.commands;

import com.elnovio._generated.security.PolicyPeriodPermKeys;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Policy;
import entity.PolicyPeriod;
import entity.User;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.quickjump.EntityViewCommand;
import gw.pl.persistence.core.Bean;

import typekey.SystemPermissionType;

@SuppressWarnings("UseOfSystemOutOrSystemErr")
public class PolicyCommand extends EntityViewCommand {

  public PolicyCommand(String displayName) {
    super(displayName, PolicyPeriod.TYPE.get(), PolicyPeriod.POLICYNUMBER_PROP.get(), PolicyPeriodPermKeys.VIEW, "PolicyFileForward");
  }

  @Override
  protected void handleEntityNotFound(String name) {
    throw new UserDisplayableException(new DisplayKey("Java.Error.Navigator.Command.PolicyNotFound"), new Object[]{name});
  }

  @Override
  protected Bean findEntity(String policyNumber) {
    Policy policy = PCDependencies.getPolicyFinder().findPolicyByPolicyNumber(policyNumber);
    // Stops early when no policy has this number, so the bound-period lookup and the permission
    // check never run for unknown numbers.
    if (policy == null) {
      return null;
    }

    // The bean returned is a PolicyPeriod, not the Policy, which matches the PolicyPeriod type
    // given to the super constructor.
    PolicyPeriod policyPeriod = Policy.finder.findMostRecentBoundPeriodByPolicyNumber(policyNumber);
    User currentUser = PLDependencies.getCommonDependencies().getCurrentUser();
    return InternalMethods.asUserInternal(currentUser).hasPermission(policyPeriod, PolicyPeriodPermKeys.VIEW) ? policyPeriod : null;
  }

  @Override
  protected String getCommandDisplaySuffix() {
    return "  " + new DisplayKey("Java.Policy.RunCommandSuffix").localize();
  }

  @Override
  public boolean isPermitted() {
    User user = PLDependencies.getCommonDependencies().getCurrentUser();
    return InternalMethods.asUserInternal(user).hasCustomPermission(null, SystemPermissionType.TC_VIEWPOLICYFILE);
  }

  @Override
  protected IQueryBeanResult<PolicyPeriod> getQueryProcessor(String partialPolicyNumber) {
    // Builds the prefix query directly instead of going through a finder.
    Query<PolicyPeriod> q = Queries.createQuery(PolicyPeriod.TYPE.get());
    q.startsWith(PolicyPeriod.POLICYNUMBER_PROP.get(), partialPolicyNumber, true);
    // Keeps only periods whose most-recent-model flag is true, so older model periods with a
    // matching number do not appear in the suggestions.
    q.compare(PolicyPeriod.MOST_RECENT_MODEL_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, true);
    return q.select();
  }

}
