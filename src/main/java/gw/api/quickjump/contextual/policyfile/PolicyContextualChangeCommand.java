/*
 * Defines a contextual command on the PolicyPeriod context that passes the superclass the
 * "StartPolicyChange" target and overrides nothing.
 */
package gw.api.quickjump.contextual.policyfile;

import entity.PolicyPeriod;

import gw.api.quickjump.contextual.PCContextualCommand;

public class PolicyContextualChangeCommand extends PCContextualCommand {

  public PolicyContextualChangeCommand(String displayName) {
    super(displayName, "StartPolicyChange", "PolicyPeriod", PolicyPeriod.TYPE.get());
  }

}
