/*
 * Declares the domain-visible program methods that are published to Gosu, and it inherits the
 * coverage group owner contract. Treaty lists come back as RIAgreement, while addTreaty accepts
 * only the narrower Treaty type.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import entity.RIAgreement;
import entity.Treaty;

import gw.api.domain.reinsurance.RICoverageGroupOwner;
import gw.lang.PublishInGosu;

import java.util.Date;
import java.util.List;

/**
 * An interface of public methods on 'RIProgram' class.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface RIProgramPublicMethods extends RICoverageGroupOwner {
  public List<RIAgreement> getPolicyAttachmentTreaties();

  public List<RIAgreement> getLossDateAttachmentTreaties();

  public void addTreaty( Treaty treaty );
  public void removeTreaty( RIAgreement treaty );
  public RIAgreement[] getTreaties();

  /**
   * Unlike setEffectiveDate below, these two setters carry no accessor override annotation.
   */
  public void setEffectiveDateWithDefaultTime(Date date);
  public void setExpirationDateWithDefaultTime(Date date);

  /**
   * Annotated as overriding the entity's accessor for the effective date.
   */
  @OverridesAccessor
  public void setEffectiveDate( Date date );
}
