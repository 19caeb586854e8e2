/*
 * Declares a domain-visible entity interface, published to Gosu, that adds nothing to FXRate.
 */
package gw.pc.currency.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.currency.fxrate.FXRate;
import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface PolicyFXRate extends FXRate
{
}
