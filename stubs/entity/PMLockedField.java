// Stand-in for the host platform's PMLockedField: only the members this code base calls.
package entity;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

public class PMLockedField {
  public PMLockedField(EntityBundleImpl entityBundleImpl) {
  }

  public String getFieldName() {
    return null;
  }

  public Object getFieldValue() {
    return null;
  }

  public void setFieldName(String s) {
  }

  public void setFieldValue(String s) {
  }

  public void setPMLockedEntity(PMLockedEntity pmLockedEntity) {
  }
}
