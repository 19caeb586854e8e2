// Stand-in for the host platform's AutoNumberUtil: only the members this code base calls.
package gw.api.util;

import entity.Job;
import entity.PolicyPeriod;

public class AutoNumberUtil {
  /** Numbers the bean's property one above the highest number that the owner's array elements hold (1 for the first). */
  public static void autoNumber(PolicyPeriod policyPeriod, Object o1, Job job, Object o2) {
    Object elements = job.getFieldValue(o2);
    int highest = 0;
    for (Object element : elements instanceof Object[] ? java.util.Arrays.asList((Object[]) elements) : elements instanceof java.util.Collection ? (java.util.Collection<?>) elements : java.util.List.of()) {
      Object number = element == policyPeriod ? null : ((entity.KeyableBean) element).getFieldValue(o1);
      highest = number instanceof Integer ? Math.max(highest, (Integer) number) : highest;
    }
    policyPeriod.setFieldValue(o1, highest + 1);
  }
}
