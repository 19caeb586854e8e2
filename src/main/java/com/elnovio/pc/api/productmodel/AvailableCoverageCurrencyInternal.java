/*
 * Product-model entry naming one currency offered under a policy line pattern. init registers it
 * with the policy line pattern as its transient, locked parent field, and the whole entry locked
 * in production. getCurrency reads the configured value.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.AvailableCoverageCurrency;

import typekey.Currency;

public class AvailableCoverageCurrencyInternal
  extends ProductModelObjectBase
  implements AvailableCoverageCurrency
{
  public static void init()
  {
    // The parent link is transient and locked, so it comes from the owning pattern rather than
    // being edited here.
    ProductModelClassRegistry.instance().add(
      info().withParentField( POLICY_LINE_PATTERN )
        .withTransientFields( POLICY_LINE_PATTERN )
        .withLockedInProduction( true )
        .withLockedFields( POLICY_LINE_PATTERN )
        .build() );
  }

  public Currency getCurrency()
  {
    return CURRENCY.get( this );
  }

  private static ProductModelInfoBuilder<AvailableCoverageCurrencyInternal> info()
  {
    return new ProductModelInfoBuilder<AvailableCoverageCurrencyInternal>( AvailableCoverageCurrencyInternal.class, "AvailableCoverageCurrencyBuilder" );
  }
}
