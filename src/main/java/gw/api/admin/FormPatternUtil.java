/*
 * Static helpers published to Gosu that look up form patterns and custom form inference class
 * names through the caches from PCDependencies. They also delete a single form pattern by
 * committing its removal in a bundle of its own.
 */
package gw.api.admin;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.FormPattern;
import entity.PolicyPeriod;

import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;

import java.util.List;

import typekey.FormInferenceTime;

@PublishInGosu
public class FormPatternUtil {

  public static FormPattern getByCode(String code) {
    return PCDependencies.getFormPatternCache().getFormPatternByCode(code);
  }

  public static void deleteFormPattern(FormPattern fp) {
    Bundle bundle = new EntityBundleImpl();
    // The pattern is first added to a fresh bundle, and delete and commit then act on the copy
    // that add returns.
    fp = bundle.add(fp);
    bundle.delete(fp);
    bundle.commit();
  }

  public static String getCustomFormInferenceClass(String formPatternCode) {
    return PCDependencies.getCustomFormInferenceCache().getCustomFormInferenceClass(formPatternCode);
  }

  public static List<FormPattern> findPotentialInferenceForms(PolicyPeriod period, FormInferenceTime[] times) {
    return PCDependencies.getFormPatternCache().findPotentialInferenceFormPatterns(period, times);
  }
}
