// Stand-in for the host platform's BizRulesLookupMethods: only the members this code base calls.
package gw.bizrules.util;

import entity.Rule;

import java.util.Collections;
import java.util.List;

public class BizRulesLookupMethods {
  /**
   * The active rules that use the lookup table with the given code. The stand-in has no business
   * rules module, so no rule uses a lookup.
   */
  public static List<Rule> activeRulesUsingLookup(String tableCode) {
    return Collections.emptyList();
  }
}
