/*
 * Declares an empty entity interface with domain visibility that is published to Gosu.
 */
package gw.pc.productmodel.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface RateFactorLookup
{
}
