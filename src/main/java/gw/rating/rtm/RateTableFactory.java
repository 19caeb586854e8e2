/*
 * Builds new RateTable entities that share the factor rows of an existing owning table instead of
 * copying them. createFrom takes its reference from a given table, while createNew attaches the
 * table to a rate book and takes its reference from getTableToReference, which picks among active
 * rate books by LastStatusChangeDate. In both, BasedOnTable is set to the same table as RefTable.
 */
package gw.rating.rtm;

import entity.RateBook;
import entity.RateTable;
import entity.RateTableDefinition;

import gw.api.database.GWIQueryBuilderCoreEnhancement;
import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.database.Table;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;

import java.util.Date;
import java.util.List;

import typekey.FactorQueryStrategy;
import typekey.RateBookStatus;

public class RateTableFactory implements IGosuClassObject
{
  static {
    GosuClassPathThing.init();
  }

  /**
   * Pointing at the source's owning table, not the source, keeps references one step long: a copy
   * of a reference table points at the table holding the rows. Definition and query strategy are
   * carried over.
   */
  public static RateTable createFrom( RateTable srcTable)
  {
    RateTable rateTable = new RateTable();
    rateTable.setDefinition(srcTable == null ? (RateTableDefinition) null : srcTable.getDefinition());
    rateTable.setRefTable(
        srcTable == null ? (RateTable) null : 
          RateTableEnhancement.getTableOwningFactors(srcTable));
    // Must follow setRefTable, since it reads the value just set.
    rateTable.setBasedOnTable(rateTable == null ? (RateTable) null : rateTable.getRefTable());
    rateTable.setQueryStrategy(srcTable == null ? (FactorQueryStrategy) null : srcTable.getQueryStrategy());
    return rateTable;
  }

  public static RateTable createNew(RateBook rateBook, RateTableDefinition tableDefinition) {
    // Created in the rate book's bundle before being added to the book's tables.
    RateTable table = new RateTable(rateBook == null ? (Bundle) null : rateBook.getBundle());
    table.setDefinition(tableDefinition);

    rateBook.addToRateTables(table);
    table.setRefTable(getTableToReference(tableDefinition));
    table.setBasedOnTable(table == null ? (RateTable) null : table.getRefTable());

    return table;
  }

  // finds the owning table of this definition in the active rate book that changed status last
  public static RateTable getTableToReference(RateTableDefinition rateTableDefinition) {
    PropertyReference definitionRef = new PropertyReference(TypeSystem.getByFullName("entity.RateTable", "_default_"), "Definition");
    PropertyReference refTableRef = new PropertyReference(TypeSystem.getByFullName("entity.RateTable", "_default_"), "RefTable");
    PropertyReference rateBookRef = new PropertyReference(TypeSystem.getByFullName("entity.RateTable", "_default_"), "RateBook");
    PropertyReference statusRef = new PropertyReference(TypeSystem.getByFullName("entity.RateBook", "_default_"), "Status");

    Query query = GWQueryCoreEnhancement.make(
        new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.RateTable", "_default_")),
        TypeSystem.getByFullName("entity.RateTable", "_default_"));
    Restriction restriction = GWISimpleQueryBuilderCoreEnhancement.compare(query, definitionRef, Relop.Equals, rateTableDefinition);
    // Requiring a null RefTable keeps only owning tables, so the result can be referenced
    // directly.
    Restriction restriction1 = GWISimpleQueryBuilderCoreEnhancement.compare(restriction, refTableRef, Relop.Equals, (Object) null);
    Table table = GWIQueryBuilderCoreEnhancement.join(restriction1, rateBookRef);
    // The RateBook join lets the filter use the book's Status.
    Restriction q = GWISimpleQueryBuilderCoreEnhancement.compare(table, statusRef, Relop.Equals, RateBookStatus.TC_ACTIVE);

    List ownedTables = CoreIterableEnhancement.toList(q.select(),
        new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.RateTable", "_default_")));

    // Example: with two active books holding an owning table for this definition, the table of the
    // book whose status changed later is returned.
    return (RateTable) CoreIterableEnhancement.maxBy(ownedTables, new LastStatusChangeDate());
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * Key for maxBy: maps a table to its rate book's LastStatusChangeDate, or null when the table or
   * book is null.
   */
  public static class LastStatusChangeDate extends Function1 
  {
    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object rt1)
    {  
      RateTable rt = (RateTable) rt1;
      RateBook book = rt == null ? (RateBook) null : rt.getRateBook();
      return book == null ? (Date) null : book.getLastStatusChangeDate();
    }
  }
}
