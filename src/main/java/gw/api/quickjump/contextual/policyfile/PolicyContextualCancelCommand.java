/*
 * Defines a contextual command on the PolicyPeriod context that passes the superclass the
 * "StartCancellation" target and overrides nothing.
 */
package gw.api.quickjump.contextual.policyfile;

import entity.PolicyPeriod;

import gw.api.quickjump.contextual.PCContextualCommand;

public class PolicyContextualCancelCommand extends PCContextualCommand {

  public PolicyContextualCancelCommand(String displayName) {
    super(displayName, "StartCancellation", "PolicyPeriod", PolicyPeriod.TYPE.get());
  }

}
