/*
 * Publishes to Gosu one PublicUWAuthorityProfileFinder constant; as an interface field it is
 * implicitly static, so all implementers share the same instance.
 */
package com.elnovio.pc.domain.community;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.api.admin.PublicUWAuthorityProfileFinder;
import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface UWAuthorityProfilePublicMethods {
  public final PublicUWAuthorityProfileFinder finder = new PublicUWAuthorityProfileFinder();
}
