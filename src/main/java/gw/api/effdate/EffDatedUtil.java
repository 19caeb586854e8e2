package gw.api.effdate;

import com.elnovio.commons.entity.effdate.VersionListUtil;

import entity.EffDated;
import entity.PolicyPeriod;

import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.effdate.EffDatedKey;
import gw.pl.persistence.core.effdate.EffDatedVersionList;
import gw.pl.util.ArgCheck;

import java.util.Date;

import org.apache.commons.lang.ObjectUtils;

/**
 * Utilities for working with EffDated beans
 */
@PublishInGosu
public class EffDatedUtil {

  /**
   * The key pairs the branch ID with the bean ID, so the list holds only that bean's versions
   * within this branch's bundle.
   */
  public static EffDatedVersionList createVersionList(PolicyPeriod branch, Key effDatedBeanID) {
    return VersionListUtil.createVersionList(branch.getBundle(), new EffDatedKey(branch.getID(), effDatedBeanID));
  }

  /** Removes the range [start, end) from the version of {@code effDated} that is effective on {@code start},
   *  leaving a gap in its timeline. The range must lie wholly within that version's effective range.
   *  If the range is in the middle of the version, the part after {@code end} is kept as a cloned slice.
   */
  public static void removeChunk( EffDated effDated, Date start, Date end) {
    ArgCheck.nonNull(effDated, "effDated");
    ArgCheck.nonNull(start, "start");
    ArgCheck.nonNull(end, "end");
    // end must be strictly after start, so the chunk is never empty.
    ArgCheck.after( end, start, "end");

    // Only the version effective on start is changed. Other versions of the bean are left as they
    // are.
    EffDated targetUnsliced = (EffDated)effDated.getVersionListUntyped().getVersionAsOf(start);
    if (targetUnsliced == null) {
      throw new IllegalArgumentException("This EffDated must be effective on \"start\" date.");
    }

    Date effDate = targetUnsliced.getEffectiveDate();
    Date expDate = targetUnsliced.getExpirationDate();
    // The version's effective date is at or before start, because it is effective on start. Only
    // the end of the range needs checking here.
    if (expDate.before(end)) {
      throw new IllegalArgumentException("The range defined by arguments \"start\" and \"end\" must be wholly contained by this bean's EffectiveDateRange.");
    }

    // The tail case is tested first. When the chunk spans the whole version, only the expiration
    // moves to start, leaving a zero-width version. In the middle case, expDate was read before
    // truncation, so the clone keeps the original end.
    if (expDate.equals(end)) {
      // remove tail
      targetUnsliced.setExpirationDate(start);
    } else if (effDate.equals(start)) {
      // remove head
      targetUnsliced.setEffectiveDate(end);
    } else {
      // remove middle
      targetUnsliced.setExpirationDate(start);
      ((PolicyPeriod)targetUnsliced.getBranchUntyped()).cloneBeanIntoSlice(targetUnsliced, end, expDate);
    }
  }


  public static void setFieldValueForChunk(EffDated effDated, String propName, Object value, Date start, Date end) {
    ArgCheck.nonNull(effDated, "effDated");
    ArgCheck.nonNull(propName, "propName");
    ArgCheck.nonNull(start, "start");
    ArgCheck.nonNull(end, "end");
    ArgCheck.after(end, start, "end");

    EffDated targetUnsliced = (EffDated)effDated.getVersionListUntyped().getVersionAsOf(start);
    if (targetUnsliced == null) {
      throw new IllegalArgumentException("This EffDated must be effective on \"start\" date.");
    }

    Date effDate = targetUnsliced.getEffectiveDate();
    Date expDate = targetUnsliced.getExpirationDate();
    if (expDate.before(end)) {
      throw new IllegalArgumentException("The range defined by arguments \"start\" and \"end\" must be wholly contained by this bean's EffectiveDateRange.");
    }

    // If the value is unchanged, nothing is split and no slices are created.
    Object oldValue = targetUnsliced.getFieldValue(propName);
    if (!ObjectUtils.equals(oldValue, value)) {
      // split off the part before start
      if (!effDate.equals(start)) {
        // For version [eff, exp) and chunk [start, end) inside it, the result is [eff, start) and
        // [end, exp) as clones. The original bean keeps [start, end) with the new value.
        targetUnsliced.setEffectiveDate(start);
        ((PolicyPeriod)targetUnsliced.getBranchUntyped()).cloneBeanIntoSlice(targetUnsliced, effDate, start);
      }

      // split off the part after end
      if (!expDate.equals(end)) {
        targetUnsliced.setExpirationDate(end);
        ((PolicyPeriod)targetUnsliced.getBranchUntyped()).cloneBeanIntoSlice(targetUnsliced, end, expDate);
      }

      if (value instanceof EffDated) {
        // An EffDated value is stored as the fixed ID of its unsliced bean, not as the bean
        // itself.
        value = ((EffDated) value).getUnslicedUntyped().getFixedId();
      }
      targetUnsliced.setFieldValue(propName, value);
    }
  }
}
