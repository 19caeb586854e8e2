// Stand-in for the host platform's TypeVariableCoercer: only the members this code base calls.
package gw.lang.parser.coercers;

import gw.lang.parser.ICoercer;

public class TypeVariableCoercer {
  public static ICoercer instance() {
    return null;
  }
}
