// Stand-in for the host platform's EntityFlowMaskData: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;

public interface EntityFlowMaskData {

  default EntityFlowMaskDefault getDefault() {
    return null;
  }

  default String getEntityTypeName() {
    return null;
  }

  default String getMaskIdentifiersEncoding() {
    return null;
  }

  default String getName() {
    return null;
  }

  default void remove() {
  }

  default void setDefault(EntityFlowMaskDefault entityFlowMaskDefault) {
  }

  default void setEntityTypeName(String s) {
  }

  default void setMaskIdentifiersEncoding(String s) {
  }
}
