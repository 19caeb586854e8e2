package gw.pc.reinsurance.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

/**
 * Domain methods of the net excess of loss treaty: a non-proportional treaty that may attach by
 * loss date or by policy (see NetExcessOfLossRITreatyImpl).
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface NetExcessOfLossRITreaty
{
}
