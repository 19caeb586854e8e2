/*
 * Supplies the behaviour behind a rate book entity. It caches the book's rate tables by table code
 * and resolves tables and calc routines through a list of rate books set from outside. It also
 * blocks updates while the book is locked for export. getTable walks the hierarchy as trimmed by
 * getRateBookHierarchy and looks in each book's lazily built table map.
 */
package com.elnovio.pc.domain.rating.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.UpdateCallback;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.CalcRoutineDefinition;
import entity.RateBook;
import entity.RateTable;

import gw.api.system.PCDependenciesGateway;
import gw.api.system.PCLoggerCategory;
import gw.api.util.DisplayableException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import typekey.RateBookStatus;

public class RateBookImpl extends AbstractEditableRetireableBeanProxy implements RateBookInternalMethods, UpdateCallback {
  
  public RateBookImpl (RateBook ownerProxy) {
    super (ownerProxy);
  }

  @Override
  protected RateBook getOwner() {
    return (RateBook) super.getOwner();
  }
  
  /**
   * volatile so that a map built under the lock in rebuildMap is seen by threads that read it
   * without the lock; null means it is not built yet.
   */
  private volatile Map<String, RateTable> tableMap = null;
  private List<RateBook> rateBookHierarchy = new ArrayList<RateBook>();

  private void rebuildMap() {
    // The null check is repeated under the owner's lock so only one thread builds the map. It is
    // published only after it is filled, so readers never see a partial map. With duplicate table
    // codes, the later table replaces the earlier one.
    synchronized (getOwner()) {
      if ( tableMap==null ) {
        Map<String, RateTable> map = new HashMap<String, RateTable>();
        for (RateTable t : getRateTables()) {
          map.put(t.getDefinition().getTableCode(), t);
        }
        tableMap = map;
      }
    }
  }
  
  @Override
  public Map<String, RateTable> getCachedTableMap () {
    if (tableMap == null) {
      rebuildMap();
    }
    return tableMap;
  }
  
  @Override
  public RateTable getTable (String code) {
    // An empty hierarchy is only logged here; the loop then finds nothing and the method throws
    // IllegalStateException.
    if(rateBookHierarchy == null || rateBookHierarchy.size() == 0){
      PCLoggerCategory.RATEFLOW.error("RateBook Hierarchy is not set for RateBook " + this.getDisplayName() + 
          ".  Should use RateBook.selectRateBook(...)");
    }
    
    // Books are searched in hierarchy order, and the first book that has the code supplies the
    // table.
    for(RateBook rateBook : this.getRateBookHierarchy()){
      RateTable table = InternalMethods.asRateBookInternal(rateBook).getCachedTableMap().get(code);
      if(table != null){
        return table;
      }
    }
    
    throw new IllegalStateException("Rate book "+ this.getDisplayName() + " does not contain table " + code);
  }

  /**
   * Retrieves the calc routine definition from the given active ratebook. Uses the rate book cache to resolve the definition.
   * 
   * @param code The calc routine code to look up by.
   */
  @Override
  @Deprecated
  public CalcRoutineDefinition getCalcRoutineFromActiveRateBook(String code) {
    // Only this book's own status is checked; the other books in the hierarchy are not.
    if (!getStatus().equals(RateBookStatus.TC_ACTIVE)) {
      throw new IllegalStateException("Ratebook " + this.getDisplayName() + " is not an active ratebook " + code);
    }
    
    // Unlike getTable, this walks the full stored hierarchy, not the cascade-trimmed one, and
    // looks each book up in the cache by ID.
    for(RateBook rateBook : rateBookHierarchy){
      CalcRoutineDefinition calcRoutineDefinition = PCDependenciesGateway.getRateBookCache().getCalcRoutine(rateBook.getID(), code);
      if(calcRoutineDefinition != null){
        return calcRoutineDefinition;
      }
    }
    
    throw new IllegalStateException(new DisplayKey("Java.Web.Rating.Errors.MissingCalcRoutineCode").localize(new Object[] { getOwner().getBookCode()+" v. "+getOwner().getBookEdition(), code}));
  }
    
  @Override
  public List<RateBook> getRateBookHierarchy() {
    
    // The first non-cascaded book is kept and every book after it is dropped. For example, [A
    // cascaded, B not cascaded, C] gives [A, B], and an empty hierarchy gives an empty list.
    List<RateBook> effectiveRateBookHierarchy = new ArrayList<RateBook>();
    
    boolean cascadedLookupFlag = true;
    
    for(RateBook rateBook : rateBookHierarchy){
      if(cascadedLookupFlag){
        effectiveRateBookHierarchy.add(rateBook);
        if (!rateBook.isCascadedLookup()) {
          cascadedLookupFlag = false;
        }
      }
    }
    
    return effectiveRateBookHierarchy;
  }
  
  @Override
  public void setRateBookHierarchy(List<RateBook> rateBookHierarchy) {
    this.rateBookHierarchy = rateBookHierarchy;
  }
  
  @Override
  public void beforeUpdate(){
    // Updates to a locked book are refused unless the update changes the export lock field itself,
    // so setting or clearing the lock can still be saved.
    if(!this.isFieldChanged(RateBook.EXPORTLOCK_PROP.get()) && getOwner().isExportLock() ){
      throw new DisplayableException(new DisplayKey("Web.Rating.Errors.CannotUpdateRateBookLockedForExport").localize());
    }
  }

  private RateTable[] getRateTables() {
    return getOwner().getRateTables();
  }
  
  private RateBookStatus getStatus() {
    return getOwner().getStatus();
  }
}
