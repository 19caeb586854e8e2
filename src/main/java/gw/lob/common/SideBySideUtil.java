package gw.lob.common;

import entity.EffDated;
import entity.PolicyPeriod;

import gw.api.copier.EffDatedCopier;

import java.util.Date;
import java.util.List;

/**
 * Keeps the side-by-side quotes of a job on the same base data. The base data of a period is its
 * effective-dated period fields; the coverage choices that tell the quotes apart are not touched.
 * JobWizard calls this class by name.
 */
public class SideBySideUtil {

  private SideBySideUtil() {
  }

  /**
   * Copies the base data of the given period, as it is at each of the given dates, to every other
   * active period of its job. Locked periods are left as they are.
   */
  public static void executeSideBySideCopy(PolicyPeriod period, List<Date> sliceDates) {
    for (PolicyPeriod other : period.getJob().getActivePeriods()) {
      if (other.equals(period) || other.isLocked()) {
        continue;
      }
      for (Date sliceDate : sliceDates) {
        EffDated source = (EffDated) period.getSlice(sliceDate).getEffectiveDatedFields();
        EffDated target = (EffDated) other.getSlice(sliceDate).getEffectiveDatedFields();
        new EffDatedCopier(target).copyBasicFieldsFromBean(source);
      }
    }
  }
}
