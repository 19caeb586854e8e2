// Stand-in for the host platform's IStatement: only the members this code base calls.
package gw.lang.parser;

import gw.lang.reflect.IType;

public class IStatement {
  public IType getReturnType() {
    return null;
  }
}
