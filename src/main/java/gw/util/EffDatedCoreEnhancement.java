/*
 * Static helpers for effective-dated entities. Chunk removal and per-chunk field updates pass
 * straight to EffDatedUtil, and getNextEventDate looks for the next effective date on the entity's
 * branch.
 */
package gw.util;

import entity.EffDated;
import entity.EffDatedBranch;

import gw.api.effdate.EffDatedUtil;
import gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer;
import gw.lang.reflect.gs.GosuClassPathThing;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class EffDatedCoreEnhancement {

  private static EffDated ENHANCED$TYPE;

  static {
    GosuClassPathThing.init();
  }

  public static void removeChunk(EffDated ed, Date effective, Date expiration) {
    EffDatedUtil.removeChunk(ed, effective, expiration);
  }
  public static void setFieldValueForChunk(EffDated ed, String field, Object value, Date effective, Date expiration) {
    EffDatedUtil.setFieldValueForChunk(ed, field, value, effective, expiration);
  }

  /**
   * Scans the branch's effective dates in list order and returns the first one strictly after
   * effDate, so dates d1, d2, d3 with effDate d2 give d3. If no date qualifies or effDate is null,
   * it falls back to the branch's period end; a null entity or branch yields null.
   */
  public static Date getNextEventDate(EffDated ed, Date effDate) {
    EffDatedBranch branch = (ed == null) ? null : ed.getBranchUntyped();
    List evntDates = (branch == null) ? null : branch.getAllEffectiveDates();
    Iterator iterator = ForEachStatementTransformer.makeIterator(evntDates, true);
    if (iterator != null) {
      while (iterator.hasNext()) {
        Date next = (Date) iterator.next();
        if (((next != null) && (effDate != null) && (next.compareTo(effDate) > 0))) {
          return next;
        }
      }
    }
    EffDatedBranch periodBranch = (ed == null) ? null : ed.getBranchUntyped();
    return (periodBranch == null) ? null : periodBranch.getPeriodEnd();
  }
}
