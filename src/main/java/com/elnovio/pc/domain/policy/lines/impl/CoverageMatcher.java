/*
 * Static helpers that pick coverages out of an array with a CoverageFilter supplied by the caller.
 * findMatchingCoverages returns every accepted coverage, ordered by pattern priority.
 * findZeroOrOneCoverages returns the one accepted coverage, or null when none match, and throws
 * MultipleMatchesException as soon as a second one is accepted, naming both coverages in the
 * message.
 */
package com.elnovio.pc.domain.policy.lines.impl;

import entity.Coverage;

import gw.api.database.MultipleMatchesException;
import gw.pl.util.ArgCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class CoverageMatcher {

  public static final Comparator<Coverage> COVERAGE_COMPARATOR = new Comparator<Coverage>() {
    public int compare(Coverage c1, Coverage c2) {
      // Orders coverages ascending by the natural ordering of their pattern's priority.
      return c1.getPattern().getPriority().compareTo(c2.getPattern().getPriority());
    }
  };

  public static Coverage[] findMatchingCoverages(Coverage[] covsToMatch, CoverageFilter filter) {
    ArgCheck.nonNull(covsToMatch, "covsToMatch");
    ArgCheck.nonNull(filter, "filter");
    List<Coverage> returnList = new ArrayList<Coverage>();
    for (Coverage coverage : covsToMatch) {
      if (filter.accept(coverage)) {
        returnList.add(coverage);
      }
    }
    // Collections.sort is stable, so coverages with equal priority keep their input order.
    Collections.sort(returnList, COVERAGE_COMPARATOR);
    // An empty input array, or one where no coverage is accepted, yields an empty array, not null.
    return returnList.toArray(new Coverage[returnList.size()]);
  }

  public static Coverage findZeroOrOneCoverages(Coverage[] covsToMatch, CoverageFilter filter) {
    ArgCheck.nonNull(covsToMatch, "covsToMatch");
    ArgCheck.nonNull(filter, "filter");

    Coverage retVal = null;
    // The loop ends at the second accepted coverage by throwing, so elements after it never reach
    // the filter.
    for (Coverage coverage : covsToMatch) {
      if (filter.accept(coverage)) {
        if (retVal != null) {
          StringBuffer matchedCoverages = new StringBuffer();
          matchedCoverages.append('\n');
          appendCoverageInfo(matchedCoverages, retVal);
          appendCoverageInfo(matchedCoverages, coverage);
          throw new MultipleMatchesException("Found more than one coverage when converting array to zero or one!  For these clauses:" + matchedCoverages);
        }
        else {
          retVal = coverage;
        }
      }
    }
    return retVal;
  }

  /**
   * Adds one line per coverage, holding its display name and public ID, so the exception message
   * lists each match on its own line.
   */
  private static void appendCoverageInfo(StringBuffer sb, Coverage cov) {
    sb.append(cov.getDisplayName());
    sb.append(" PublicID: ");
    sb.append(cov.getPublicID());
    sb.append('\n');
  }

  public static interface CoverageFilter {
    public boolean accept(Coverage coverage);
  }

}
