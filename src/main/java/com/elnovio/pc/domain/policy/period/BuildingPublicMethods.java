/*
 * Declares domain-visible methods of the Building entity, published to Gosu. Two kinds of child
 * record, improvements and sides, each get a pair of lookup overloads: one taking a public ID
 * string and the other a typekey value to filter on.
 */
package com.elnovio.pc.domain.policy.period;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.system.entity.DoesNotValidateOnCommit;

import entity.BuildingImprovement;
import entity.BuildingSide;

import gw.lang.PublishInGosu;

import typekey.BuildingImprType;
import typekey.BuildingSideType;

/**
 * Public domain methods on the Building entity.
 */
@EntityInterface(InterfaceVisibility.DOMAIN )
@PublishInGosu
public interface BuildingPublicMethods extends DoesNotValidateOnCommit {

  BuildingImprovement getBuildingImprovement( String publicID );

  BuildingImprovement getBuildingImprovement( BuildingImprType filterType );
  
  BuildingSide getBuildingSide (String publicID);

  BuildingSide getBuildingSide (BuildingSideType filterType);

}
