package gw.api.effdate;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.EffDated;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface UniqueOnPolicyPeriod {
  /**
   * Beans whose generated keys compare equal are the duplicates that getErrorMessage receives.
   */
  @SuppressWarnings("unchecked")
  EffDatedUniqueKey genUniqueKey();

  /**
   * Returns an error message to print when the uniqueness check fails.
   *
   * @param duplicateBeans The duplicate EffDated objects that caused the uniqueness check to fail.
   * @return an error message to print when the uniqueness check fails.
   */
  String getErrorMessage(EffDated[] duplicateBeans);
}
