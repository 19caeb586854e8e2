/*
 * Root node of the statesets XML, gathering its StateSet children in the order the parser adds
 * them.
 */
package com.elnovio.pc.system.statesets.impl;

import com.elnovio.commons.xml.parser.ParentNode;
import com.elnovio.pl.system.service.parser.elements.elements.AbstractNode;

import java.util.ArrayList;
import java.util.List;

public class StateSetsElement extends AbstractNode implements ParentNode
{
  private final List<StateSetElement> _stateSetElements = new ArrayList<StateSetElement>();

  public StateSetsElement()
  {
  }

  public void addChild( Object obj )
  {
    // A child of any other type throws ClassCastException.
    _stateSetElements.add((StateSetElement) obj);
  }

  public StateSetElement[] getStateSetElements()
  {
    // Returns a new array on each call.
    return _stateSetElements.toArray(new StateSetElement[_stateSetElements.size()]);
  }
}
