/*
 * Defines a contextual command on the PolicyPeriod context that passes the superclass the
 * "PreRenewalDirectionForward" target and overrides nothing.
 */
package gw.api.quickjump.contextual.policyfile;

import entity.PolicyPeriod;

import gw.api.quickjump.contextual.PCContextualCommand;

public class PolicyContextualPreRenewalCommand extends PCContextualCommand {
  public PolicyContextualPreRenewalCommand(String displayName) {
    super(displayName, "PreRenewalDirectionForward", "PolicyPeriod", PolicyPeriod.TYPE.get());
  }

}
