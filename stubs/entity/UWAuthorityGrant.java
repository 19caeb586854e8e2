// Stand-in for the host platform's UWAuthorityGrant: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
/**
 * Getters give null until the in-memory store holds a value.
 */
public class UWAuthorityGrant extends com.elnovio._generated.entity.UWAuthorityGrantInternal implements KeyableBean {
  public static final EntityTypeReference<UWAuthorityGrant> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.UWAuthorityGrant");
  public UWIssueType getIssueType() {
    return (UWIssueType) StandInFieldStore.get(this, "IssueType");
  }

  public Boolean isApproveAnyValue() {
    return (Boolean) StandInFieldStore.get(this, "ApproveAnyValue");
  }
}
