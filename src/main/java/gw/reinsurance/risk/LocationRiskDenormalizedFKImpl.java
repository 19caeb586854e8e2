/*
 * Keeps a location risk's denormalized account location matching the account location reached
 * through its policy location. The check and the setter make the same two-way choice. A zero-width
 * risk with no location falls back to a zero-width location version in the same branch, or failing
 * that to the account's primary location. Every other risk copies its location's account location.
 */
package gw.reinsurance.risk;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;

import entity.AccountLocation;
import entity.EffDated;
import entity.LocationRisk;
import entity.PolicyLocation;

import gw.api.domain.DenormalizedFKOutOfDomainGraph;
import gw.entity.ILinkPropertyInfo;

/**
 * Keeps the denormalized AccountLocation of a LocationRisk in sync with the
 * AccountLocation of its PolicyLocation.
 */
public class LocationRiskDenormalizedFKImpl implements DenormalizedFKOutOfDomainGraph
{
  private LocationRisk _owner;


  public LocationRiskDenormalizedFKImpl(LocationRisk owner)
  {
    _owner = owner;
  }

  @Override
  public boolean denormalizedFKIsCorrect()
  {
    if( InternalMethods.asLocationRiskInternal(_owner).isZeroWidth() && _owner.getLocation() == null ){
      // This is a reference comparison, so the check passes only when both sides are the same
      // entity instance.
      return _owner.getAccountLocation() == zeroWidthFallbackAccountLocation();
    }
    return _owner.getAccountLocation() == _owner.getLocation().getAccountLocation();
  }

  private AccountLocation zeroWidthFallbackAccountLocation()
  {
    // Zero-width risk without a location: look for a zero-width location version in the same branch
    EffDated versionsInBranch = (EffDated) ((EffDatedVersionListImpl) _owner.getLinkVersionList((ILinkPropertyInfo) LocationRisk.LOCATION_PROP.get()))
      .getAllVersions(false).stream().filter(
        e->InternalMethods.asPolicyLocationInternal((PolicyLocation) e).isZeroWidth()
          && e.getBranchUntyped() == _owner.getBranchUntyped())
      .findFirst().orElse(null);
    // With no zero-width location version in this branch, the account's primary location is the
    // only candidate left.
    return versionsInBranch == null
      ? _owner.getBranch().getPolicy().getAccount().getPrimaryLocation()
      : ((PolicyLocation) versionsInBranch).getAccountLocation();
  }

  @Override
  public void setDenormalizedFK()
  {
    if( InternalMethods.asLocationRiskInternal(_owner).isZeroWidth() && _owner.getLocation() == null ){
      _owner.setAccountLocation(zeroWidthFallbackAccountLocation());
    } else {
      _owner.setAccountLocation(_owner.getLocation().getAccountLocation());
    }
  }
}
