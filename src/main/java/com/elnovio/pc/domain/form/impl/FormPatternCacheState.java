/*
 * In-memory indexes over form patterns by code, by job type and by product code, filled through
 * add while the cache is built. findPotentialInferenceFormPatterns intersects the job and product
 * indexes for a policy period. It then filters the result by inference time and policy line.
 */
package com.elnovio.pc.domain.form.impl;

import entity.FormPattern;
import entity.FormPatternJob;
import entity.FormPatternProduct;
import entity.PolicyLine;
import entity.PolicyPeriod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import typekey.FormInferenceTime;
import typekey.Job;

public class FormPatternCacheState {
  /**
   * If two different patterns are added with the same code, the later one replaces the earlier
   * entry here, but both stay in the job and product sets.
   */
  private Map<String, FormPattern> _formPatternsByCode = new HashMap<String, FormPattern>();
  private Map<Job, Set<FormPattern>> _formPatternsByJob = new HashMap<Job, Set<FormPattern>>();
  private Map<String, Set<FormPattern>> _formPatternsByProduct = new HashMap<String, Set<FormPattern>>();

  void add(FormPattern formPattern) {
    _formPatternsByCode.put(formPattern.getCode(), formPattern);
    // A pattern with several FormPatternJob rows is filed under each of its job types; the set
    // drops repeats of the same pattern.
    for (FormPatternJob job : formPattern.getFormPatternJobs()) {
      Set<FormPattern> byJob = _formPatternsByJob.get(job.getJobType());
      if (byJob == null) {
        byJob = new HashSet<FormPattern>();
        _formPatternsByJob.put(job.getJobType(), byJob);
      }
      byJob.add(formPattern);
    }

    for (FormPatternProduct product : formPattern.getFormPatternProducts()) {
      Set<FormPattern> byProduct = _formPatternsByProduct.get(product.getProductCode());
      if (byProduct == null) {
        byProduct = new HashSet<FormPattern>();
        _formPatternsByProduct.put(product.getProductCode(), byProduct);
      }
      byProduct.add(formPattern);
    }
  }

  public FormPattern getFormPatternByCode(String code) {
    return _formPatternsByCode.get(code);
  }

  public Collection<FormPattern> getAllFormPatterns() {
    // Returns the map's live values view, not a copy.
    return _formPatternsByCode.values();
  }

  public List<FormPattern> findPotentialInferenceFormPatterns(PolicyPeriod period, FormInferenceTime[] inferenceTimes) {
    Job jobType = period.getJob().getSubtype();
    // Issuance periods are matched against the patterns registered for submissions; no separate
    // issuance entry is looked up.
    if (Job.TC_ISSUANCE.equals(jobType)) {
      jobType = Job.TC_SUBMISSION;
    }

    List<FormPattern> potentialInferencePatterns = new ArrayList<FormPattern>();

    Set<FormPattern> jobPatterns = _formPatternsByJob.get(jobType);
    Set<FormPattern> productPatterns = _formPatternsByProduct.get(period.getPolicy().getProductCode());

    if (jobPatterns != null && productPatterns != null) {
      // If either jobPatterns or productPatterns is missing, then potentialInferencePatterns
      // is empty.  Otherwise, computing the potential inference patterns requires
      // filtering by inference time and finding those whose job and product are in
      // the jobPatterns and productPatterns sets.

      List<FormInferenceTime> inferenceTimesList = Arrays.asList(inferenceTimes);

      // Collects the pattern codes of the period's lines for the policy line test below.
      List<String> lines = new ArrayList<String>();
      for (PolicyLine line : period.getLines()) {
        lines.add(line.getPatternCode());
      }

      // iterate over the smaller set and probe the larger one
      if (jobPatterns.size() > productPatterns.size()) {
        Set<FormPattern> tmp = jobPatterns;
        jobPatterns = productPatterns;
        productPatterns = tmp;
      }

      // Example: 200 job patterns and 30 product patterns mean 30 iterations, each probing the
      // 200-entry set. The result order follows HashSet iteration and is not defined.
      for (FormPattern f : jobPatterns) {
        // A pattern with no policy line pattern code passes the line test for any period. A
        // pattern with a code needs a period line with that code.
        if (inferenceTimesList.contains(f.getInferenceTime())
            && productPatterns.contains(f)
            && (f.getPolicyLinePatternCode() == null || lines.contains(f.getPolicyLinePatternCode()))) {
          potentialInferencePatterns.add(f);
        }
      }
    }

    // Never null; empty when the job type or the product has no registered patterns.
    return potentialInferencePatterns;
  }
}
