/*
 * Defines a contextual command on the Account context, not PolicyPeriod, that passes the
 * superclass the "SubmissionManager" target and overrides nothing.
 */
package gw.api.quickjump.contextual.policyfile;

import entity.Account;

import gw.api.quickjump.contextual.PCContextualCommand;

public class PolicyContextualSubmissionManagerCommand extends PCContextualCommand {

  public PolicyContextualSubmissionManagerCommand(String displayName) {
    super(displayName, "SubmissionManager", "Account", Account.TYPE.get());
  }

}
