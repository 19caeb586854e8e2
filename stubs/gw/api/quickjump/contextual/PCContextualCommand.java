// Stand-in for the host platform's PCContextualCommand: only the members this code base calls.
package gw.api.quickjump.contextual;

import gw.lang.reflect.IType;

public class PCContextualCommand {
  protected IType[] getAdditionalSymbolTypes() {
    return null;
  }

  protected Object[] getAdditionalSymbols() {
    return null;
  }
}
