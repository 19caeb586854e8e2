// Stand-in for the host platform's XmlElementByteContainer: only the members this code base calls.
package com.elnovio.pl.domain.contact;

import gw.xml.XmlElement;

public class XmlElementByteContainer<T> {
  public static <T extends XmlElement> XmlElementByteContainer<T> getContainerForElement(T xmlElement) {
    return null;
  }
}
