/*
 * Internal clause operations on top of the shared clause methods: removing the clause from its
 * parent and reading its coverage jurisdiction.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import typekey.Jurisdiction;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface ClauseAdapter extends ClauseAbstractMethods {

  public void removeFromParent();
  
  public Jurisdiction getCoverageState();

}
