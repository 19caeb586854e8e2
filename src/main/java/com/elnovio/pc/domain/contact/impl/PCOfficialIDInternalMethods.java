/*
 * Internal-visibility extension interface for PCOfficialID that adds a pattern setter to its
 * public methods; PCOfficialIDImpl implements it by storing the pattern's public ID.
 */
package com.elnovio.pc.domain.contact.impl;

import com.elnovio.pc.domain.contact.PCOfficialIDPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.api.productmodel.OfficialIdPattern;

/**
 * Extension methods and properties for the PCOfficialID entity type.
 */
@EntityInterface(
   InterfaceVisibility.INTERNAL
)
public interface PCOfficialIDInternalMethods 
  extends PCOfficialIDPublicMethods
{
  void setPattern( OfficialIdPattern pattern );
}
