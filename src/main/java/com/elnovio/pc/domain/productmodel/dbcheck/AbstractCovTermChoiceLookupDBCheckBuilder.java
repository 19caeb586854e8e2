/*
 * Builds SQL consistency checks that find lookup rows under a choice coverage-term pattern whose
 * currency is null or differs from the currency of the option or package they point to.
 * buildConsistencyChecks walks the patterns a subclass returns and calls buildCheck on each.
 * buildCheck skips empty patterns and has buildQueries write two SQL strings from one shared WHERE
 * clause: a grouped check query and a detail query that lists each offending row. Subclasses
 * supply the lookup entity, the parent column, the patterns and the currency partition. Loader
 * integrity checks add nothing.
 */
package com.elnovio.pc.domain.productmodel.dbcheck;

import com.elnovio.pc.domain.policy.dbchecks.SimpleQueryBuilder;
import com.elnovio.pc.domain.productmodel.ProductModel;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.database.checker.CheckerSQLBuilderBase;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.CovTermPatternFilteredLookup;
import entity.CurrencyFilteredLookup;

import gw.api.productmodel.ChoiceCovTermPattern;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.TypeKey;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import typekey.ConsistencyCheckType;
import typekey.CovTermModelVal;
import typekey.Currency;

abstract class AbstractCovTermChoiceLookupDBCheckBuilder<T extends ChoiceCovTermPattern> extends DBCheckBuilderBase {
  /**
   * Subclasses compare a pattern's value type with this key to keep only money-valued patterns.
   */
  protected static final CovTermModelVal MONEY_TYPE = CovTermModelVal.getTypeKey("money");

  public final void buildConsistencyChecks(ConsistencyCheckList ccList){
    // One builder serves every pattern. It is an inner class, so it reads this instance's
    // getParentProp.
    AbstractCovTermChoiceLookupDBCheckBuilder<T>.LookupCheckerSQLBuilder builder = new LookupCheckerSQLBuilder();
    for(T pattern : getCovTermPatterns()){
      SQLCheck check = buildCheck(builder, pattern);
      // A null check means the pattern has no choices, so nothing is added for it.
      if(check != null){
        StandardCheckerSQLBuilder.INSTANCE.addCheck(ccList, check);
      }
    }
  }

  public void buildLoaderIntegrityChecks(DBStagingTable t,List<LoaderSQLIntegrityCheck> sqlList,
      LoaderIntegrityCheckContainerContext ctx){
    // No op
  }

  protected abstract IEntityType getLookupType();

  protected abstract IEntityPropertyInfo getParentProp();

  protected final ProductModel getProductModel(){
    return PCDependencies.getProductModel();
  }

  protected abstract Collection<T> getCovTermPatterns();

  protected abstract Map<Currency, List<String>> partitionParentIDsByCurrency(T choicePattern);

  protected abstract boolean isPatternEmpty(T choicePattern);

  protected abstract String makeVerificationFailureMessage(T pattern);

  /**
   * Returns null for an empty pattern. Otherwise it returns a product-model check on the lookup
   * entity, with the grouped query as its SQL and the detail query for the offending rows.
   */
  protected final SQLCheck buildCheck(AbstractCovTermChoiceLookupDBCheckBuilder<T>.LookupCheckerSQLBuilder builder, T choicePattern){
    if(isPatternEmpty(choicePattern)){
      return null;
    }

    SimpleQueryBuilder queryBuilder = new SimpleQueryBuilder(builder);
    // The detail query uses the standard builder, so its ID and table names are the usual ones
    // rather than the lookup builder's.
    SimpleQueryBuilder idRowQueryBuilder = new SimpleQueryBuilder(StandardCheckerSQLBuilder.INSTANCE);
    buildQueries(choicePattern, queryBuilder, idRowQueryBuilder);
    return new SQLCheck(
        queryBuilder.toString(), makeVerificationFailureMessage(choicePattern), false, ConsistencyCheckType.TC_PRODUCTMODEL, null, getLookupType(), idRowQueryBuilder.toString());
  }

  protected void buildQueries(T choicePattern, SimpleQueryBuilder checkQueryBuilder, SimpleQueryBuilder idRowQueryBuilder){
    Map<Currency, List<String>> idsByCurrency = partitionParentIDsByCurrency(choicePattern);
    IEntityType type = getLookupType();
    IEntityPropertyInfo parentProp = getParentProp();
    IEntityPropertyInfo patternProp = CovTermPatternFilteredLookup.COVTERMPATTERNCODE_DYNPROP.get(type);
    IEntityPropertyInfo currencyProp = CurrencyFilteredLookup.CURRENCY_DYNPROP.get(type);

    SimpleQueryBuilder whereClause = new SimpleQueryBuilder(StandardCheckerSQLBuilder.INSTANCE);
    // The opening parenthesis groups the null-currency test with the per-currency alternatives
    // below, so the pattern filter applies to all of them. It is closed after the loop.
    whereClause.where()
        .equals(patternProp, choicePattern.getPublicID())
        .and()
        .add("(")
        .isNull(currencyProp);

    // Example: options A and B priced in USD and C in EUR give "pattern = P AND (currency IS NULL
    // OR (currency <> USD AND parent IN (A,B)) OR (currency <> EUR AND parent IN (C)))".
    for(Currency currency : idsByCurrency.keySet()){
      whereClause.or()
          .add("(")
          .notEquals(currencyProp, currency)
          .and()
          .in(parentProp, idsByCurrency.get(currency))
          .add(")");
    }
    // Closes the group opened after the pattern filter. Without it the OR terms would escape the
    // pattern condition.
    whereClause.add(")");

    // checkQueryBuilder wraps LookupCheckerSQLBuilder, whose getIDFieldName returns the parent
    // column. Grouping with HAVING COUNT(*) > 0 yields one row per distinct ID that has any
    // mismatching row.
    checkQueryBuilder
        .selectID()
        .from(type)
        .add(whereClause.toString())
        .groupByID()
        .add(" HAVING ")
        .add("COUNT(*) > 0");

    // Lists the ID, pattern code and parent code of every row the shared WHERE clause matches, so
    // a failure can be traced to single lookup rows.
    idRowQueryBuilder.selectID()
        .add(", ")
        .add(StandardCheckerSQLBuilder.INSTANCE.getColumnName(patternProp))
        .add(", ").add(StandardCheckerSQLBuilder.INSTANCE.getColumnName(parentProp))
        .from(type)
        .add(whereClause.toString());
  }

  /**
   * Package-visible shortcut that builds a fresh lookup builder for each call.
   */
  final SQLCheck buildCheck(T pattern){
    return buildCheck(new LookupCheckerSQLBuilder(), pattern);
  }

  /**
   * Dialect for the check query: string table names pass through unchanged, while entity table
   * names and typekey values are delegated to the standard builder.
   */
  protected class LookupCheckerSQLBuilder extends CheckerSQLBuilderBase{
    @Override
    public String transformTableName(String entityFqName){
      return entityFqName;
    }

    public String transformTableName(IEntityType entity){
      return StandardCheckerSQLBuilder.INSTANCE.transformTableName(entity);
    }

    @Override
    public String getIDFieldName(){
      // Reports the lookup's parent column as the ID field, so the check query's ID selection and
      // grouping work on parent codes.
      return InternalMethods.asIEntityPropInfoInternal(getParentProp()).getColumnName().toString();
    }

    @Override
    public String getTypeKeyValue(TypeKey typeKey){
      return StandardCheckerSQLBuilder.INSTANCE.getTypeKeyValue(typeKey);
    }
  }
}
