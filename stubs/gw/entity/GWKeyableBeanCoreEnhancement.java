// Stand-in for the host platform's GWKeyableBeanCoreEnhancement: only the members this code base calls.
package gw.entity;

import entity.KeyableBean;
import entity.StandInBeans;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class GWKeyableBeanCoreEnhancement {
  /** A new bean in the bean's bundle with the bean's property values, under its own ID and public ID. */
  public static KeyableBean copy(Object o) {
    KeyableBean bean = (KeyableBean) o;
    Bundle bundle = bean.getBundle();
    KeyableBean copy = bundle.newBeanInstance(bean.getIntrinsicType());
    Key id = copy.getID();
    String publicId = copy.getPublicID();
    StandInBeans.copyValues(bean, copy);
    copy.setFieldValue("ID", id);
    copy.setFieldValue("PublicID", publicId);
    return copy;
  }
}
