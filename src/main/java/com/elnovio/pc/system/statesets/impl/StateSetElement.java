/*
 * Holds one parsed StateSet config entry: its name and its states expression, which StateSetsImpl
 * resolves into a StateSet in document order.
 */
package com.elnovio.pc.system.statesets.impl;

import com.elnovio.pl.system.service.parser.elements.elements.AbstractNode;

public class StateSetElement extends AbstractNode
{
  private String _name;
  private String _states;

  /**
   * Both fields stay null until set.
   */
  public StateSetElement()
  {
  }

  public StateSetElement( String name, String states )
  {
    _name = name;
    _states = states;
  }

  public String getName()
  {
    return _name;
  }

  public void setName( String name )
  {
    _name = name;
  }

  public String getStates()
  {
    return _states;
  }

  public void setStates( String states )
  {
    _states = states;
  }
}
