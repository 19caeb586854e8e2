// Stand-in for the host platform's AddlInterestDetail: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.api.contact.AddlInterestDetailJavaMethods;

public class AddlInterestDetail implements AddlInterestDetailJavaMethods {
  public static final EntityTypeReference<AddlInterestDetail> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AddlInterestDetail");
  public void addlInterestDetailRemoved() {
  }
}
