/*
 * Redeclares CoverableAdapter's internal reference date getter and setter, marking each with
 * OverridesAccessor; it adds nothing else.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import java.util.Date;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface CoverableAdapterWithReferenceDateInternalOverride extends CoverableAdapter {

  @Override
  @OverridesAccessor
  Date getReferenceDateInternal();
  @Override
  @OverridesAccessor
  void setReferenceDateInternal(Date reference);
}
