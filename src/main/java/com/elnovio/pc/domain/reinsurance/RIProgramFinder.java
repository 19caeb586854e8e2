package com.elnovio.pc.domain.reinsurance;

import entity.RIProgram;
import entity.Reinsurable;

import gw.lang.PublishInGosu;

import java.util.Date;

/**
 * The single-date lookup returns null when nothing applies, while the range lookup returns an
 * empty array. Pass equal dates to the range lookup for a single point in time.
 */
@PublishInGosu
public interface RIProgramFinder {
  /**
   * Find an RIProgram applicable to the reinsurable at the given date.
   *
   * @param reinsurable the reinsurable to find a program for.
   * @param effectiveDate Point on the Policy Period timeline
   * @return `null` if no program applies at the provided date.
   */
  public RIProgram findProgramForReinsurableAtDate(Reinsurable reinsurable, Date effectiveDate);

  /**
   * Find the RIPrograms applicable to the reinsurable at the given dates.
   *
   * @param reinsurable the reinsurable to find programs for.
   * @param effectiveDate Points on the Policy Period timeline
   * @param expirationDate Points on the Policy Period timeline. The same value where only single date used.
   * @return Empty array if no program applies at provided dates.
   */
  public RIProgram[] findApplicablePrograms(Reinsurable reinsurable, Date effectiveDate, Date expirationDate);
}
