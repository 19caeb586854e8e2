/*
 * Read contract for an owner of coverage symbol groups; its one method looks up the group that
 * matches a given coverage symbol group pattern.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.CoverageSymbolGroup;

import gw.api.productmodel.CoverageSymbolGroupPattern;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface CoverageSymbolGroupOwnerAbstractDomainMethods {

   public CoverageSymbolGroup getCoverageSymbolGroup(CoverageSymbolGroupPattern pattern);
}
