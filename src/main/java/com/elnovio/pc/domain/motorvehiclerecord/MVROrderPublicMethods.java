/*
 * Adds nothing to IMVROrder beyond the annotations that publish it for Gosu as a domain entity
 * interface.
 */
package com.elnovio.pc.domain.motorvehiclerecord;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.api.motorvehiclerecord.IMVROrder;
import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface MVROrderPublicMethods extends IMVROrder
{
}
