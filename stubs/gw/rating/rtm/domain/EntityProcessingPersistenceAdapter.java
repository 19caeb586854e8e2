// Stand-in for the host platform's EntityProcessingPersistenceAdapter: only the members this code base calls.
package gw.rating.rtm.domain;

import entity.RateTableColumn;
import gw.lang.reflect.IType;

public class EntityProcessingPersistenceAdapter {
  public IType _beanType;

  public ImportPersistenceAdapter copy() {
    return null;
  }

  public Object getFieldValue(RateTableColumn column) {
    return null;
  }

  public Object getFieldValue(String fName) {
    return null;
  }

  public IType getIntrinsicType() {
    return null;
  }

  public Comparable<Object> getParam(String paramName) {
    return null;
  }

  public void remove() {
  }

  public void saveEntityData() {
  }

  public void setFieldValue(String fName, Object value) {
  }
}
