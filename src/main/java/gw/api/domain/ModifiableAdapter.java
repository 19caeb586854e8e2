/*
 * Internal, Gosu-published contract for a modifiable entity. It exposes the policy line, period
 * and jurisdiction, and lets callers list, add, remove and create raw modifiers. It also offers a
 * post-update hook for modifiers and reads or writes a reference date.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Modifier;
import entity.PolicyLine;
import entity.PolicyPeriod;

import gw.lang.PublishInGosu;

import java.util.Date;

import typekey.Jurisdiction;

/**
 * Internal interface for custom Modifiable base definition
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
@PublishInGosu
public interface ModifiableAdapter {
  PolicyLine getPolicyLine();

  PolicyPeriod getPolicyPeriod();

  Jurisdiction getState();

  Modifier[] getAllModifiers();

  void addToModifiers( Modifier modifier );

  void removeFromModifiers( Modifier modifier );

  Modifier createRawModifier();

  void postUpdateModifiers();

  Date getReferenceDateInternal();

  void setReferenceDateInternal( Date referenceDate );
}
