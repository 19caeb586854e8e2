/*
 * Holds a form pattern, or only its code, as a named reference with FormPattern as the instance
 * type and String as the code type. The FormPattern type is looked up by name only when the
 * resolver needs it. The display name comes from the pattern when one is held, and otherwise from
 * the code.
 */
package gw.admin;

import entity.FormPattern;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.util.NamedRef;

public class FormPatternRef
    extends NamedRef<FormPattern, String> implements IGosuClassObject
{
  static {
    GosuClassPathThing.init();
  }

  private static IType formPatternType() {
    return TypeSystem.getByFullName("entity.FormPattern", "_default_");
  }
  public FormPatternRef(String patternCode) {
    super(
            new LazyTypeResolver(FormPatternRef::formPatternType),
      ClassLazyTypeResolver.String,
      patternCode
    );
  }

  private static IType formPatternTypeForPattern() {
    return TypeSystem.getByFullName("entity.FormPattern", "_default_");
  }
  /**
   * The code is taken from pattern.getCode(), and it is null when pattern is null.
   */
  public FormPatternRef(FormPattern pattern) {
    super(
            new LazyTypeResolver(FormPatternRef::formPatternTypeForPattern),
      ClassLazyTypeResolver.String,
      pattern,
      ((pattern==null)?((String)null):(pattern.getCode()))
    );
  }

  public FormPattern getFormPattern() {

    return (FormPattern) getInstance();
  }

  @Override
  public String getDisplayName() {
    // When getInstance() yields null, the stored code serves as the display name instead.
    if (((FormPattern)getInstance() != null)) {
      return (((getInstance())==null)?((String)null):(getInstance().getDisplayName()));
    } else {
      return (getCode());
    }
  }
  @Override public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this); }
}
