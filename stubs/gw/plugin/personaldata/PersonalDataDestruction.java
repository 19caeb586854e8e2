// Stand-in for the host platform's PersonalDataDestruction: only the members this code base calls.
package gw.plugin.personaldata;

import entity.Contact;
import entity.DestructionRootPinnable;
import entity.UserContact;
import gw.lang.reflect.IType;
import java.util.Collection;
import java.util.Date;

public interface PersonalDataDestruction {
  default PersonalDataPurgeContext createContext(PersonalDataPurgeContext personalDataPurgeContext) {
    return null;
  }

  default IType getIntrinsicType() {
    return null;
  }

  default void notifyDataProtectionOfficer(Contact contact, String s1, String s2, Date date) {
  }

  default void postPurge(PersonalDataPurgeContext personalDataPurgeContext) {
  }

  default void prepareForPurge(PersonalDataPurgeContext personalDataPurgeContext) {
  }

  default PersonalDataDisposition shouldDestroyRoot(DestructionRootPinnable root, Collection<DestructionRootPinnable> descendants, DestructionRootPinnable origin) {
    return null;
  }

  default PersonalDataDisposition shouldDestroyUser(UserContact userContact) {
    return null;
  }
}
