/*
 * Declares the stored fields of a clause grandfather state and adds no methods beyond those of its
 * two parent interfaces: a clause pattern, a Jurisdiction, an end effective date and an
 * underwriting company code.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;

import java.util.Date;

import typekey.Jurisdiction;
import typekey.UWCompanyCode;

public interface ClauseGrandfatherState extends ProductModelClass, GrandfatherState {
  /**
   * Only the clause pattern is declared with link, stored under the name ClausePatternCode but
   * typed as ClausePattern; the other three use the plain field builder.
   */
  ProductModelLinkField<ClausePattern, ClauseGrandfatherState> CLAUSE_PATTERN = new ProductModelFieldBuilders<ClauseGrandfatherState>(ClauseGrandfatherState.class).link("ClausePatternCode", ClausePattern.class);
  ProductModelField<Jurisdiction, ClauseGrandfatherState> STATE = new ProductModelFieldBuilders<ClauseGrandfatherState>(ClauseGrandfatherState.class).field("State", Jurisdiction.class);
  ProductModelField<Date, ClauseGrandfatherState> END_EFFECTIVE_DATE = new ProductModelFieldBuilders<ClauseGrandfatherState>(ClauseGrandfatherState.class).field("EndEffectiveDate", Date.class);
  ProductModelField<UWCompanyCode, ClauseGrandfatherState> UW_COMPANY_CODE = new ProductModelFieldBuilders<ClauseGrandfatherState>(ClauseGrandfatherState.class).field("UWCompanyCode", UWCompanyCode.class);
}
