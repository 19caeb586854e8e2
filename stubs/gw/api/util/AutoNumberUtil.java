// Stand-in for the host platform's AutoNumberUtil: only the members this code base calls.
package gw.api.util;

import entity.Job;
import entity.PolicyPeriod;

public class AutoNumberUtil {
  public static void autoNumber(PolicyPeriod policyPeriod, Object o1, Job job, Object o2) {
  }
}
