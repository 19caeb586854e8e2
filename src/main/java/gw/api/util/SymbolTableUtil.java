/*
 * Builds a lowercase symbol-to-object map from one bean or from a map of beans, filling in related
 * Activity, PolicyPeriod, Job, Policy and Account objects. populateMapFromBeans keys a single bean
 * under its type's lowercased relative name and hands that map to expandBeans. expandBeans derives
 * missing entries in a fixed order: activity first, then period to job, job to policy and subtype
 * symbol, and finally policy to account. Each step feeds the next, so one activity can yield a
 * period, its job, that job's policy and the policy's account. populateSymbolProviderFromBeans
 * wraps the resulting map in a GosuCaseInsensitiveBackwardsCompatibleSymbolProvider.
 */
package gw.api.util;

import entity.Account;
import entity.Activity;
import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;

import gw.document.GosuCaseInsensitiveBackwardsCompatibleSymbolProvider;
import gw.document.SimpleSymbolProvider;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class SymbolTableUtil implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  SymbolTableUtil() {
  }

  public static SimpleSymbolProvider populateSymbolProviderFromBeans(Object bean) {
    return new GosuCaseInsensitiveBackwardsCompatibleSymbolProvider(populateMapFromBeans(bean));
  }

  public static Map<String,Object> populateMapFromBeans(Object bean) {
    // A null bean is keyed under the void type's relative name with a null value, so nothing is
    // derived from it.
    IType type = (bean == null) ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(bean);

    Map<String, Object> mapWithOneBean = new HashMap<String, Object>();
    mapWithOneBean.put(type.getRelativeName().toLowerCase(), bean);

    return expandBeans(mapWithOneBean);
  }

  public static Map<String,Object> expandBeans(Map<String, Object> beans) {
    // The input map is only read. Its entries are copied into this map first, and derived entries
    // are added on top of them.
    Map rtn = new HashMap();

    // Lookups use the same lowercased relative names that populateMapFromBeans produces for a
    // single bean.
    Object activity = beans.get(TypeSystem.getByFullName("entity.Activity", "_default_").getRelativeName().toLowerCase());
    Object account = beans.get(TypeSystem.getByFullName("entity.Account", "_default_").getRelativeName().toLowerCase());
    Object job = beans.get(TypeSystem.getByFullName("entity.Job", "_default_").getRelativeName().toLowerCase());
    Object policyperiod = beans.get(TypeSystem.getByFullName("entity.PolicyPeriod", "_default_").getRelativeName().toLowerCase());
    if (policyperiod == null) {
      policyperiod = beans.get("pp"); // fall back to the short symbol
    }
    Object policy = beans.get(TypeSystem.getByFullName("entity.Policy", "_default_").getRelativeName().toLowerCase());

    rtn.putAll(beans);


    // Only the first matching branch runs, so an activity supplies at most one of period, job,
    // policy or account, with the period preferred. The later steps then derive the rest from
    // whatever was supplied.
    if (activity instanceof Activity) {
      if ((policyperiod == null) && (((Activity) activity).getPolicyPeriod() != null)) {
        policyperiod = ((Activity) activity).getPolicyPeriod();
        rtn.put("policyperiod", policyperiod);
      } else if ((job == null) && (((Activity) activity).getJob() != null)) {
        job = ((Activity) activity).getJob();
        rtn.put("job", job);
      } else if ((policy == null) && (((Activity) activity).getPolicy() != null)) {
        policy = ((Activity) activity).getPolicy();
        rtn.put("policy", policy);
      } else if ((account == null) && (((Activity) activity).getAccount() != null)) {
        account = ((Activity) activity).getAccount();
        rtn.put("account", account);
      }
    }

    // lets make sure to get the job if its not present
    if (policyperiod instanceof PolicyPeriod) {
      // This also applies to a period found under the "pp" symbol or taken from the activity
      // above.
      if (job == null && ((PolicyPeriod) policyperiod).getJob() != null) {
        job = ((PolicyPeriod) policyperiod).getJob();
        rtn.put("job", job);
      }
    }

    // Fill in the policy from the job and map the job's subtype symbol to the job
    if (job instanceof Job) {
      if ((policy == null) && (((Job) job).getPolicy() != null)) {
        policy = ((Job) job).getPolicy();
        rtn.put("policy", policy);
      }

      // The subtype symbol is bound to this job only when the input had no non-null value
      // under that symbol.
      String subType = ((Job) job).getSubtype().getCode().toLowerCase();
      // For example, a job whose subtype code lowercases to "submission" is stored under that key,
      // unless the input already held a non-null value there.
      if (beans.get(subType) == null) {
        rtn.put(subType, job);
      }
    } else {
      // Try to get the job from the subtype symbols
      for (String symName : new String[]{"submission", "renewal", "policychange", "rewrite","audit","reinstatement","issuance","cancellation"}) {
        // Without a Job, the first non-null subtype entry in this fixed order becomes "job". It is
        // never cast, so no policy is derived from it.
        Object jobX = beans.get(symName);
        if (jobX != null) {
          rtn.put("job", jobX);
          break;
        }
      }
    }

    // This step runs last so that a policy derived from the activity or the job can still supply
    // the account.
    if ((policy instanceof Policy) && (account == null) && (((Policy) policy).getAccount() != null)) {
      account = ((Policy) policy).getAccount();
      rtn.put("account", account);
    }

    return rtn;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
