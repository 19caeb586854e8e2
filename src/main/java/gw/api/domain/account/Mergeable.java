/*
 * Declares one operation that merges an entity with the replacement keyable bean it is given.
 */
package gw.api.domain.account;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.KeyableBean;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface Mergeable {
  public void merge(KeyableBean replacement);
}
