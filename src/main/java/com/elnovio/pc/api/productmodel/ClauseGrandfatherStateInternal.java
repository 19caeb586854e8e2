/*
 * Product-model record under a clause pattern that holds one grandfathering rule: an underwriting
 * company code, a jurisdiction and an end effective date. Each value is read and written through
 * its field constant. init registers the record with the clause pattern as its transient parent
 * and leaves it editable in production.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.ClauseGrandfatherState;
import gw.lang.PublishInGosu;

import java.util.Date;

import typekey.Jurisdiction;
import typekey.UWCompanyCode;

@PublishInGosu
public class ClauseGrandfatherStateInternal
  extends GrandfatherStateInternal
  implements ClauseGrandfatherState
{
  public static void init()
  {
    // Unlike the locked pattern types, this record is registered as editable in production.
    ProductModelClassRegistry.instance().add(
      info().withParentField( CLAUSE_PATTERN )
        .withTransientFields( CLAUSE_PATTERN )
        .withLockedInProduction( false )
        .build() );
  }

  public UWCompanyCode getUWCompanyCode()
  {
    return UW_COMPANY_CODE.get( this );
  }

  public Jurisdiction getState()
  {
    return STATE.get( this );
  }

  public Date getEndEffectiveDate()
  {
    return END_EFFECTIVE_DATE.get( this );
  }

  public void setUWCompanyCode( UWCompanyCode uwCompanyCode )
  {
    // Setters write through the field constants, the same ones the getters read, so a set value is
    // what the matching getter returns.
    UW_COMPANY_CODE.set( this, uwCompanyCode );
  }

  public void setState( Jurisdiction state )
  {
    STATE.set( this, state );
  }

  public void setEndEffectiveDate( Date endEffectiveDate )
  {
    END_EFFECTIVE_DATE.set( this, endEffectiveDate );
  }

  private static ProductModelInfoBuilder<ClauseGrandfatherStateInternal> info()
  {
    return new ProductModelInfoBuilder<ClauseGrandfatherStateInternal>( ClauseGrandfatherStateInternal.class, "ClauseGrandfatherStateBuilder" );
  }
}
