package gw.api.domain;

import entity.EffDated;

import gw.pl.persistence.core.effdate.EffDatedVersionList;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the versions of many effective-dated version lists in one call.
 */
public class VLLoader {

  /**
   * Maps each version list to its versions.
   *
   * @param versionLists the version lists to load
   * @param filterZeroWidth if true, versions whose effective date is not before their expiration
   * date (zero-width, historical slices) are left out; if false, every version is kept
   * @return a new map, in the order of versionLists, from each version list to a new list of its
   * versions in the version list's own order
   */
  public static Map<EffDatedVersionList, List<EffDated>> allVersions(List<EffDatedVersionList> versionLists, boolean filterZeroWidth) {
    Map<EffDatedVersionList, List<EffDated>> versionsByList = new LinkedHashMap<>();
    for (EffDatedVersionList versionList : versionLists) {
      List<EffDated> versions = new ArrayList<>(versionList.getAllVersionsUntyped());
      if (filterZeroWidth) {
        versions.removeIf(VLLoader::isZeroWidth);
      }
      versionsByList.put(versionList, versions);
    }
    return versionsByList;
  }

  private static boolean isZeroWidth(EffDated version) {
    Date effectiveDate = version.getEffectiveDate();
    Date expirationDate = version.getExpirationDate();
    return effectiveDate != null && expirationDate != null && !effectiveDate.before(expirationDate);
  }
}
