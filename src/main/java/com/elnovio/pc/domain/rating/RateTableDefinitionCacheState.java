/*
 * Loads every rate table definition once, with factors, match ops and parameters preloaded, and
 * builds lookup maps from them inside a profiler frame. Each definition is filed by policy line
 * and table code, and gets a column-to-position schema keyed by its ID. Each entity name gets one
 * column precision and scale map. The getters read only these maps.
 */
package com.elnovio.pc.domain.rating;

import com.elnovio.commons.profiler.Profiler;
import com.elnovio.pc.domain.preload.RateTableDefinitionPreloader;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.datamodel.DBColumn;
import com.elnovio.pl.system.database.datamodel.DBTable;

import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.ProfilerFrame;
import gw.datatype.IConstrainedDataType;
import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Key;
import gw.util.Pair;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class RateTableDefinitionCacheState {
  /**
   * Policy line, or null for tables tied to no line, to table code to definition. A later
   * definition with the same line and code replaces the earlier one.
   */
  private final Map<String, Map<String, RateTableDefinition>> _cache = new HashMap<String, Map<String, RateTableDefinition>>();
  private final Map<String, Map<String, Pair<Integer, Integer>>> _columnScales = new HashMap<String, Map<String, Pair<Integer, Integer>>>();
  private final Map<Key, Map<String, Integer>> _schema = new HashMap<Key, Map<String, Integer>>();

  public RateTableDefinition getRateTable(String code, String line) {
    // An unknown line falls back to an empty map, so the result is null rather than an exception.
    return _cache.getOrDefault(line, Collections.emptyMap()).get(code);
  }

  public Collection<RateTableDefinition> getRateTablesForLine(String line) {
    // Returns the inner map's values view, not a copy. An unknown line gives an empty collection.
    return _cache.getOrDefault(line, Collections.emptyMap()).values();
  }

  public Collection<RateTableDefinition> getAllRateTables() {
    List<RateTableDefinition> result = new LinkedList<RateTableDefinition>();
    for (Map<String, RateTableDefinition> l : _cache.values()) {
      result.addAll(l.values());
    }
    return result;
  }

  public Map<String, Pair<Integer, Integer>> getRateTableColumnLimits(RateTableDefinition def) {
    // Null when the entity's scale map could not be built or no loaded definition used that
    // entity.
    return _columnScales.get(def.getEntityName());
  }


  public Map<String, Integer> getRateTableSchema(RateTableDefinition def) {
    return _schema.get(def.getID());
  }

  public RateTableDefinitionCacheState() {
    ProfilerFrame frame = Profiler.push(PCProfilerTag.CREATE_RATE_TABLE_DEFINITION_CACHE_STATE);

    try {
      for (RateTableDefinition r : getAllRateTablesFromDB()) {
        Map<String, RateTableDefinition> l = _cache.get(r.getPolicyLine());
        if (l == null) {
          l = new HashMap<String, RateTableDefinition>();
          _cache.put(r.getPolicyLine(), l);
        }

        l.put(r.getTableCode(), r);

        _schema.put(r.getID(), buildSchemaForTableDef(r));
        // Entity names shared by several definitions are resolved once. A null result is stored
        // too, so containsKey is then true and the lookup is not retried.
        if (!_columnScales.containsKey(r.getEntityName())) {
          _columnScales.put(r.getEntityName(), getScaleMapForEntity(r.getEntityName()));  //populate scale map if it's not already loaded.
        }
      }
    } finally {
      Profiler.pop(frame);
    }
  }

  public static Map<String, Pair<Integer, Integer>> getScaleMapForEntity(String entityName) {
    Map<String, Pair<Integer, Integer>> scaleMap;
    try {
      IEntityType entityType = (IEntityType) TypeSystem.getByRelativeName(entityName);
      DBTable dbTable = DatabaseDependencies.getDatabase().getDataModel().getDBTable(entityType);

      scaleMap = new HashMap<String, Pair<Integer, Integer>>();

      for (DBColumn column : dbTable.getPhysicalColumns()) {

        IConstrainedDataType dataType = column.getDataType().asConstrainedDataType();  //examine datatype to get scale and precision
        Integer scale = dataType.getScale(null, null);  //use null key (we don't need key)
        Integer precision = dataType.getPrecision(null, null);
        // The pair holds precision first, then scale.
        scaleMap.put(column.getName(), Pair.make(precision, scale));
      }

      return scaleMap;
    } catch (IllegalArgumentException cnf) {
      scaleMap = null;
    }

    return scaleMap;
  }

  /**
   * Numbers the columns in order: the parameters of each match op, in sorted op and parameter
   * order, then the factors by sort order. Example: ops with params a,b and then c, and factors f1
   * (order 2) and f0 (order 1), give a=0, b=1, c=2, f0=3, f1=4.
   */
  public static Map<String, Integer> buildSchemaForTableDef(RateTableDefinition def) {
    int index = 0;
    Map<String, Integer> schema = new HashMap<String, Integer>();
    for (RateTableMatchOp matchOp : def.getSortedMatchOpArray()) {
      for (RateTableColumn parameter : matchOp.sortedParams()) {
        schema.put(parameter.getPhysicalColumnName(), index++);
      }
    }
    RateTableColumn[] factors = def.getFactors();
    Arrays.sort(factors, Comparator.comparing(RateTableColumn::getSortOrder));
    for (RateTableColumn factor : factors) {
      schema.put(factor.getPhysicalColumnName(), index++);
    }

    return Collections.unmodifiableMap(schema);
  }

  IQueryBeanResult<RateTableDefinition> getAllRateTablesFromDB() {
    Query<RateTableDefinition> query = Queries.createQuery(RateTableDefinition.TYPE.get());
    IQueryBeanResult<RateTableDefinition> result = query.select();

    // Factors, match ops and their parameters are preloaded for the whole result, and
    // buildSchemaForTableDef then reads them for each definition.
    RateTableDefinitionPreloader preloader = new RateTableDefinitionPreloader(result);
    preloader.loadFactors();
    preloader.loadMatchOps().loadParams();

    return result;
  }


}
