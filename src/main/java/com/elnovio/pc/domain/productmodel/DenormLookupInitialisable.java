package com.elnovio.pc.domain.productmodel;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

/**
 * Entities to be added to the denorm lookup table must implement this interface.
 * <p/>
 * The interface contains just one method which expects the implementer to initialise the
 * denorm fields for that lookup instance.
 */
@EntityInterface(InterfaceVisibility.PUBLIC)
public interface DenormLookupInitialisable {

  /**
   * Takes no arguments and returns nothing, so each implementer derives denorm values from its own
   * state.
   */
  public void initialiseDenormField();

}
