/*
 * Post-import fix-up for a policy period. It first sets every coverage's currency to its
 * coverable's preferred coverage currency. It then synchronizes coverages across all coverables
 * and appends the issues found to the import's validation result. Because the currency step runs
 * first, the sync works over coverages that already carry their coverable's currency.
 */
package gw.exportimport;

import entity.Coverable;
import entity.Coverage;
import entity.PolicyPeriod;

import gw.exportimport.validation.ImportValidationResult;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;

import java.util.List;

import typekey.Currency;

public class ExportImportHandler implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  public static void postImport( PolicyPeriod policyPeriod, ImportData importData ) {
    ensureAllCoveragesUseCoverablePreferredCurrency( policyPeriod );

    synchronizeCoverages( policyPeriod, importData );
  }

  static void ensureAllCoveragesUseCoverablePreferredCurrency( PolicyPeriod policyPeriod ) {
    // ensure that all Coverage currency values agree with their Coverable's preferred currency
    Coverable[] coverables = PCExtensionInterfacesEnhancement.getIPolicyPeriodExtensions().getAllCoverables( policyPeriod );
    CoreArrayEnhancement.each( coverables, new CoverableCurrencySetter() );
  }

  /**
   * Sets the currency on the Coverable's Coverages
   */
  public static class CoverableCurrencySetter extends Procedure1 {
    @Override
    public void invoke( Object o ) {
      final Coverable coverable = (Coverable) o;
      // Coverables that are null or have no preferred currency are skipped, and their coverages
      // keep their current currencies.
      if( (coverable == null ? (Currency) null : coverable.getPreferredCoverageCurrency()) != null ) {
        final Coverable[] coverableHolder = new Coverable[]{coverable};
        Coverage[] coverages = coverableHolder[0].getCoveragesFromCoverable();
        // The anonymous procedure reaches the coverable through the holder array and copies its
        // preferred currency onto each of its coverages.
        CoreArrayEnhancement.each( coverages, new Procedure1() {
          @Override
          public void invoke( Object item ) {
            Coverage coverage = (Coverage) item;
            coverage.setCurrency( coverableHolder[0].getPreferredCoverageCurrency() );
          }
        } );
      }
    }
  }

  static void synchronizeCoverages( PolicyPeriod policyPeriod, ImportData importData ) {
    ImportMetaData metaData = importData == null ? (ImportMetaData) null : importData.getMetaData();
    ImportValidationResult validationResult = metaData == null ? (ImportValidationResult) null : metaData.getValidationResult();
    List syncIssueWrappers = validationResult == null ? (List) null : validationResult.getSyncIssueWrappers();
    // The product-model sync handler both synchronizes the coverages of all coverables and returns
    // the issues it found.
    List syncIssues = PCExtensionInterfacesEnhancement.getIProductModelSyncIssuesHandlerExtensions().
        syncCoveragesAndFindIssues( PCExtensionInterfacesEnhancement.getIPolicyPeriodExtensions().getAllCoverables( policyPeriod ) );

    // Issues are appended in place to the validation result's own list, so they appear wherever
    // that import metadata is read.
    syncIssueWrappers.addAll( syncIssues );
  }

  @Override
  public IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType( this );
  }
}
