/*
 * Read contract for anything that carries clauses: its policy line, its policy locations, the
 * coverages, exclusions and conditions attached to it, and its associated coverage part types.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Coverage;
import entity.Exclusion;
import entity.PolicyCondition;
import entity.PolicyLine;
import entity.PolicyLocation;

import typekey.CoveragePartType;

// Disposition Annotation
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface CoverableAbstractDomainMethods {

   PolicyLine getPolicyLine();

   PolicyLocation[] getPolicyLocations();

   Coverage[] getCoveragesFromCoverable();

   Exclusion[] getExclusionsFromCoverable();

   PolicyCondition[] getConditionsFromCoverable();

   CoveragePartType[] getAssociatedCoveragePartTypes();
}
