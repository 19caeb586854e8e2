// Stand-in for the host platform's CoreSetEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import entity.PolicyPeriod;
import java.util.Set;

public class CoreSetEnhancement {
  public static Set copy(Set<PolicyPeriod> set) {
    return null;
  }
}
