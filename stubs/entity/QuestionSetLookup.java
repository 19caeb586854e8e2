// Stand-in for the host platform's QuestionSetLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class QuestionSetLookup extends AvailabilityLookup implements ProductModelDelegate {
  public static final EntityTypeReference<QuestionSetLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.QuestionSetLookup");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> QUESTIONSETCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "QuestionSetCode");

  public String getQuestionSetCode() {
    return (String) StandInFieldStore.get(this, "QuestionSetCode");
  }
}
