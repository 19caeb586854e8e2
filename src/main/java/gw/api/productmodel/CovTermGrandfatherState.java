/*
 * Declares a grandfather state for a cov term pattern. It holds a link to the pattern by code,
 * plus a jurisdiction, an end effective date and an underwriting company code. Every field is
 * built with ProductModelFieldBuilders bound to CovTermGrandfatherState.class.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;

import java.util.Date;

import typekey.Jurisdiction;
import typekey.UWCompanyCode;

public interface CovTermGrandfatherState extends ProductModelClass, GrandfatherState {

  /**
   * Links to the cov term pattern through the "CovTermPatternCode" field.
   */
  ProductModelLinkField<CovTermPattern, CovTermGrandfatherState> COV_TERM_PATTERN =
          new ProductModelFieldBuilders<CovTermGrandfatherState>(CovTermGrandfatherState.class)
            .link( "CovTermPatternCode", CovTermPattern.class );

  /**
   * State, end date and company code are all optional fields, so any of them may be absent on a
   * given entry.
   */
  ProductModelField<Jurisdiction, CovTermGrandfatherState> STATE =
      new ProductModelFieldBuilders<CovTermGrandfatherState>(CovTermGrandfatherState.class).field("State", Jurisdiction.class);
  ProductModelField<Date, CovTermGrandfatherState> END_EFFECTIVE_DATE =
      new ProductModelFieldBuilders<CovTermGrandfatherState>(CovTermGrandfatherState.class).field("EndEffectiveDate", Date.class);
  ProductModelField<UWCompanyCode, CovTermGrandfatherState> UW_COMPANY_CODE =
      new ProductModelFieldBuilders<CovTermGrandfatherState>(CovTermGrandfatherState.class).field("UWCompanyCode", UWCompanyCode.class);
}
