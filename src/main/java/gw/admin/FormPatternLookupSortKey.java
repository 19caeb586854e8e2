/*
 * Orders form pattern lookups so that the more specific ones sort first, by wrapping each lookup
 * in a comparable key. compareTo treats keys with equal public IDs as equal. Otherwise it compares
 * specificity, then jurisdiction, then UW company code, then start effective date, then
 * availability, and returns at the first difference. getSpecificity and compareDates are the
 * helpers it relies on.
 */
package gw.admin;

import entity.FormPatternLookup;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Date;

import typekey.AvailabilityType;
import typekey.Jurisdiction;
import typekey.UWCompanyCode;

public class FormPatternLookupSortKey
    implements Comparable<FormPatternLookupSortKey>, IGosuClassObject
{
  /**
   * The wrapped lookup may be null, and then every field read through it gives null.
   */
  FormPatternLookup _lookup;

  static {
    GosuClassPathThing.init();
  }

  public FormPatternLookupSortKey(FormPatternLookup formPatternLookup) {
    _lookup = formPatternLookup;
  }

  public FormPatternLookup getLookup() {
    return _lookup;
  }

  @Override
  public int compareTo(FormPatternLookupSortKey other) {
    String thisPublicID = (((this).getLookup())==null)?((String)null):(((this).getLookup()).getPublicID());
    String otherPublicID = ((other==null) ? null : other.getLookup()==null ? null : other.getLookup().getPublicID());
    // Matching public IDs mean the same lookup, so the result is 0 before any field is compared;
    // two null IDs also count as a match.
    if (thisPublicID == otherPublicID || thisPublicID != null && otherPublicID != null && thisPublicID.equals(otherPublicID)) {
      return 0;
    }

    if ((!(this.getSpecificity() == other.getSpecificity()))) {
      // Higher specificity sorts first. For example, this has only a company code (1) and other
      // has a jurisdiction (2), so the result is 2 - 1 = 1 and this sorts after other.
      return other.getSpecificity() - this.getSpecificity();
    }

    // Reaching this step means the specificities are equal. Because a jurisdiction adds 2 and a
    // company code adds 1, either both lookups have a jurisdiction or neither does, and the same
    // holds for the company code.
    if ((((((this).getLookup())==null)?((Jurisdiction)null):(((this).getLookup()).getJurisdiction()))!=null)) {
      int jurisdictionCmp = (( (((this).getLookup())==null)?((Jurisdiction)null):(((this).getLookup()).getJurisdiction())).compareTo(((other==null) ? null : other.getLookup()==null ? null : other.getLookup().getJurisdiction())));
      if (jurisdictionCmp != 0) {
        return jurisdictionCmp;
      }
    }

    if ((((((this).getLookup())==null)?((UWCompanyCode)null):(((this).getLookup()).getUWCompanyCode()))!=null)) {
      int companyCmp = (( (((this).getLookup())==null)?((UWCompanyCode)null):(((this).getLookup()).getUWCompanyCode())).compareTo(((other==null) ? null : other.getLookup()==null ? null : other.getLookup().getUWCompanyCode())));
      if (companyCmp != 0) {
        return companyCmp;
      }
    }

    // A null start date sorts before any set date.
    int dateCmp = compareDates(
        ((((this).getLookup())==null)?((Date)null):(((this).getLookup()).getStartEffectiveDate())),
        ((other==null) ? null : other.getLookup()==null ? null : other.getLookup().getStartEffectiveDate())
    );
    if (dateCmp != 0) {
      return dateCmp;
    }

    AvailabilityType thisAvailability = (((this).getLookup())==null)?((AvailabilityType)null):(((this).getLookup()).getAvailability());
    AvailabilityType otherAvailability = ((other==null) ? null : other.getLookup()==null ? null : other.getLookup().getAvailability());
    // Only when availability differs: an unavailable lookup sorts first, and any other values sort
    // after, null first and then in typekey order.
    if (thisAvailability != otherAvailability
         && (thisAvailability == null || otherAvailability == null || !thisAvailability.equals(otherAvailability))) {
      AvailabilityType currentAvailability = (((this).getLookup())==null)?((AvailabilityType)null):(((this).getLookup()).getAvailability());
      return ((currentAvailability == AvailabilityType.TC_UNAVAILABLE
          || currentAvailability != null && AvailabilityType.TC_UNAVAILABLE != null && currentAvailability.equals(AvailabilityType.TC_UNAVAILABLE))
            ? -1
            : (otherAvailability == AvailabilityType.TC_UNAVAILABLE
                || otherAvailability != null && otherAvailability.equals(AvailabilityType.TC_UNAVAILABLE))
              ? 1
              : thisAvailability == null ? -1
              : otherAvailability == null ? 1
              : thisAvailability.compareTo(otherAvailability));
    }
    // Lookups with different public IDs but equal fields throughout compare as 0.
    return 0;
  }

  /**
   * Nulls come first: equal or both-null dates give 0, a null thisDate gives -1, a null otherDate
   * gives 1, and any other pair is compared chronologically.
   */
  public int compareDates(Date thisDate, Date otherDate){
    if ((thisDate == otherDate || thisDate != null && otherDate != null && thisDate.equals(otherDate))) {
      return 0;
    }
    if (thisDate == null) {
      return -1;
    }
    if (otherDate == null) {
      return 1;
    }
    return thisDate.compareTo(otherDate);
  }

  /**
   * The result ranges from 0 to 3, and each value shows exactly which of jurisdiction (2) and
   * company code (1) are set; for example, 3 means both are set.
   */
  public int getSpecificity() {
    int total = 0;

    if (((((this).getLookup()))==null?((Jurisdiction)null):((this).getLookup()).getJurisdiction())!=null) {
      total += 2;
    }
    if (((((this).getLookup()))==null?((UWCompanyCode)null):((this).getLookup()).getUWCompanyCode())!=null) {
      total += 1;

    }
    return total;
  }
  @Override public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this); }
}
