/*
 * Defines a contextual command on the PolicyPeriod context that passes the superclass the
 * "PolicyFileForward" target and adds one extra String symbol, "PolicyDocuments".
 */
package gw.api.quickjump.contextual.policyfile;

import entity.PolicyPeriod;

import gw.api.quickjump.contextual.PCContextualCommand;
import gw.lang.reflect.IType;
import gw.lang.reflect.java.JavaTypes;

public class PolicyContextualDocumentsCommand extends PCContextualCommand {

  public PolicyContextualDocumentsCommand(String displayName) {
    super(displayName, "PolicyFileForward", "PolicyPeriod", PolicyPeriod.TYPE.get());
  }

  @Override
  protected Object[] getAdditionalSymbols() {
    return new String[]{"PolicyDocuments"};
  }

  /**
   * Holds one entry, the String type, matching the one String value returned by
   * getAdditionalSymbols.
   */
  @Override
  protected IType[] getAdditionalSymbolTypes() {
    return new IType[]{JavaTypes.STRING()};
  }

}
