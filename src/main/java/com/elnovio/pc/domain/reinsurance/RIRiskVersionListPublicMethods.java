/*
 * Declares the domain-visible version list methods that are published to Gosu. Versions are added,
 * looked up and end-dated by date, the effective window is set from an effective and an expiration
 * date, and getRIRisk resolves a risk from a reinsurable.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.RIRisk;
import entity.Reinsurable;

import gw.lang.PublishInGosu;

import java.util.Date;

/**
 * An interface of public methods on 'RIRiskVersionList' class.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface RIRiskVersionListPublicMethods {
  public void moveEditEffectiveDate(Date date);

  public RIRisk[] getAllVersions();
  public RIRisk addVersion(Date date);

  public boolean isBound();
  public void makeActive();

  public RIRisk getVersionAsOf( Date date );
  public void setEffectiveWindow(Date effectiveDate, Date expirationDate);
  public void endDate(Date pivotDate);
  public void mergeSlices();

  public RIRisk getRIRisk(Reinsurable reinsurable);
}
