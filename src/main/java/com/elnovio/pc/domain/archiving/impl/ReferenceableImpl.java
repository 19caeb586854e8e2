/*
 * Aspect attached to a Referenceable owner that keeps its referenced flag. recordReference sets
 * the owner's flag through its internal interface, and mergeReferenceWith moves another entity's
 * referenced state onto the owner.
 */
package com.elnovio.pc.domain.archiving.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.Referenceable;

public class ReferenceableImpl extends AspectBase implements ReferenceableInternalMethods  {

  public ReferenceableImpl(Referenceable referenceable) {
    super(referenceable);
  }

  public void mergeReferenceWith(Referenceable alsoReferenced) {
    if (alsoReferenced.isReferenced()) {
      this.recordReference();
    }

    // The other entity's flag is cleared whether it was set or not, so the reference is moved
    // rather than copied.
    alsoReferenced.setFieldValue(Referenceable.REFERENCED_DYNPROP.get(this.getOwner().getIntrinsicType()), false);
  }

  public void recordReference() {
    this.setReferenced(true);
  }

  private void setReferenced(Boolean enabled) {
    InternalMethods.asReferenceableInternal(getOwner()).setReferenced(enabled);
  }

  protected Referenceable getOwner() {
    return (Referenceable) super.getOwner();
  }

}
