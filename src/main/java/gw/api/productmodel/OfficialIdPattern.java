/*
 * Defines the product-model shape of an official ID pattern attached to a policy line pattern. It
 * names an official ID type, applicable states, a scope and an interstate flag. Each has a field
 * descriptor and a matching getter.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import gw.api.domain.StateSet;

import typekey.OfficialIDScope;
import typekey.OfficialIDType;
import typekey.State;

public interface OfficialIdPattern
    extends ProductModelClass {
  /**
   * Only the policy line pattern and the ID type are declared with requiredField; the other three
   * use plain field.
   */
  public static final ProductModelField<PolicyLinePattern, OfficialIdPattern> POLICY_LINE_PATTERN = new ProductModelFieldBuilders<OfficialIdPattern>(OfficialIdPattern.class).requiredField("PolicyLinePattern", PolicyLinePattern.class);
  public static final ProductModelField<OfficialIDType, OfficialIdPattern> OFFICIAL_ID_TYPE = new ProductModelFieldBuilders<OfficialIdPattern>(OfficialIdPattern.class).requiredField("OfficialIDType", OfficialIDType.class);
  /**
   * This is the only field that holds states, as one String, while getApplicableStatesAsSet and
   * getApplicableStatesAsArray return StateSet and State[] types.
   */
  public static final ProductModelField<String, OfficialIdPattern> APPLICABLE_STATES = new ProductModelFieldBuilders<OfficialIdPattern>(OfficialIdPattern.class).field("ApplicableStates", String.class);
  public static final ProductModelField<OfficialIDScope, OfficialIdPattern> SCOPE = new ProductModelFieldBuilders<OfficialIdPattern>(OfficialIdPattern.class).field("Scope", OfficialIDScope.class);
  public static final ProductModelField<Boolean, OfficialIdPattern> INTERSTATE = new ProductModelFieldBuilders<OfficialIdPattern>(OfficialIdPattern.class).field("Interstate", Boolean.class);

  public StateSet getApplicableStatesAsSet();

  public State[] getApplicableStatesAsArray();

  public PolicyLinePattern getPolicyLinePattern();

  public OfficialIDType getOfficialIDType();

  public OfficialIDScope getScope();

  public Boolean getInterstate();
}
