/*
 * Holds a product model pattern, or only its public ID, as a named reference whose instance type
 * is the parameter T and whose code type is String. The resolver for T is kept so that
 * getIntrinsicType can report this class parameterized with T. The single-argument constructors
 * default T to ProductModelClass. Display names come from the pattern when one is held, and
 * otherwise from the code.
 */
package gw.admin;

import gw.api.productmodel.ProductModelClass;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.util.NamedRef;

public class PatternRef<T extends ProductModelClass>
    extends NamedRef<T, String> implements IGosuClassObject
{
  /**
   * Resolver for T, used by getIntrinsicType; each of the two resolver-taking constructors sets it
   * after super returns.
   */
  final LazyTypeResolver typeParamResolver;

  static {
    GosuClassPathThing.init();
  }

  private static IType resolveTypeParam(LazyTypeResolver typeParamResolver){
    return typeParamResolver.get();
  }
  private static IType resolveStringType(LazyTypeResolver typeParamResolver){
    return TypeSystem.get(String.class);
  }

  public PatternRef(LazyTypeResolver typeParamResolver, String publicID) {
    // Each resolver wraps the given one in a lambda, so typeParamResolver.get() runs only when the
    // parent asks for the instance type. The String resolver ignores its argument.
    super(
        new LazyTypeResolver(()->resolveTypeParam(typeParamResolver)),
        new LazyTypeResolver(()->resolveStringType(typeParamResolver)),
      publicID
    );
    this.typeParamResolver = typeParamResolver;
  }

  private static IType productModelClassType(){
    return TypeSystem.getByFullName("gw.api.productmodel.ProductModelClass", "_default_");
  }
  public PatternRef(String publicID) {
    this(new LazyTypeResolver(PatternRef::productModelClassType),publicID);
  }

  private static IType resolveTypeParamForPmc(LazyTypeResolver typeParamResolver){
    return typeParamResolver.get();
  }
  private static IType resolveStringTypeForPmc(LazyTypeResolver typeParamResolver){
    return TypeSystem.get(String.class);
  }
  /**
   * The code is the pattern's public ID, or null when pmPattern is null.
   */
  public PatternRef(LazyTypeResolver typeParamResolver, ProductModelClass pmPattern) {
    super(
        new LazyTypeResolver(()->resolveTypeParamForPmc(typeParamResolver)),
        new LazyTypeResolver(()->resolveStringTypeForPmc(typeParamResolver)),
      pmPattern,
      ((pmPattern==null)?((String)null):(pmPattern.getPublicID()))
    );
    this.typeParamResolver = typeParamResolver;
  }

  private static IType productModelClassTypeDefault(){
    return TypeSystem.getByFullName("gw.api.productmodel.ProductModelClass", "_default_");
  }
  public PatternRef(ProductModelClass pmc) {
    this(new LazyTypeResolver(PatternRef::productModelClassTypeDefault), pmc);
  }

  public ProductModelClass getPattern() {

    return (ProductModelClass) getInstance();
  }

  @Override
  public String getDisplayName() {
    // Falls back to the code when no pattern is held.
    if ((getPattern()!=null)) {
      return (((getPattern())==null)?((String)null):(getPattern().getDisplayName()));
    } else {
      return (getCode());
    }
  }
  /**
   * Parameterizes this class's runtime type with the resolved T; for example, a reference built
   * through PatternRef(String) reports PatternRef<ProductModelClass>.
   */
  @Override public IType getIntrinsicType() { return (IType) GosuRuntimeMethods.getType(this).getParameterizedType((IType) typeParamResolver.get()); }
}
