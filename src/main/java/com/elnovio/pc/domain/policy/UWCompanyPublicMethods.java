/*
 * Publishes a shared finder backed by UWCompanyFinderImpl, implicitly static and final as an
 * interface field, plus a LicensedState factory.
 */
package com.elnovio.pc.domain.policy;

import com.elnovio.pc.domain.policy.impl.UWCompanyFinderImpl;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.LicensedState;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface UWCompanyPublicMethods {

  UWCompanyFinder finder = new UWCompanyFinderImpl();

  public LicensedState createLicensedState();

}
