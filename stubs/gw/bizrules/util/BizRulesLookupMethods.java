// Stand-in for the host platform's BizRulesLookupMethods: only the members this code base calls.
package gw.bizrules.util;

public class BizRulesLookupMethods {
  public static Object activeRulesUsingLookup(Object o) {
    return null;
  }
}
