/*
 * Serializable bean of the eight vehicle attributes a class code search filters on.
 * VehicleClassCodeCacheState.getResults reads each getter and uses its value as the lookup key in
 * the matching index map.
 */
package gw.api.domain;

import gw.lang.PublishInGosu;

import java.io.Serializable;

import typekey.CombinedDriverExp;
import typekey.FleetType;
import typekey.RadiusCode;
import typekey.VehicleIndustry;
import typekey.VehicleIndustryUse;
import typekey.VehiclePrimaryUse;
import typekey.VehicleSizeClass;
import typekey.VehicleType;

@PublishInGosu
public class VehicleClassCodeSearchCriteria implements Serializable {

  /**
   * All fields start null. getResults still looks up an unset field, using null as its key, so
   * every field takes part in the intersection.
   */
  private FleetType _fleetType;
  private VehicleSizeClass _sizeClass;
  private VehiclePrimaryUse _primaryUse;
  private CombinedDriverExp _experience;
  private RadiusCode _radius;
  private VehicleIndustry _industry;
  private VehicleIndustryUse _industryUse;
  /**
   * The vehicle type seeds the intersection in getResults, before the other seven lookups narrow
   * it.
   */
  private VehicleType _vehicleType;

  public FleetType getFleetType() {
    return _fleetType;
  }

  public VehicleSizeClass getSizeClass() {
    return _sizeClass;
  }

  public VehiclePrimaryUse getPrimaryUse() {
    return _primaryUse;
  }

  public CombinedDriverExp getExperience() {
    return _experience;
  }

  public RadiusCode getRadius() {
    return _radius;
  }

  public VehicleIndustry getIndustry() {
    return _industry;
  }

  public VehicleIndustryUse getIndustryUse() {
    return _industryUse;
  }

  /**
   * Setters do no checking; any value, null included, is stored as given.
   */
  public void setRadius( RadiusCode radius) {
    _radius = radius;
  }

  public void setFleetType(FleetType ft) {
    _fleetType = ft;
  }

  public void setSizeClass(VehicleSizeClass sizeClass) {
    _sizeClass = sizeClass;
  }

  public void setPrimaryUse(VehiclePrimaryUse primaryUse) {
    _primaryUse = primaryUse;
  }

  public void setExperience(CombinedDriverExp experience) {
    _experience = experience;
  }

  public void setIndustry(VehicleIndustry industry) {
    _industry = industry;
  }

  public void setIndustryUse(VehicleIndustryUse industryUse) {
    _industryUse = industryUse;
  }

  public VehicleType getVehicleType() {
    return _vehicleType;
  }

  public void setVehicleType(VehicleType vehicleType) {
    _vehicleType = vehicleType;
  }
}
