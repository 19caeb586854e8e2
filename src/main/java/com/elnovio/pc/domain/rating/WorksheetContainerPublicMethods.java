/*
 * Declares domain-visible operations that store, fetch, remove and clear worksheet XML nodes by
 * effective-dated bean and template name. It also returns a map of every bean with its worksheets.
 */
package com.elnovio.pc.domain.rating;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.EffDated;

import gw.xml.parser2.PLXMLNode;

import java.util.List;
import java.util.Map;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface WorksheetContainerPublicMethods {
  Map<EffDated, List<PLXMLNode>> getAllBeansWithWorksheets();
  PLXMLNode getWorksheetFor(EffDated effDated, String templateName);
  void addWorksheetFor(EffDated effDated, PLXMLNode plxmlNode, String templateName);
  void removeWorksheetFor(EffDated effDated, String templateName);
  void clearWorksheets();
}
