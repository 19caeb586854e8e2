/*
 * Declares the one initialize operation that account contact role entities expose through the
 * public entity interface.
 */
package gw.api.domain.account;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface AccountContactRoleMethods {

  /**
   * Initializes the AccountContactRole.
   *
   * @internal
   */
  public void initialize();
}
