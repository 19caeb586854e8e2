/*
 * Internal owner of coverage symbol groups: lists its groups, adds a group and gives its policy
 * line, on top of the pattern lookup from the owner contract.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.CoverageSymbolGroup;
import entity.PolicyLine;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface CoverageSymbolGroupAdapter extends CoverageSymbolGroupOwnerAbstractDomainMethods {

  public CoverageSymbolGroup[] getCoverageSymbolGroups();
  public void addCoverageSymbolGroup(CoverageSymbolGroup group);
  public PolicyLine getPolicyLine();
}
