/*
 * In-memory index of vehicle class code results. add files each result into eight maps, one per
 * vehicle attribute, under that attribute's value, null included. getResults looks up the
 * criteria's value in each map and intersects the eight sets, so only results stored under every
 * requested value come back. The result class defines no equals or hashCode, so results compare by
 * identity.
 */
package gw.api.domain;

import com.elnovio.pc.domain.product.impl.NullKeyHashMap;

import gw.lang.PublishInGosu;

import java.util.HashSet;
import java.util.Set;

import typekey.CombinedDriverExp;
import typekey.FleetType;
import typekey.RadiusCode;
import typekey.VehicleIndustry;
import typekey.VehicleIndustryUse;
import typekey.VehiclePrimaryUse;
import typekey.VehicleSizeClass;
import typekey.VehicleType;

/*
 * Represents the state of the VehicleClassCodeCache
 */
@PublishInGosu
public class VehicleClassCodeCacheState {

  /**
   * Each map holds, for one attribute, the results filed under each value of that attribute; null
   * attribute values are passed as keys too.
   */
  private final NullKeyHashMap<VehicleType, VehicleClassCodeSearchResult> _codeByType;
  private final NullKeyHashMap<VehiclePrimaryUse, VehicleClassCodeSearchResult> _codeByPrimaryUse;
  private final NullKeyHashMap<VehicleSizeClass, VehicleClassCodeSearchResult> _codeBySizeClass;
  private final NullKeyHashMap<RadiusCode, VehicleClassCodeSearchResult> _codeByRadius;
  private final NullKeyHashMap<FleetType, VehicleClassCodeSearchResult> _codeByFleet;
  private final NullKeyHashMap<CombinedDriverExp, VehicleClassCodeSearchResult> _codeByDriverExperience;
  private final NullKeyHashMap<VehicleIndustry, VehicleClassCodeSearchResult> _codeByIndustry;
  private final NullKeyHashMap<VehicleIndustryUse, VehicleClassCodeSearchResult> _codeByIndustryUse;

  public VehicleClassCodeCacheState() {
    _codeByType = new NullKeyHashMap<VehicleType, VehicleClassCodeSearchResult>();
    _codeByPrimaryUse = new NullKeyHashMap<VehiclePrimaryUse, VehicleClassCodeSearchResult>();
    _codeBySizeClass = new NullKeyHashMap<VehicleSizeClass, VehicleClassCodeSearchResult>();
    _codeByRadius = new NullKeyHashMap<RadiusCode, VehicleClassCodeSearchResult>();
    _codeByFleet = new NullKeyHashMap<FleetType, VehicleClassCodeSearchResult>();
    _codeByDriverExperience = new NullKeyHashMap<CombinedDriverExp, VehicleClassCodeSearchResult>();
    _codeByIndustry = new NullKeyHashMap<VehicleIndustry, VehicleClassCodeSearchResult>();
    _codeByIndustryUse = new NullKeyHashMap<VehicleIndustryUse, VehicleClassCodeSearchResult>();
  }

  public void add(VehicleClassCodeSearchResult code) {
    // A result with every attribute null is skipped and can never be found; one non-null attribute
    // is enough to index it in all eight maps.
    if (code.getType() == null && code.getFleet() == null && code.getSizeClass() == null && code.getPrimaryUse() == null && code.getRadius() == null && code.getExperience() == null && code.getIndustry() == null && code.getIndustryUse() == null) {
      return;
    }
    // The result goes into all eight maps, including under null for unset attributes, because
    // getResults intersects all eight lookups and a gap in any one drops it. Changing a result's
    // fields afterwards leaves it under its old keys.
    _codeByType.add(code.getType(), code);
    _codeByFleet.add(code.getFleet(), code);
    _codeBySizeClass.add(code.getSizeClass(), code);
    _codeByPrimaryUse.add(code.getPrimaryUse(), code);
    _codeByRadius.add(code.getRadius(), code);
    _codeByDriverExperience.add(code.getExperience(), code);
    _codeByIndustry.add(code.getIndustry(), code);
    _codeByIndustryUse.add(code.getIndustryUse(), code);
  }

  public VehicleClassCodeSearchResult[] getResults(VehicleClassCodeSearchCriteria searchCriteria) {
    // Each criterion is used as a key exactly as given; a null criterion is looked up the same way
    // as any other value.
    Set<VehicleClassCodeSearchResult> byType = _codeByType.get(searchCriteria.getVehicleType());
    Set<VehicleClassCodeSearchResult> byFleet = _codeByFleet.get(searchCriteria.getFleetType());
    Set<VehicleClassCodeSearchResult> bySizeClass = _codeBySizeClass.get(searchCriteria.getSizeClass());
    Set<VehicleClassCodeSearchResult> byPrimaryUse = _codeByPrimaryUse.get(searchCriteria.getPrimaryUse());
    Set<VehicleClassCodeSearchResult> byRadius = _codeByRadius.get(searchCriteria.getRadius());
    Set<VehicleClassCodeSearchResult> byExperience = _codeByDriverExperience.get(searchCriteria.getExperience());
    Set<VehicleClassCodeSearchResult> byIndustry = _codeByIndustry.get(searchCriteria.getIndustry());
    Set<VehicleClassCodeSearchResult> byIndsutryUse = _codeByIndustryUse.get(searchCriteria.getIndustryUse());
    // Copying the type set keeps the index's own set intact while retainAll narrows the copy.
    // Example: R filed under type T and fleet F, rest null, is returned for criteria T, F and
    // nulls, but dropped if the fleet criterion is G.
    Set<VehicleClassCodeSearchResult> merged = new HashSet<VehicleClassCodeSearchResult>(byType);
    merged.retainAll(byFleet);
    merged.retainAll(bySizeClass);
    merged.retainAll(byPrimaryUse);
    merged.retainAll(byRadius);
    merged.retainAll(byExperience);
    merged.retainAll(byIndustry);
    merged.retainAll(byIndsutryUse);
    // Array order follows the hash set and is unspecified; no match gives an empty array.
    return merged.toArray(new VehicleClassCodeSearchResult[merged.size()]);
  }
}
