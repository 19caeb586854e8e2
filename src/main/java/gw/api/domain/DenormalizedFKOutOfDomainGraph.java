/*
 * Lets an entity check whether its denormalized foreign key is correct and set that key.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface DenormalizedFKOutOfDomainGraph {

  public boolean denormalizedFKIsCorrect();

  public void setDenormalizedFK();

 }
