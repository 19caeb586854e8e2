/*
 * Batch work queue that finds retired account contact roles and physically deletes those no longer
 * referenced. findTargets selects every retired role row as a target. processWorkItem then checks
 * each target against database references and archive-document references before deleting it. When
 * a replacement record holds the role's public ID as its merged public ID, that replacement must
 * also be unreferenced, and it is deleted together with the role; otherwise the role is left in
 * place.
 */
package gw.contact;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;

import entity.AccountContactRole;
import entity.AccountContactRoleReplacement;
import entity.StandardWorkItem;

import gw.api.archiving.ArchiveDocumentReferencesUtil;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQuery;
import gw.api.database.IQueryBeanResult;
import gw.api.database.IQueryBuilder;
import gw.api.database.PCDatabaseReferenceTrackerUtility;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.personaldata.DataDestructionParameterCheck;
import gw.api.util.PCDeleteBuilder;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;

import java.util.Iterator;

import typekey.BatchProcessType;

public class CleanupAccountContactRoleWorkQueue extends PCBulkInsertWorkQueueBase<AccountContactRole> implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public CleanupAccountContactRoleWorkQueue() {
    // Registers the queue under the cleanup batch process type, with StandardWorkItem as the
    // work-item entity and AccountContactRole as the target entity.
    super(BatchProcessType.TC_CLEANUPACCOUNTCONTACTROLE, (IEntityType) TypeSystem.getByFullName("entity.StandardWorkItem", "_default_"), (IEntityType) TypeSystem.getByFullName("entity.AccountContactRole", "_default_"));
  }

  @Override
  public Iterator<Object> findTargets(IQueryBuilder query) {
    // The personal-data destruction check comes first, before any restriction is added to the
    // query.
    DataDestructionParameterCheck.verifyPersonalDataDestructionEnabled();
    // Retired rows are only visible with withFindRetired(true). A non-zero RetiredValue then keeps
    // only those retired rows, so active roles are never targets.
    query.withFindRetired(true).compare((IColumnPropertyInfo) AccountContactRole.RETIREDVALUE_PROP.get(), Relop.NotEquals, Long.valueOf(0L));
    IQueryBuilder builder = query;
    IQuery selectQuery;
    // When the builder is not already an IQuery, it is coerced to IQuery<Bean> through the Gosu
    // runtime so that select() can be called on it.
    if (!(builder instanceof IQuery) && builder != null) {
      IType queryType = TypeSystem.getByFullName("gw.api.database.IQuery", "_default_");
      IType[] typeArguments = new IType[1];
      typeArguments[0] = TypeSystem.getByFullName("gw.pl.persistence.core.Bean", "_default_");
      selectQuery = (IQuery) TypeAsTransformer.coerceValue(builder, queryType.getParameterizedType(typeArguments), RuntimeCoercer.instance());
    } else {
      selectQuery = (IQuery) builder;
    }

    return selectQuery.withLogSQL(true).select().iterator();
  }

  /**
   * Type suppliers for the lazy resolvers passed to each query built in processWorkItem.
   */
  private IType replacementType() {
    return TypeSystem.getByFullName("entity.AccountContactRoleReplacement", "_default_");
  }

  private IType roleType() {
    return TypeSystem.getByFullName("entity.AccountContactRole", "_default_");
  }

  private IType replacementTypeForDelete() {
    return TypeSystem.getByFullName("entity.AccountContactRoleReplacement", "_default_");
  }

  @Override
  public void processWorkItem(StandardWorkItem workItem) {
    AccountContactRole target = (AccountContactRole) this.extractTarget(workItem);
    // A target still referenced from the database or from an archived document is skipped entirely
    // and stays in place.
    if (!PCDatabaseReferenceTrackerUtility.isReferencedFromDatabase(target)
        && !ArchiveDocumentReferencesUtil.isReferencedFromArchiveDocument(target)) {
      Query replacementQuery = GWQueryCoreEnhancement.make(new LazyTypeResolver(this::replacementType), TypeSystem.getByFullName("entity.AccountContactRoleReplacement", "_default_"));
      IColumnPropertyInfo mergedPublicIdInfo = (IColumnPropertyInfo) AccountContactRoleReplacement.MERGEDPUBLICID_PROP.get();
      // Matches replacements whose MergedPublicID equals the target's public ID, retired ones
      // included; at most one row is expected.
      IQueryBeanResult replacementResult = replacementQuery.compare(mergedPublicIdInfo, Relop.Equals, target == null ? (String) null : target.getPublicID()).withFindRetired(true).select();
      AccountContactRoleReplacement replacementToUse = replacementResult == null ? (AccountContactRoleReplacement) null : (AccountContactRoleReplacement) replacementResult.getAtMostOneRow();
      Query roleToUseCustomQuery = GWQueryCoreEnhancement.make(new LazyTypeResolver(this::roleType), TypeSystem.getByFullName("entity.AccountContactRole", "_default_"));
      Table roleTable = roleToUseCustomQuery.withLogSQL(true).withFindRetired(true);
      IColumnPropertyInfo roleIdInfo = (IColumnPropertyInfo) AccountContactRole.ID_PROP.get();
      // This query selects only the target row by ID, and is later handed to PCDeleteBuilder to
      // delete that row.
      roleTable.compare(roleIdInfo, Relop.Equals, target == null ? null : target.getID());
      // There are three outcomes. With no replacement, only the role is deleted. An unreferenced
      // replacement is deleted first and then the role. A replacement that is still referenced
      // leaves both rows untouched.
      if (replacementToUse == null) {
        PCDeleteBuilder.executeDelete(roleToUseCustomQuery);
      } else if (!PCDatabaseReferenceTrackerUtility.isReferencedFromDatabase(replacementToUse)
          && !ArchiveDocumentReferencesUtil.isReferencedFromArchiveDocument(replacementToUse)) {
        Query replacementToDeleteQuery = GWQueryCoreEnhancement.make(new LazyTypeResolver(this::replacementTypeForDelete), TypeSystem.getByFullName("entity.AccountContactRoleReplacement", "_default_"));
        Table replacementTable = replacementToDeleteQuery.withLogSQL(true).withFindRetired(true);
        IColumnPropertyInfo replacementIdInfo = (IColumnPropertyInfo) AccountContactRoleReplacement.ID_PROP.get();
        replacementTable.compare(replacementIdInfo, Relop.Equals, replacementToUse.getID());
        PCDeleteBuilder.executeDelete(replacementToDeleteQuery);
        PCDeleteBuilder.executeDelete(roleToUseCustomQuery);
      }
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
