/*
 * Finds the most recently used contact in the current web session's contact list and converts it
 * to a Contact entity, or returns null when that item is null.
 */
package gw.api.web.contact;

import com.elnovio.pc.web.controller.ContactInfo;
import com.elnovio.pc.web.controller.PCWebSession;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Contact;

public class ContactForwardUtil {

  public static Contact getMostRecentContact() {
    PCWebSession session = (PCWebSession) PLDependencies.getWebController().getSession();
    ContactInfo mostRecentItem = session.getContactList().getMostRecentItem();
    return userCanView(mostRecentItem) ? mostRecentItem.convertToContact() : null;
  }

  /**
   * Only a null check is made, so any non-null item is converted.
   */
  private static boolean userCanView(ContactInfo item) {
    return item != null;
  }

}
