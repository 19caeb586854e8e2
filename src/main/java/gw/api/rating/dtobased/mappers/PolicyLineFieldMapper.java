/*
 * Fills a PolicyLineDTO from a PolicyLine on top of the effective-dated superclass mapping. It
 * copies the line's pattern code and base state, and gets a product modifier factor from the
 * rating extensions. It then reads branch-level values (underwriting company code, offering code
 * and canceled-slice flag) and the product's quote rounding level and mode. Each hop through
 * entity, branch, offering, policy and product is guarded, so a missing link yields null, or false
 * for the canceled flag, instead of an exception.
 */
package gw.api.rating.dtobased.mappers;

import entity.PolicyLine;

import gw.api.productmodel.Product;
import gw.api.rating.dtobased.data.PolicyLineDTO;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;

public class PolicyLineFieldMapper<S extends PolicyLine, T extends PolicyLineDTO> extends EffDatedFieldMapper<S,T>
    implements IGosuClassObject {

  final LazyTypeResolver typeparam$S;
  final LazyTypeResolver typeparam$T;

  // Make sure the Gosu class path is set up before this class is used
  static {
    GosuClassPathThing.init();
  }

  public PolicyLineFieldMapper( LazyTypeResolver sResolver, LazyTypeResolver tResolver ) {
    super( sResolver, tResolver );
    typeparam$S = sResolver;
    typeparam$T = tResolver;
  }

  public PolicyLineFieldMapper() {
    // The default constructor binds S to entity.PolicyLine, looked up by full name on first use,
    // and binds T to PolicyLineDTO.
    this( new LazyTypeResolver(PolicyLineFieldMapper::resolvePolicyLineType), new SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.data.PolicyLineDTO", "_default_") );
  }

  private static IType resolvePolicyLineType() {
    return TypeSystem.getByFullName("entity.PolicyLine", "_default_");
  }

  @Override
  public T mapToDTO( T dto, S entity ) {
    dto = (T) super.mapToDTO( dto, entity );
    dto.setPatternCode(entity != null ? entity.getPatternCode() : null);
    // The factor comes from the DTO rating extensions and is passed the entity even when it is
    // null, so that case is left to the extension.
    dto.setProductModifierFactor(PCExtensionInterfacesEnhancement.getDTORatingExtensions().getProductModifierFactor(entity));
    dto.setUWCompanyCode((entity != null ? entity.getBranch() : null) != null ? (entity != null ? entity.getBranch() : null).getUWCompanyCode() : null);
    dto.setBaseState(entity != null ? entity.getBaseState() : null);
    dto.setOfferingCode(((entity != null ? entity.getBranch() : null) != null ? (entity != null ? entity.getBranch() : null).getOffering() : null) != null ? (entity != null ? entity.getBranch() : null).getOffering().getCodeIdentifier() : null);
    // A null entity or branch maps to false here, not to null.
    dto.setCanceledSlice((entity != null ? entity.getBranch() : null) != null ? (entity != null ? entity.getBranch() : null).isCanceledSlice() : false);
    // The product is reached through branch and then policy. If the entity, branch or policy is
    // null, the product is null and both rounding settings below become null.
    Product product = (entity != null ? entity.getBranch() : null) != null ? ((entity != null ? entity.getBranch() : null).getPolicy() != null ? (entity != null ? entity.getBranch() : null).getPolicy().getProduct() : null) : null;
    dto.setQuoteRoundingLevel(product != null ? product.getQuoteRoundingLevel() : null);
    dto.setQuoteRoundingMode(product != null ? product.getQuoteRoundingMode() : null);
    return dto;
  }

  // The runtime type parameterized with the resolved S and T types
  @Override
  public IType getIntrinsicType() {
    IType type = GosuRuntimeMethods.getType(this);
    IType[] types = new IType[2];
    types[0] = (IType) typeparam$S.get();
    types[1] = (IType) typeparam$T.get();
    return type.getParameterizedType(types);
  }

}
