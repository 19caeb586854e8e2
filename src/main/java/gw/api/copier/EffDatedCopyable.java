/*
 * Untyped contract, exposed as a public entity interface, for copying state from another EffDated
 * bean either fully or as basic fields only.
 */
package gw.api.copier;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.EffDated;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface EffDatedCopyable {
  void copyFromBeanUntyped(EffDated bean);
  void copyBasicFieldsFromBeanUntyped(EffDated bean);
}
