// Stand-in for the host platform's CustomFormInference: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class CustomFormInference extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<CustomFormInference> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CustomFormInference");

  public String getFormCode() {
    return (String) StandInFieldStore.get(this, "FormCode");
  }

  public String getInferenceClass() {
    return (String) StandInFieldStore.get(this, "InferenceClass");
  }
}
