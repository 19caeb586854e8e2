/*
 * Declares the fields of a grandfather state for one coverage-term option: a link to the option, a
 * jurisdiction, an end effective date and an underwriting company code. It adds no getters of its
 * own.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;

import java.util.Date;

import typekey.Jurisdiction;
import typekey.UWCompanyCode;

public interface OptionGrandfatherState extends ProductModelClass, GrandfatherState {
  /**
   * The link is keyed by the name CovTermOptCode rather than by the option itself; the other three
   * fields use plain field, and none is marked required.
   */
  public static final ProductModelLinkField<CovTermOpt,OptionGrandfatherState> COV_TERM_OPT = new ProductModelFieldBuilders(OptionGrandfatherState.class).link("CovTermOptCode",CovTermOpt.class);
  public static final ProductModelField<Jurisdiction, OptionGrandfatherState> STATE = new ProductModelFieldBuilders<OptionGrandfatherState>(OptionGrandfatherState.class).field("State",Jurisdiction.class);
  public static final ProductModelField<Date, OptionGrandfatherState> END_EFFECTIVE_DATE = new ProductModelFieldBuilders<OptionGrandfatherState>(OptionGrandfatherState.class).field("EndEffectiveDate",Date.class);
  public static final ProductModelField<UWCompanyCode, OptionGrandfatherState> UW_COMPANY_CODE = new ProductModelFieldBuilders<OptionGrandfatherState>(OptionGrandfatherState.class).field("UWCompanyCode",UWCompanyCode.class);

}
