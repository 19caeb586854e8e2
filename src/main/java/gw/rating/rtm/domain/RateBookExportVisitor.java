package gw.rating.rtm.domain;

import entity.RateBook;
import entity.RateBookExportResult;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;
import gw.rating.rtm.RateBookCoreEnhancement;

/**
 * Base class for RateBookVisitors that report export progress to a RateBookExportResult, if one was set
 */
public abstract class RateBookExportVisitor implements RateBookVisitor, IGosuClassObject {
  RateBookExportResult _result;

  int _itemsProcessed = 0;

  static {
    GosuClassPathThing.init();
  }

  public RateBookExportResult getRateBookExportResult() {
    return _result;
  }

  public void setRateBookExportResult(RateBookExportResult result) {
    _result = result;
  }

  /**
   * Does nothing without a result. A result without a rate book throws NullPointerException.
   */
  public void updateExportCompletionPercentage(int processed) {
    if(_result != null) {
      RateBook rateBook = _result == null ? null : _result.getRateBook();
      if(rateBook == null) {
        throw new NullPointerException();
      }
      int total = RateBookCoreEnhancement.getTotalItemsToProcessInRateBookExport(rateBook);

      // Only do this once every 10 and the last time
      if(processed % 10 == 0 || processed >= total) {
        // Integer division rounds down, so 20 of 30 gives 66.
        int complete = (processed * 100) / total;
        // Capped at 100 when processed passes the total.
        _result.setCompletionPercentage(complete > 100 ? 100 : complete);
        Bundle bundle = _result == null ? null : _result.getBundle();
        bundle.commit();
      }
    }
  }

  // Counts one more processed item and updates the export progress
  public void progressToNextItem() {
    _itemsProcessed++;
    updateExportCompletionPercentage(_itemsProcessed);
  }
  @Override public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this);}
}
