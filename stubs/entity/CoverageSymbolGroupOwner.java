// Stand-in for the host platform's CoverageSymbolGroupOwner: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public interface CoverageSymbolGroupOwner extends com.elnovio._generated.entity.CoverageSymbolGroupOwnerInternal, KeyableBean {
  EntityTypeReference<CoverageSymbolGroupOwner> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CoverageSymbolGroupOwner");
  default void createCoverageSymbolGroups() {
    ((com.elnovio.pc.domain.coverage.CoverageSymbolGroupOwnerPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverageSymbolGroupOwnerPublicMethods")).createCoverageSymbolGroups();
  }

  default PolicyLine getPolicyLine() {
    return this instanceof PolicyLine ? (PolicyLine) this : (PolicyLine) StandInFieldStore.get(this, "PolicyLine");
  }
}
