package com.elnovio.pc.domain.job.group;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

/**
 * The methods that are available in Gosu on object of type {@link entity.RenewalGroup}.
 */
@PublishInGosu
@EntityInterface( InterfaceVisibility.DOMAIN )
public interface RenewalGroupPublicMethods extends JobGroupPublicMethods {
}
