// Stand-in for the host platform's RuntimeCoercer: only the members this code base calls.
package gw.lang.parser.coercers;

import gw.lang.parser.ICoercer;

public class RuntimeCoercer {
  public static ICoercer instance() {
    return null;
  }
}
