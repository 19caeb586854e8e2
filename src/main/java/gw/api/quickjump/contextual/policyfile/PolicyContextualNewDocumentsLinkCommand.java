/*
 * Defines a contextual command on the PolicyPeriod context that passes the superclass the
 * "PolicyFileForwardWorksheet" target, adds one String symbol, "NewDocumentsLink", and reports
 * itself as a worksheet.
 */
package gw.api.quickjump.contextual.policyfile;

import entity.PolicyPeriod;

import gw.api.quickjump.contextual.PCContextualCommand;
import gw.lang.reflect.IType;
import gw.lang.reflect.java.JavaTypes;

public class PolicyContextualNewDocumentsLinkCommand extends PCContextualCommand {

  public PolicyContextualNewDocumentsLinkCommand(String displayName) {
    super(displayName, "PolicyFileForwardWorksheet", "PolicyPeriod", PolicyPeriod.TYPE.get());
  }

  @Override
  protected Object[] getAdditionalSymbols() {
    return new String[]{"NewDocumentsLink"};
  }

  @Override
  protected IType[] getAdditionalSymbolTypes() {
    return new IType[]{JavaTypes.STRING()};
  }

  /**
   * Returns true, which goes with the worksheet target chosen in the constructor; changing one
   * without the other leaves them out of step.
   */
  protected boolean isWorksheet() {
    return true;
  }

}
