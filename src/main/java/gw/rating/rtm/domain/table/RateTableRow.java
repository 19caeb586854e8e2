/*
 * Builds the cells of one row from a rate table definition, choosing each cell's class in
 * makeCell. Parameter and factor cells are kept in separate lists over one shared adapter.
 * getCells joins the two lists with parameters first, and both accept and the Excel export use
 * that column order. hasNoFactors reports a row whose factor cells are all empty.
 */
package gw.rating.rtm.domain.table;

import entity.RateTableColumn;
import entity.RateTableDefinition;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.RateTableColumnEnhancement;
import gw.rating.rtm.RateTableDefinitionEnhancement;
import gw.rating.rtm.domain.PersistenceAdapter;
import gw.rating.rtm.domain.RateBookVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a rate table model: a cell for each parameter column in sorted order, then a cell for
 * each factor column, all over the row's persistence adapter.
 */
public class RateTableRow implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  private final PersistenceAdapter _adapter;
  private final List<RateTableCell> _parameters = new ArrayList<RateTableCell>();
  private final List<RateTableCell> _factors = new ArrayList<RateTableCell>();

  public RateTableRow(RateTableDefinition definition, PersistenceAdapter adapter) {
    _adapter = adapter;
    // A null definition leaves both lists empty, which gives a row with no cells.
    RateTableColumn[] params = definition == null ? null : RateTableDefinitionEnhancement.getSortedParameters(definition);
    if (params != null) {
      for (RateTableColumn column : params) {
        _parameters.add(makeCell(column, adapter));
      }
    }
    RateTableColumn[] factors = definition == null ? null : definition.getFactors();
    if (factors != null) {
      for (RateTableColumn column : factors) {
        _factors.add(makeCell(column, adapter));
      }
    }
  }

  /**
   * Multi-select columns get a multi-select cell, columns with a value provider a value provider
   * cell, the others a plain cell.
   */
  static RateTableCell makeCell(RateTableColumn column, PersistenceAdapter adapter) {
    // Multi-select is tested before the value provider, so a column that has both gets a
    // MultiSelectCell. Boolean.TRUE.equals treats a null flag as false.
    if (Boolean.TRUE.equals(column.isMultiSelect())) {
      return new MultiSelectCell(column, adapter);
    }
    if (Boolean.TRUE.equals(RateTableColumnEnhancement.isHasValueProvider(column))) {
      return new ValueProviderCell(column, adapter);
    }
    return new RateTableCell<Comparable<Object>>(column, adapter);
  }

  public PersistenceAdapter getAdapter() {
    return _adapter;
  }

  public List<RateTableCell> getParameters() {
    return _parameters;
  }

  public List<RateTableCell> getFactors() {
    return _factors;
  }

  public List<RateTableCell> getCells() {
    // A new list is returned on each call: adding to it does not change the row, but the cells in
    // it are the row's own.
    List<RateTableCell> cells = new ArrayList<RateTableCell>(_parameters);
    cells.addAll(_factors);
    return cells;
  }

  /**
   * A row with no factor columns also counts as having no factors.
   */
  public boolean hasNoFactors() {
    for (RateTableCell cell : _factors) {
      if (!cell.isEmpty()) {
        return false;
      }
    }
    return true;
  }

  public void accept(RateBookVisitor visitor) {
    visitor.visit(this);
    for (RateTableCell cell : getCells()) {
      cell.accept(visitor);
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
