/*
 * Mutable bean for one vehicle class code and the eight attribute values it applies to.
 * VehicleClassCodeCacheState.add indexes it by each attribute getter, and getResults returns the
 * matching instances. With no equals or hashCode, two results with equal fields stay distinct
 * entries in the cache's sets.
 */
package gw.api.domain;

import gw.lang.PublishInGosu;

import typekey.CombinedDriverExp;
import typekey.FleetType;
import typekey.RadiusCode;
import typekey.VehicleIndustry;
import typekey.VehicleIndustryUse;
import typekey.VehiclePrimaryUse;
import typekey.VehicleSizeClass;
import typekey.VehicleType;

@PublishInGosu
public class VehicleClassCodeSearchResult {
  /**
   * The code is the payload and is not indexed; only the eight attribute fields below decide where
   * a result is filed.
   */
  String _code;
  /**
   * Fields have package access, so classes in this package can read or set them without the
   * accessors.
   */
  CombinedDriverExp _experience;
  FleetType _fleet;
  VehicleIndustry _industry;
  VehicleIndustryUse _industryUse;
  VehiclePrimaryUse _primaryUse;
  RadiusCode _radius;
  VehicleSizeClass _sizeClass;
  VehicleType _type;

  public String getCode() {
    return _code;
  }

  public void setCode(String c) {
    _code = c;
  }

  public CombinedDriverExp getExperience() {
    return _experience;
  }

  public void setExperience(CombinedDriverExp cde) {
    _experience = cde;
  }

  public FleetType getFleet() {
    return _fleet;
  }

  public void setFleet(FleetType ft) {
    _fleet = ft;
  }

  public VehiclePrimaryUse getPrimaryUse() {
    return _primaryUse;
  }

  public void setPrimaryUse( VehiclePrimaryUse vpu) {
    _primaryUse = vpu;
  }

  public VehicleIndustry getIndustry() {
    return _industry;
  }

  public void setIndustry( VehicleIndustry vi) {
    _industry = vi;
  }

  public VehicleIndustryUse getIndustryUse() {
    return _industryUse;
  }

  public void setIndustryUse( VehicleIndustryUse viu) {
    _industryUse = viu;
  }

  public RadiusCode getRadius() {
    return _radius;
  }

  public void setRadius( RadiusCode rc) {
    _radius = rc;
  }

  public VehicleSizeClass getSizeClass() {
    return _sizeClass;
  }

  public void setSizeClass( VehicleSizeClass vsc) {
    _sizeClass = vsc;
  }

  /**
   * getType pairs with the criteria's getVehicleType, the lookup the cache starts its intersection
   * from.
   */
  public VehicleType getType() {
    return _type;
  }

  public void setType( VehicleType vt) {
    _type = vt;
  }
}
