package gw.contactmapper.ab1000;

import entity.Contact;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.webservice.contactapi.NameMapper;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;

/**
 * Maps contacts between PC and the contact API
 */
public interface ContactIntegrationMapper extends IGosuClassObject {
  /**
   * Interface fields are static, so this initializer runs GosuClassPathThing.init() when the
   * interface is initialized. The value is always true and exists only to trigger that call.
   */
  public boolean begin$ = begin$();
  /**
   * Side-effect-only helper for begin$; callers can rely on it returning true.
   */
  public static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }
    /**
    * Creates the XML instance for the contact to be passed to the contact system
    */
  XmlBackedInstance populateXMLFromContact(Contact contact);

    /**
    * Creates the XML instance for the contact to be passed to the contact system. There is also an option
    * to use default values
    */
  XmlBackedInstance populateXMLFromContact(Contact contact, boolean useDefaultValuesForXml);

    /**
    * Updates the contact from the XML instance passed to PC from the contact system
    */
  Contact populateContactFromXML(Contact contact, XmlBackedInstance xmlLocal);

    /**
    * Method which can be extended to provide a different name mapper that needs to be used for the Contact API
    */
  NameMapper getNameMapper();
}
