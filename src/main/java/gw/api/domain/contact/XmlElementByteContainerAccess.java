package gw.api.domain.contact;

import com.elnovio.pl.domain.contact.XmlElementByteContainer;

import gw.xml.XmlElement;

/**
 * Exposes the container lookup from com.elnovio.pl.domain.contact through the gw.api package.
 */
public class XmlElementByteContainerAccess {

  /**
   * Get the XmlElementByteContainer used as the backing store for the provided XmlElement.
   * @param element The element for which the container should be retrieved
   * @return The container for the provided xml element
   */
  public static <T extends XmlElement> XmlElementByteContainer<T> getContainerForElement(T element) {
    return XmlElementByteContainer.getContainerForElement(element);
  }
}
