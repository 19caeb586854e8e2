/*
 * Declares the fields of a grandfather state for one coverage-term package: a link to the package,
 * a jurisdiction, an end effective date and an underwriting company code. It adds no getters of
 * its own.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelLinkField;

import java.util.Date;

import typekey.Jurisdiction;
import typekey.UWCompanyCode;

public interface PackageGrandfatherState extends ProductModelClass, GrandfatherState {
  /**
   * The link is keyed by the name CovTermPackCode; the other three fields use plain field, and
   * none is marked required.
   */
  public static final ProductModelLinkField<CovTermPack,PackageGrandfatherState> COV_TERM_PACK = new ProductModelFieldBuilders(PackageGrandfatherState.class).link("CovTermPackCode",CovTermPack.class);
  public static final ProductModelField<Jurisdiction, PackageGrandfatherState> STATE = new ProductModelFieldBuilders<PackageGrandfatherState>(PackageGrandfatherState.class).field("State",Jurisdiction.class);
  public static final ProductModelField<Date, PackageGrandfatherState> END_EFFECTIVE_DATE = new ProductModelFieldBuilders<PackageGrandfatherState>(PackageGrandfatherState.class).field("EndEffectiveDate",Date.class);
  public static final ProductModelField<UWCompanyCode, PackageGrandfatherState> UW_COMPANY_CODE = new ProductModelFieldBuilders<PackageGrandfatherState>(PackageGrandfatherState.class).field("UWCompanyCode",UWCompanyCode.class);

}
