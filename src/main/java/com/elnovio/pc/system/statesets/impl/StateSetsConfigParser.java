/*
 * Tells the config parser which node class to build for each element of the statesets XML:
 * StateSetsElement for the root, StateSetElement for each entry.
 */
package com.elnovio.pc.system.statesets.impl;

import com.elnovio.commons.xml.parser.ConfigParser;

import java.util.HashMap;
import java.util.Map;

public class StateSetsConfigParser extends ConfigParser
{

  private static final Map<String, Class> ELEMENT_NAME_TO_CLASS_MAP = new HashMap<String , Class>();

  static
  {
    ELEMENT_NAME_TO_CLASS_MAP.put("StateSets", StateSetsElement.class);
    ELEMENT_NAME_TO_CLASS_MAP.put("StateSet", StateSetElement.class);
  }

  protected Class elementToClass(String elementName) throws ClassNotFoundException
  {
    Class elemClass = ELEMENT_NAME_TO_CLASS_MAP.get(elementName);
    if (elemClass == null)
    {
      // An unknown element name fails with an unchecked exception naming it, not with
      // ClassNotFoundException.
      throw new RuntimeException("Invalid stateset config element name \"" + elementName + "\"");
    }
    return elemClass;
  }

}
