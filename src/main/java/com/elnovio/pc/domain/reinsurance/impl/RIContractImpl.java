/*
 * Gives an RIContract its isActive check, which is true only when the owner's status is ACTIVE.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.RIContractPublicMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.RIContract;

import typekey.ContractStatus;

public class RIContractImpl extends AspectBase implements RIContractPublicMethods {
   public RIContractImpl(RIContract owner) {
      super(owner);
   }

   @Override
   protected RIContract getOwner() {
      return (RIContract)super.getOwner();
   }

   @Override
   public boolean isActive() {
      // Calling equals on the constant means a null status gives false.
      return ContractStatus.TC_ACTIVE.equals(this.getStatus());
   }

   private ContractStatus getStatus() {
      return this.getOwner().getStatus();
   }
}
