/*
 * Pairs a value with a Gosu block that produces its display text, and runs that block under the
 * current user's locale and language each time the text is read. getdisplay creates a one-slot
 * array and wraps a DisplayBlock that writes into it in a GWRunnableProxy. It passes that proxy to
 * LocaleUtil.runAsCurrentLocaleAndLanguage, then returns whatever the slot holds. toString goes
 * through the same path.
 */
package gw.api.ui;

import com.elnovio.commons.metadata.i18n.config.GWLanguage;
import com.elnovio.commons.metadata.i18n.config.GWLocale;

import entity.User;

import gw.api.community.PublicUserUtil;
import gw.api.util.LocaleUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IBlock;
import gw.lang.function.IFunction0;
import gw.lang.function.Procedure0;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.util.GWRunnable;

public class DisplayedObject<T> implements gw.lang.reflect.gs.IGosuClassObject
{
  static
  {
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }

  Object _value;
  IFunction0 _displayBlock;

  /**
   * Supplies the type argument used by getIntrinsicType; the two-argument constructor uses Object.
   */
  final gw.lang.reflect.LazyTypeResolver typeResolver;

  /** Adapts a block to a GWRunnable */
  public static class GWRunnableProxy implements GWRunnable, IGosuClassObject
  {
    final IBlock _block;
    static final String $REDRUM;

    static
    {
      GosuClassPathThing.init();
      $REDRUM = "gw.pl.util.GWRunnable";
    }

    public GWRunnableProxy(IBlock block)
    {
      _block = block;
    }

    @Override
    public String toString()
    {
      return _block.toString();
    }

    @Override
    public void run()
    {
      _block.invokeWithArgs(new Object[0]);
    }

    @Override
    public IType getIntrinsicType()
    {
      return GosuRuntimeMethods.getType(this);
    }
  }

  /**
   * A non-static inner class, so invoke reads the enclosing object's current display block. The
   * array lets the result leave the runnable, whose run method returns nothing.
   */
  public class DisplayBlock extends Procedure0
  {
    private final String[] displayValue;

    public DisplayBlock(String[] aDisplayValue)
    {
      super();

      displayValue = aDisplayValue;
    }

    public final void invoke()
    {
      // Casts the block's result to String, so a block that returns another type throws
      // ClassCastException.
      displayValue[0] = (String) _displayBlock.invoke();
    }
  }

  public DisplayedObject(final gw.lang.reflect.LazyTypeResolver typeResolver, IFunction0 aDisplayBlock, Object aValue)
  {
    this.typeResolver = typeResolver;
    _displayBlock = aDisplayBlock;
    _value = aValue;
  }

  public DisplayedObject(IFunction0 aDisplayBlock, Object aValue)
  {
    this(gw.lang.reflect.ClassLazyTypeResolver.Object, aDisplayBlock, aValue);
  }

  public Object getvalue()
  {
    return _value;
  }

  public void setvalue(Object value)
  {
    _value = value;
  }

  public IFunction0 getdisplayBlock()
  {
    return _displayBlock;
  }

  public void setdisplayBlock(IFunction0 displayBlock)
  {
    _displayBlock = displayBlock;
  }

  public String getdisplay()
  {
    final String[] displayValue = new String[1];
    displayValue[ 0 ] = null;

    PublicUserUtil localeUtil = User.util;
    // When User.util is null, null locale and language are passed to LocaleUtil.
    GWLocale currentLocale = localeUtil == null ? null : localeUtil.getCurrentLocale();
    PublicUserUtil languageUtil = User.util;
    GWLanguage currentLanguage = languageUtil == null ? null : languageUtil.getCurrentLanguage();
    LocaleUtil.runAsCurrentLocaleAndLanguage(currentLocale, currentLanguage, new GWRunnableProxy(new DisplayBlock(displayValue)));

    return displayValue[ 0 ];
  }

  /** Override to return display string */
  public String toString()
  {
    return getdisplay();
  }

  @Override
  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this).getParameterizedType((IType) typeResolver.get());
  }
}
