/*
 * Purges old rate book export results in batches. findTargets supplies the query of results to act
 * on, and processWorkItem deletes the single result behind each work item. Two configuration
 * parameters drive selection: an enabled flag and an age in days. Results last updated at or
 * before now minus that age are chosen. Each deletion is committed through its target's bundle,
 * and both the start and the end of each purge are logged.
 */
package gw.rating.rtm;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;

import entity.RateBookExportResult;
import entity.StandardWorkItem;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.system.BooleanParameterKey;
import gw.api.system.IntegerParameterKey;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.ir.transform.expression.UnaryExpressionTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreDateEnhancement;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;

import java.util.Date;
import java.util.Iterator;

import typekey.BatchProcessType;

public class RateBookExportResultPurgeWorkQueue extends PCBulkInsertWorkQueueBase<RateBookExportResult> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  public  RateBookExportResultPurgeWorkQueue() {
    // Registers under the purge batch process type, with StandardWorkItem as the work item type
    // and RateBookExportResult as the target type.
    super( BatchProcessType.TC_PURGERATEBOOKEXPORTRESULT, (IEntityType) TypeSystem.getByFullName("entity.StandardWorkItem", "_default_"), (IEntityType) TypeSystem.getByFullName("entity.RateBookExportResult", "_default_") );
  }

  @Override
  protected Iterator<Object> findTargets(IQueryBuilder query) {
    BooleanParameterKey enabledKey = PCConfigParameters.PurgeRateBookExportResultEnabled;
    Boolean enabled = (Boolean) (enabledKey == null ? null : enabledKey.getValue());
    // A null flag counts as disabled, the same as false.
    if (!(enabled == null ? false : enabled.booleanValue())) {
      // purging disabled: match nothing
      query.compare((IColumnPropertyInfo) RateBookExportResult.ID_PROP.get(), Relop.Equals, null);
    } else {
      IntegerParameterKey ageKey = PCConfigParameters.RateBookExportResultAgeForPurging;
      // The age is negated so that addDays moves backwards. With an age of 30, the cutoff is 30
      // days before now. A null age gives a cutoff of now, which selects every result not updated
      // in the future.
      Integer negatedAge = (Integer) UnaryExpressionTransformer.negateComplex((Integer) (ageKey == null ? null : ageKey.getValue()), true);
      Date latestDateForPurgePeriod = CoreDateEnhancement.addDays(CoreDateEnhancement.getNow(), negatedAge == null ? 0 : negatedAge.intValue());
      query.compare((IColumnPropertyInfo) RateBookExportResult.UPDATETIME_PROP.get(), Relop.LessThanOrEquals,
                    latestDateForPurgePeriod);
    }

    IQuery typedQuery;
    // When the builder is not already an IQuery, it is coerced to an IQuery of Bean so that select
    // can be called on it.
    if (!(query instanceof IQuery) && query != null) {
      IType queryType = TypeSystem.getByFullName("gw.api.database.IQuery", "_default_")
          .getParameterizedType(TypeSystem.getByFullName("gw.pl.persistence.core.Bean", "_default_"));
      typedQuery = (IQuery) TypeAsTransformer.coerceValue(query, queryType, RuntimeCoercer.instance());
    } else {
      typedQuery = (IQuery) query;
    }
    return typedQuery.withLogSQL( true ).select().iterator();
  }

  @Override
  public void processWorkItem(StandardWorkItem workItem) {

    PCLoggerCategory.RATEFLOW.info("RateBookExportResult " + RateBookExportResult.ID_PROP + " purge started by work item " + (workItem == null ? null : workItem.getDisplayName()));

    final RateBookExportResult tempStoreToEvaluate = (RateBookExportResult) extractTarget(workItem);

    // A null target is skipped, so the work item finishes without deleting anything.
    if (tempStoreToEvaluate != null) {
      tempStoreToEvaluate.remove();
      // The removal only becomes durable once the bundle commits.
      tempStoreToEvaluate.getBundle().commit();
    }

    PCLoggerCategory.RATEFLOW.info("RateBookExportResult " + RateBookExportResult.ID_PROP + " purge is completed by work item " + (workItem == null ? null : workItem.getDisplayName()));
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
