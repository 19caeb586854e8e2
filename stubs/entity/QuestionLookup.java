// Stand-in for the host platform's QuestionLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class QuestionLookup extends AvailabilityLookup implements ProductModelDelegate {
  public static final EntityTypeReference<QuestionLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.QuestionLookup");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> QUESTIONCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "QuestionCode");

  public String getQuestionCode() {
    return (String) StandInFieldStore.get(this, "QuestionCode");
  }
}
