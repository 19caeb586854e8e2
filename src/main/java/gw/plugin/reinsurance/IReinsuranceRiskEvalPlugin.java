package gw.plugin.reinsurance;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Coverage;

import gw.lang.PublishInGosu;

import java.math.BigDecimal;
import java.util.List;

/**
 * Computes the total insured value of a list of coverages as a bare BigDecimal, with no currency
 * attached.
 */
@PublishInGosu()
public interface IReinsuranceRiskEvalPlugin
extends InternalPlugin {
  /**
   * Used to calculate the total insured value of a set of coverages.
   */
  public BigDecimal calculateTotalInsuredValue(List<Coverage> coverages);
}
