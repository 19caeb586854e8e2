/*
 * Collects account, policy, job and contingency, in that order and skipping nulls, into an array
 * of levels.
 */
package gw.api.domain.linkedobject;

import entity.Account;
import entity.Contingency;
import entity.Job;
import entity.Policy;

import java.util.ArrayList;
import java.util.List;

public class LinkedObjectUtils {
  public static LinkedObjectContainer[] generateLevels(Account acct, Policy policy, Job job, Contingency contingency) {
    List<LinkedObjectContainer> levels = new ArrayList<LinkedObjectContainer>();
    if (acct != null) {
      levels.add(acct);
    }
    if (policy != null) {
      levels.add(policy);
    }
    if (job != null) {
      levels.add(job);
    }
    if (contingency != null) {
      levels.add(contingency);
    }
    // The array is sized to the kept entries, so it has no null gaps; four nulls give an empty
    // array.
    return levels.toArray(new LinkedObjectContainer[levels.size()]);
  }
}
