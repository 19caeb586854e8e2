// Stand-in for the host platform's NoteTemplateSearchResults: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class NoteTemplateSearchResults extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<NoteTemplateSearchResults> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.NoteTemplateSearchResults");
}
