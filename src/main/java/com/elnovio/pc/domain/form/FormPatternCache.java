package com.elnovio.pc.domain.form;

import com.elnovio.pl.system.dependency.Startable;

import entity.FormPattern;
import entity.PolicyPeriod;

import java.util.Collection;
import java.util.List;

import typekey.FormInferenceTime;

/**
 * Lookup source for form patterns used during form inference. Implementations index the patterns
 * once per cache state, so callers should treat the returned collections as read-only views.
 */
public interface FormPatternCache extends Startable {

  /**
   * Return the form pattern for the given code, if available.
   *
   * @param code  form pattern code
   * @return form pattern, or <code>null</code> if it cannot be found
   */
  public FormPattern getFormPatternByCode(String code);

  /**
   * Return all available form patterns in this container.
   *
   * @return collection of available form patterns
   */
  public Collection<FormPattern> getAllFormPatterns();

  /**
   * Return the list of form patterns that might need to be inferred for the given
   * policy period.  Use this method prior to automatic form inference to find
   * the list of form patterns that could possibly be automatically inferred.
   * <p/>
   * A form pattern is a candidate if it is registered for the period's job type
   * and product, has one of the given inference times, and either has no policy
   * line pattern code or one that matches a line of the period.
   *
   * @param period          policy period to check
   * @param inferenceTimes  list of inference times for which to check
   * @return list of form patterns that might need to be inferred
   */
  public List<FormPattern> findPotentialInferenceFormPatterns(PolicyPeriod period, FormInferenceTime[] inferenceTimes);
}
