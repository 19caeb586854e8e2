// Stand-in for the host platform's CustomFormInference: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public class CustomFormInference {
  public static EntityTypeReference<CustomFormInference> TYPE;

  public String getFormCode() {
    return null;
  }

  public String getInferenceClass() {
    return null;
  }
}
