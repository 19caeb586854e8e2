package com.elnovio.pc.domain.product.impl;

import com.elnovio.pc.domain.product.ProducerCodeRolePublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.UpdateCallback;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;

import entity.ProducerCode;
import entity.ProducerCodeRole;
import entity.Role;
import entity.UserProducerCode;

import gw.pl.persistence.core.Key;

public class ProducerCodeRoleImpl extends AbstractVersionableBeanProxy implements UpdateCallback, ProducerCodeRolePublicMethods {

  /**
   * Constructs the business object proxy.
   *
   * @param owner Plain old object that this class is a proxy for; not null
   */
  public ProducerCodeRoleImpl(ProducerCodeRole owner) {
    super(owner);
  }

  @Override
  protected ProducerCodeRole getOwner() {
    return (ProducerCodeRole) super.getOwner();
  }

  // ------------------- [UpdateCallback] property accessors -------------------

  /**
   * If the role is part of this update and the producer code no longer has the original role,
   * removes the user producer codes that refer to the original role.
   */
  public void beforeUpdate() {
    // When a ProducerCodeRole row switches to another role, user links with the old role are
    // dropped. This happens only if no other row on the same code still holds the old role.
    // Example: roles A and B, row A changed to C, so links with A go. With A on a second row, they
    // stay.
    if (isFieldChanged(ProducerCodeRole.ROLE_PROP.get())) {
      // The original value is a key, so the old role is loaded through the bundle.
      Key oldRoleID = (Key) getOwner().getOriginalValue(ProducerCodeRole.ROLE_PROP.get());
      Role oldRole = (Role) getOwner().getBundle().loadBean(oldRoleID);
      ProducerCode producerCode = getOwner().getProducerCode();
      ProducerCodeRole producerCodeRole = InternalMethods.asProducerCodeInternal(getOwner().getProducerCode()).getProducerCodeRoleFor(oldRole);
      if (producerCodeRole == null) {
        for (UserProducerCode code : producerCode.getUserProducerCodesFor(oldRole)) {
          producerCode.removeFromUserProducerCodes(code);
        }
      }
    }
  }

}
