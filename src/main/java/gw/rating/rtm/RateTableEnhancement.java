/*
 * Answers questions about a RateTable whose factor rows are either its own or, through RefTable,
 * those of another table, and changes that state. Ownership rests only on whether RefTable is
 * null, and getTableOwningFactors turns any table into the one holding the rows. getFactors and
 * getNumRows pass that table to getFactorQuery, which searches the row entity of the table's
 * definition by its RateTable field. makeOwned copies referenced rows, and the removal methods
 * delete rows only for owning tables, working in the current transaction's bundle.
 */
package gw.rating.rtm;

import entity.KeyableBean;
import entity.RateTable;
import entity.RateTableDefinition;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.entity.GWKeyableBeanCoreEnhancement;
import gw.entity.IEntityType;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.parser.MetaType;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.parser.ICoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.pl.persistence.core.Bundle;
import gw.transaction.Transaction;

import java.util.List;

/**
 * This enhancement is a helper for dealing with RateTable entities that may either own their own factors, or
 * reference the factors from another RateTable.
 * <p>
 * A RateTable that does not own its factor rows references the rows of another RateTable instead.
 * getTableOwningFactors returns the RateTable that actually has the rows, and getFactors returns the rows.
 */
public class RateTableEnhancement
{
  static {
    GosuClassPathThing.init();
  }

  /**
   * True only for an owning table with zero rows; a reference table gives false even when the
   * table it points at is empty, and null throws NullPointerException.
   */
  public static boolean isEmpty( RateTable table)
  {
    final RateTable rateTable = table;
    if (rateTable == null) {
      throw new NullPointerException();
    }
    if (isOwned(table)) {
      List<KeyableBean> factors = getFactors(table);
      if (factors == null ? false : factors.isEmpty()) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * A null table also yields true, since the checked value is then null as well.
   */
  public static boolean isOwned( RateTable table)
  {
    RateTable _table = table;
    RateTable table1 = _table == null ? (RateTable) null : _table.getRefTable();
    if (table1 == null) {
      return true;
    }
    return false;
  }
  
  public static boolean isReference( RateTable table)
  {
    final RateTable rateTable = table;
    if (rateTable == null) {
      throw new NullPointerException();
    }
    return !isOwned(table);
  }
  
  /**
   * Follows RefTable one step only: an owning table returns itself, a reference table its
   * RefTable, null returns null.
   */
  public static RateTable getTableOwningFactors( RateTable table)
  {
    RateTable _table = table;
    boolean isTableOwned = _table == null ? false : isOwned(table); 
    return isTableOwned ? table : table == null ? (RateTable) null : table.getRefTable();
  }
  
  /**
   * The row entity comes from this table's definition but rows are matched to the owning table, so
   * a reference table lists the rows of the table it points at.
   */
  public static List<KeyableBean> getFactors(RateTable rateTable) {
    RateTable _table = rateTable;
    RateTable table = getTableOwningFactors(rateTable);
    if (_table == null) {
      throw new NullPointerException();
    }
    return CoreIterableEnhancement.toList(
      getFactorQuery(_table, table).select(), 
      new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.KeyableBean", "_default_"))
    );
  }
  
  /**
   * Counts the same rows as getFactors without building a list.
   */
  public static int getNumRows(RateTable rateTable) {
    RateTable _table = rateTable;
    RateTable table = getTableOwningFactors(rateTable);
    if (_table == null) {
      throw new NullPointerException();
    }
    return getFactorQuery(_table, table).select().getCount();
  }
  
  // queries the factor row entity of the table's definition for the rows belonging to refTable
  static Restriction getFactorQuery(RateTable rateTable, RateTable refTable) {
    // A null table or definition leaves the type null; it is coerced to a KeyableBean type so the
    // query can be made for the row entity.
    RateTableDefinition definition = rateTable == null ? (RateTableDefinition) null : rateTable.getDefinition();
    IEntityType type = definition == null ? (IEntityType) null : RateTableDefinitionEnhancement.getFactorRowEntity(definition);
    Query query = GWQueryCoreEnhancement.make(
        new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.KeyableBean", "_default_")),
        (IType) TypeAsTransformer.coerceValue(type,
            MetaType.get(TypeSystem.getByFullName("entity.KeyableBean", "_default_")), (ICoercer) null));
    return GWISimpleQueryBuilderCoreEnhancement.compare(query, "RateTable", Relop.Equals, refTable);
  }
  
  /**
   * Example: a table referencing one with three rows gets three new rows whose RateTable is this
   * table, the source rows stay put, and clearing RefTable makes isOwned true.
   */
  public static void makeOwned( RateTable rateTable)
  {
    Bundle bundle = Transaction.getCurrent();
    RateTable refTable = rateTable == null ? (RateTable) null : rateTable.getRefTable();
    List<KeyableBean> factors = refTable == null ? (List<KeyableBean>) null : getFactors(refTable);
    if (factors != null) {
      for (KeyableBean factor : factors) {
        // The row is added to the bundle first, and the returned bean is the one copied and
        // repointed.
        KeyableBean copy = GWKeyableBeanCoreEnhancement.copy(bundle.add(factor));
        copy.setFieldValue("RateTable", rateTable);
      }
    }
    rateTable.setRefTable(null);
  }
  
  public static void removeFactors( RateTable rateTable)
  {
    Bundle bundle = Transaction.getCurrent();
    removeFactors(rateTable, bundle);
  }
  
  /**
   * Rows are deleted before the table so none keeps pointing at a removed table; for a reference
   * table only the table goes.
   */
  public static void removeWithFactors( RateTable rateTable)
  {
    final Bundle bundle = Transaction.getCurrent();
    removeFactors(rateTable, bundle);
    rateTable.remove();
  }
  
  static void removeFactors(RateTable rateTable, Bundle bundle) {
    if (rateTable == null) {
      throw new NullPointerException();
    }
    // Returning here keeps rows shared from another table from being deleted.
    if (!isOwned(rateTable)) {
      return;
    }
    CoreIterableEnhancement.each(getFactors(rateTable), new Procedure1() {
      @Override
      public final void invoke(Object o) {
        // Removing the bean returned by the bundle makes each deletion part of that bundle.
        KeyableBean factor = bundle.add((KeyableBean) o);
        factor.remove();
      }
    });
  }
  
  /**
   * Lists every table whose RefTable is the given table, that is, the tables sharing its rows.
   */
  public static List<RateTable> getReferencingRateTables(RateTable rateTable) {
    RateTable _table = rateTable;
    Query query = GWQueryCoreEnhancement.make(
        new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.RateTable", "_default_")),
        TypeSystem.getByFullName("entity.RateTable", "_default_"));
    PropertyReference reference = new PropertyReference(TypeSystem.getByFullName("entity.RateTable", "_default_"), "RefTable");
    return CoreIterableEnhancement.toList(
      GWISimpleQueryBuilderCoreEnhancement.compare(query, reference, Relop.Equals, _table).select(),
      new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.RateTable", "_default_"))
    );
  }
}
