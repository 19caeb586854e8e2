package gw.api.domain.archiving;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.KeyableBean;

/**
 * Lets a referenced entity resolve its merge replacement. Callers must handle a null result.
 */
@EntityInterface(InterfaceVisibility.PUBLIC)
public interface MergeableReferenceable {

  /**
   * Returns the Entity that will replace the instance upon merge.
   * @return The merge replacement or null if a merge replacement cannot be resolved.
   */
  public KeyableBean findMergeReplacement();
}
