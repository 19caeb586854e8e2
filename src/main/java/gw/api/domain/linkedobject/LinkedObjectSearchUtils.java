/*
 * Builds the choice arrays of DocumentContainer objects for an account, a policy or a policy
 * period. Each entry point fills a fresh list through populatePolicyAndJobOptions, which adds a
 * policy and then its jobs.
 */
package gw.api.domain.linkedobject;

import com.elnovio.pc.system.dependency.PCDependencies;

import entity.Account;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.database.IQueryBeanResult;
import gw.api.domain.document.DocumentContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinkedObjectSearchUtils {
  /**
   * The account comes first, then each local policy returned by the policy finder followed by that
   * policy's jobs, in the finder's order.
   */
  public static Object[] getRelatedToOptionsForAccount(Account account) {
    List<DocumentContainer> list = new ArrayList<DocumentContainer>();
    if (account != null) {
      list.add(account);
      IQueryBeanResult<Policy> runner = PCDependencies.getPolicyFinder().findLocalPoliciesByAccount(account);
      for (Policy p : runner) {
        populatePolicyAndJobOptions(p, list);
      }
    }
    return list.toArray();
  }
  
  public static Object[] getRelatedToOptions(Policy policy) {
    List<DocumentContainer> list = new ArrayList<DocumentContainer>();
    populatePolicyAndJobOptions(policy, list);
    return list.toArray();
  }

  public static Object[] getRelatedToOptionsForPolicyFile(PolicyPeriod pr) {
    List<DocumentContainer> list = new ArrayList<DocumentContainer>();
    if (pr != null) {
      Policy policy = pr.getPolicy();
      populatePolicyAndJobOptions(policy, list);
    }
    return list.toArray();
  }

  /**
   * A null policy adds nothing, so a null argument to any entry point, or a period without a
   * policy, yields an empty array.
   */
  private static void populatePolicyAndJobOptions(Policy policy, List<DocumentContainer> list) {
    if (policy != null) {
      list.add(policy);
      list.addAll(Arrays.asList(policy.getJobs()));
    }
  }
}
