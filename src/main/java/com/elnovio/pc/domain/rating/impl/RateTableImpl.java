/*
 * Supplies the behaviour behind a rate table entity. It finds the rows of this table newly
 * inserted into its bundle by resolving the definition's row entity type and that type's RateTable
 * property. It notifies the rate table update monitor before each update. Both resolution steps
 * throw when the definition, the row entity or the RateTable reference cannot be found.
 */
package com.elnovio.pc.domain.rating.impl;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.pc.domain.rating.RateTablePublicMethods;
import com.elnovio.pl.system.bundle.UpdateCallback;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;
import com.elnovio.pl.system.internal.FriendAccessor;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.KeyableBean;
import entity.RateTable;
import entity.RateTableDefinition;

import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.rating.rtm.InvalidCustomRateTableException;
import gw.rating.rtm.query.RateTableUpdateMonitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RateTableImpl extends AbstractEditableRetireableBeanProxy implements RateTablePublicMethods, UpdateCallback {
  
  public RateTableImpl (RateTable ownerProxy) {
    super(ownerProxy);
  }
  @Override
  protected RateTable getOwner() {
    return (RateTable) super.getOwner();
  }
  
  @Override
  public List<KeyableBean> getNewRowsFromBundle() {
    IEntityType rowType = validateAndGetRowType();
    IEntityPropertyInfo prop = validateAndGetRateTableProperty(rowType);

    ArrayList<KeyableBean> results = new ArrayList<KeyableBean>(64);
    // Only beans inserted into this bundle are scanned, so rows already stored are never included.
    // A bean counts when it is assignable to the row type and its RateTable field equals this
    // table.
    for (KeyableBean b : getBundle().getInsertedBeans()) {
      if (TypeUtil.isNominallyOrStructurallyAssignable(rowType,b.getIntrinsicType())) {
        if (getOwner().equals(b.getFieldValue(prop))) {
          results.add(b);
        }
      }
    }
    return results;
  }
  
  @Override
  public boolean hasInsertedFactors() {
    IEntityType rowType = validateAndGetRowType();
    IEntityPropertyInfo prop = validateAndGetRateTableProperty(rowType);

    // Uses the same test as getNewRowsFromBundle but stops at the first match instead of
    // collecting rows.
    for (KeyableBean b : getBundle().getInsertedBeans()) {
      if (TypeUtil.isNominallyOrStructurallyAssignable(rowType,b.getIntrinsicType())) {
        if (getOwner().equals(b.getFieldValue(prop))) {
          return true;
        }
      }
    }
    return false;
  }
  
  private IEntityType validateAndGetRowType() {
    // A missing definition gives IllegalStateException, while an entity name that does not resolve
    // to an entity type gives InvalidCustomRateTableException.
    if (getDefinition()==null) {
      throw new IllegalStateException("RateTable cannot have null definition");
    }

    IType rowType = TypeSystem.getByFullNameIfValid("entity." + getDefinition().getEntityName());
    if (rowType==null || !(rowType instanceof IEntityType) ) {
      throw new InvalidCustomRateTableException(new DisplayKey("Web.Rating.Errors.CustomEntityDoesNotExist").localize(new Object[] { getDefinition().getEntityName() }));
    }
    return (IEntityType)rowType;
  }

  private IEntityPropertyInfo validateAndGetRateTableProperty(IEntityType rowType) {
    // The first property named RateTable whose type accepts this table's type is returned; without
    // one, InvalidCustomRateTableException is thrown.
    for (Iterator<IEntityPropertyInfo> i = rowType.getEntityProperties() ; i.hasNext() ; ) {
      IEntityPropInfoInternal prop = InternalMethods.asIEntityPropInfoInternal(i.next());
      if (prop.getName().equals("RateTable")) {
        if (TypeUtil.isNominallyOrStructurallyAssignable(getIntrinsicType(), prop.getFeatureType())) {
          return prop;
        }
      }
    }
    throw new InvalidCustomRateTableException(new DisplayKey("Web.Rating.Errors.CustomEntityDoesNotReferenceRateTable").localize(new Object[] { getDefinition().getEntityName() }));
  }
  
  private RateTableDefinition getDefinition() {
    return getOwner().getDefinition();
  }

  /**
   * The accessor is created with RateTableUpdateMonitor's class, and beforeUpdate reaches
   * fireUpdate through it.
   */
  public static final FriendAccessor<FriendAccess> FRIEND_ACCESSOR = new FriendAccessor<FriendAccess>(RateTableUpdateMonitor.class);
  public interface FriendAccess {
    void fireUpdate(RateTable rt);
  }
  
  @Override
  public void beforeUpdate(){
    // Runs as the bundle's update callback and passes the owning rate table entity to the monitor.
    FRIEND_ACCESSOR.access().fireUpdate(getOwner());
  }
}
