package com.elnovio.pc.system.lookuptables;

import com.elnovio.pl.system.service.parser.elements.elements.AbstractNode;

import gw.entity.IEntityPropertyInfo;

/**
 * A <DistinguishingField field="..."/> node of a lookup table, naming a property
 * of the table's lookup intrinsic type by its <code>field</code>.
 */
public class DistinguishingField extends AbstractNode {
  private LookupTable _parent;
  private String _field;

  /**
   * Obtain the parent lookup table
   */
  private LookupTable getParent() {
    return _parent;
  }

  /**
   * Set the parent LookupTable
   */
  public void setParent(LookupTable parent) {
    _parent = parent;
  }

  /**
   * Obtain the <code>field</code> attribute of a <code>DistinguishingField</code>.
   *
   * @return a <code>String</code> naming a property of the lookup intrinsic type
   */
  public String getField() {
    return _field;
  }

  /**
   * Set the field attribute.
   */
  public void setField(String field) {
    _field = field;
  }

  /**
   * Obtain the <code>PropertyInfo</code> named by <code>field</code> on the parent's lookup intrinsic type.
   *
   * @return an <code>IEntityPropertyInfo</code> for the field
   */
  public IEntityPropertyInfo getPropertyInfo() {
    // setParent must be called first. The field name is resolved on every call against the
    // parent's lookup intrinsic type.
    return ((IEntityPropertyInfo) (getParent().getLookupIntrinsicType().getTypeInfo().getProperty(getField())));
  }
}
