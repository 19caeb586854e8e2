/*
 * Supplies the behaviour behind a rate table definition. It looks up column precision and scale,
 * keeps the match ops sorted by their lowest parameter sort order along with a lookup by name, and
 * grades how well the row entity's database indexes cover a lookup. The three sorted-op caches are
 * rebuilt when they are null or the bean has changes. A listener attached to every op clears them
 * when the bundle is cleared. The covering index grade is stored after its first computation.
 */
package com.elnovio.pc.domain.rating.impl;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.commons.entity.type2.IEntityTypeInternal;
import com.elnovio.commons.metadata.schema.dm2.IndexColNode;
import com.elnovio.commons.metadata.schema.dm2.IndexNode;
import com.elnovio.pc.domain.rating.RateTableDefinitionCacheState;
import com.elnovio.pc.domain.rating.RateTableDefinitionPublicMethods;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;

import gw.entity.IEntityPropertyInfo;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.TypeSystem;
import gw.pc.rating.entity.CoveringIndexType;
import gw.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RateTableDefinitionImpl extends AbstractEditableRetireableBeanProxy implements RateTableDefinitionPublicMethods {

  public RateTableDefinitionImpl (RateTableDefinition ownerProxy) {
    super (ownerProxy);
  }

  @Override
  protected RateTableDefinition getOwner() {
    return (RateTableDefinition) super.getOwner();
  }
  
  /**
   * The limits come from the definition cache first, then from a scale map for the row entity.
   * Each pair is precision first and scale second, and null is returned when neither map exists or
   * the type has no entry.
   */
  private Pair<Integer,Integer> getRateTableColumnLimits(String type) {
    Map<String, Pair<Integer,Integer>> rateTableColumnLimits = PCDependencies.getRateTableDefinitionCache().getRateTableColumnLimits(getOwner());

    if (rateTableColumnLimits == null){
      rateTableColumnLimits = RateTableDefinitionCacheState.getScaleMapForEntity(getOwner().getEntityName());
    }
    
    if(rateTableColumnLimits == null){
      System.err.println("Did not find rateTableColumnLimits for " + getOwner().getDisplayName());
      return null;
    }

    return rateTableColumnLimits.get(type);
  }
  
  @Override
  public Integer getColumnScale (String type) {
    Pair<Integer,Integer> limits = getRateTableColumnLimits(type);
    return limits == null ? null : limits.getSecond();
  }
  
  @Override
  public Integer getColumnPrecision (String type) {
    Pair<Integer,Integer> limits = getRateTableColumnLimits(type);
    return limits == null ? null : limits.getFirst();
  }

  private static int getMinSortOrder(RateTableColumn[] cols) {
    // An empty array gives Integer.MAX_VALUE, so a match op with no params sorts after all others.
    int minOrder = Integer.MAX_VALUE;
    for (RateTableColumn col : cols) {
      minOrder = Math.min(minOrder, col.getSortOrder());
    }
    return minOrder;
  }
  
  private List<RateTableMatchOp> sortedOpsList = null;
  private RateTableMatchOp[] sortedOps = null;
  private Map<String,RateTableMatchOp> namedMatchOp = null;
  /**
   * Orders match ops by the smallest sort order among their params; an op whose params have orders
   * {3, 5} has key 3 and comes before an op with {4}.
   */
  private static Comparator<RateTableMatchOp> comparator = new Comparator<RateTableMatchOp>() {
    @Override
    public int compare (final RateTableMatchOp a, final RateTableMatchOp b) {
      Integer aVal = Integer.valueOf(getMinSortOrder(a.getParams()));
      Integer bVal = Integer.valueOf(getMinSortOrder(b.getParams()));
      return aVal.compareTo(bVal);
    }
  };
  
  /**
   * Sorting works on this copy, so the array from the owner keeps its order.
   */
  private RateTableMatchOp[] copyOps(RateTableMatchOp[] ops) {
    RateTableMatchOp[] newOps = new RateTableMatchOp[ops.length];
    System.arraycopy(ops, 0, newOps, 0, newOps.length);
    return newOps;
  }
  
  private class BundleClearListenerImpl implements RateTableMatchOpInternalMethods.BundleClearListener {
    /**
     * One listener is shared by all ops of a single rebuild; the flag makes its clearing run only
     * once.
     */
    boolean clearedMatchOps;
    
    @Override
    public void bundleCleared() {
      // Detaches itself from every cached op and nulls all three caches, so the next getter call
      // rebuilds them.
      if (!clearedMatchOps) {
        if (sortedOps != null) { 
          for (RateTableMatchOp matchOp : sortedOps) {
            InternalMethods.asRateTableMatchOpInternal(matchOp).removeListener();
          }
        }
        sortedOpsList = null;
        sortedOps = null;
        namedMatchOp = null;
        clearedMatchOps = true;
      }
    }
  }
  
  private void makeSortedOps() {
    synchronized (this) {
      // Rechecked inside the lock because the getters test outside it; any pending change on the
      // bean also forces a rebuild, so the caches follow edits.
      if (sortedOps == null || isBeanChanged()) {    // TODO, way to update without the isChanged() test?
        RateTableMatchOp[] ops = copyOps(getMatchOps());
        // Two ops are swapped only when the first key is strictly greater, so equal keys keep
        // their order, as they also do in the object sort used for longer arrays.
        if (ops.length == 2) { // special case
          if (comparator.compare(ops[0],ops[1]) > 0) {
            RateTableMatchOp tmp = ops[0];
            ops[0] = ops[1];
            ops[1] = tmp;
          }
        } else if (ops.length > 2) {
          Arrays.sort(ops,comparator);
        }
        // A new listener is attached to every op of this rebuild.
        BundleClearListenerImpl bundleClearListener = new BundleClearListenerImpl();
        for (RateTableMatchOp matchOp : ops) {
          InternalMethods.asRateTableMatchOpInternal(matchOp).setListener(bundleClearListener);
        }
        sortedOps = ops;
        // The list is an unmodifiable view over the same array that getSortedMatchOpArray returns.
        sortedOpsList = Collections.unmodifiableList(Arrays.asList(ops));
        namedMatchOp = new HashMap<String,RateTableMatchOp>();
        for (RateTableMatchOp op : ops) {
          // If two ops share a name, the one later in sorted order replaces the earlier one.
          namedMatchOp.put(op.getName(), op);
        }
      }
    }
  }

  private CoveringIndexType cachedCoveringIndexType = null;
  @Override
  public CoveringIndexType getCoveringIndexType() {
    // Computed once per instance, and the bundle listener does not clear this cache.
    if (cachedCoveringIndexType == null) {
      Set<String> paramFields = getParamFields();
      Set<String> factorFields = getPhysicalFields(getFactors());
      IEntityTypeInternal entityType = (IEntityTypeInternal) TypeSystem.getByFullNameIfValid("entity." + getEntityName());
      Iterable<? extends IndexNode> indexes = entityType.getMetadataNode().getIndexes();
      CoveringIndexType bestSeen = CoveringIndexType.NONE;
      for (IndexNode idx : indexes) {
        Set<String> indexFields = getIndexFields(idx);
        // Only indexes that include the RateTable column are considered.
        if (!indexFields.contains("RateTable")) continue;
        // An index with all param fields gives PARAMS. If it also has all factor fields,
        // PARAMS_AND_FACTORS is returned at once. An index missing a param field gives RATETABLE
        // only while nothing better has been seen, and with no such index the result is NONE.
        if (indexFields.containsAll(paramFields)) {
          bestSeen = CoveringIndexType.PARAMS;
          if (indexFields.containsAll(factorFields)) {
            return CoveringIndexType.PARAMS_AND_FACTORS;
          }
        } else if (bestSeen == CoveringIndexType.NONE) {
          bestSeen = CoveringIndexType.RATETABLE;
        }
      }
      cachedCoveringIndexType = bestSeen;
    }
    return cachedCoveringIndexType;
  }
  
  @Override
  public RateTableMatchOp[] getSortedMatchOpArray() {
    if ((sortedOps == null) || isBeanChanged()) {
      makeSortedOps();
    }
    // This is the cached array itself, so changing its entries changes what later callers see.
    return sortedOps;
  }
  
  @Override
  public List<RateTableMatchOp> getSortedMatchOps() {
    if ((sortedOpsList == null) || isBeanChanged()) {
      makeSortedOps();
    }
    return sortedOpsList;
  }
  
  @Override
  public RateTableMatchOp getNamedMatchOp(String name) {
    if ((namedMatchOp == null) || isBeanChanged()) {
      makeSortedOps();
    }
    // Returns null when no match op has the name.
    return namedMatchOp.get(name);
  }
  
  /**
   * Keeps the column properties of RateTableDefinition whose column is TableCode or PolicyLine,
   * and returns them as an unmodifiable list.
   */
  private static List<IEntityPropInfoInternal> filteredProperties() {
    List<? extends IPropertyInfo> props = RateTableDefinition.TYPE.get().getTypeInfo().getProperties();
    List<IEntityPropInfoInternal> results = new ArrayList<IEntityPropInfoInternal>(2);
    for (IPropertyInfo p : props) {
      if (p instanceof IEntityPropertyInfo) {
        IEntityPropInfoInternal entityProp = com.elnovio.pl.system.internal.InternalMethods.asIEntityPropInfoInternal((IEntityPropertyInfo) p);
        if (entityProp.isColumn()) {
          String columnName = entityProp.getColumnName();
          if ((columnName.equals("TableCode")) || (columnName.equals("PolicyLine"))) {
            results.add(entityProp);
          }
        }
      }
    }
    return Collections.unmodifiableList(results);
  }
  
  /**
   * Built once, when the class is initialised.
   */
  private static final List<IEntityPropInfoInternal> UNIQUE_KEY_PROPERTIES = filteredProperties();
  
  Set<String> getIndexFields(IndexNode idx) {
    Set<String> fields = new HashSet<String>();
    for (IndexColNode col : idx.getColumns()) {
      fields.add(col.getName());
    }
    return fields;
  }
  
  Set<String> getPhysicalFields(RateTableColumn[] cols) {
    Set<String> fields = new HashSet<String>();
    for (RateTableColumn c : cols) {
      fields.add(c.getPhysicalColumnName());
    }
    return fields;
  }

  /**
   * Collects the params of every match op, unsorted, and maps them to physical column names;
   * repeated columns collapse in the set.
   */
  Set<String> getParamFields() {
    List<RateTableColumn> cols = new ArrayList<RateTableColumn>();
    for (RateTableMatchOp op : getMatchOps()) {
      for (RateTableColumn c : op.getParams()) {
        cols.add(c);
      }
    }
    return getPhysicalFields(cols.toArray(new RateTableColumn[cols.size()]));
  }

  private RateTableMatchOp[] getMatchOps() {
    return getOwner().getMatchOps();
  }
  
  private String getEntityName() {
    return getOwner().getEntityName();
  }
  
  private RateTableColumn[] getFactors() {
    return getOwner().getFactors();
  }
}
