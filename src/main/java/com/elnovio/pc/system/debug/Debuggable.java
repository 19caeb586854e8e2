package com.elnovio.pc.system.debug;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

/**
 * Interface for objects that can return debug strings.
 */
@EntityInterface( InterfaceVisibility.PUBLIC )
public interface Debuggable {
  /**
   * The interface puts no range on indentLevel. Implementations decide how it affects the returned
   * string.
   */
  public String debug( int indentLevel );
}
