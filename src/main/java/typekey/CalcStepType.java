/*
 * Represents the calculation-step codes as singleton type-key objects whose metadata is kept
 * outside this class. Each constant wraps its code in a TypeKeyImplManager. Nearly every instance
 * method forwards to the implementation object that manager returns, so names, descriptions,
 * ordering and retirement come from the "CalcStepType" type list rather than from fields here.
 * Static lookups go through TYPE, the cached reference to that list. The static block registers a
 * friend accessor that other code uses to build instances, reach the implementation and reset it.
 * Java serialization is routed through a proxy instead of the object itself.
 */
package typekey;

import com.elnovio._generated.typekey.CalcStepTypeInternalAccess;
import com.elnovio.commons.entity.type2.TypeFilterImpl;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeFilter;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

@ExtendedType
public class CalcStepType implements TypeKey
{
  /**
   * These constants are created during class initialization, textually before the static block, so
   * their constructors run before the friend accessor is registered.
   */
  public static final CalcStepType TC_ASSIGNMENT = new CalcStepType("assignment");
  public static final CalcStepType TC_COMMENT = new CalcStepType("comment");
  public static final CalcStepType TC_CONTINUE = new CalcStepType("continue");
  public static final CalcStepType TC_ELSE = new CalcStepType("else");
  public static final CalcStepType TC_ELSEIF = new CalcStepType("elseif");
  public static final CalcStepType TC_ENDIF = new CalcStepType("endif");
  public static final CalcStepType TC_ENDLOOP = new CalcStepType("endloop");
  public static final CalcStepType TC_IF = new CalcStepType("if");
  public static final CalcStepType TC_LOOP = new CalcStepType("loop");
  public static final CalcStepType TC_VOIDFUNCTION = new CalcStepType("voidfunction");

  /**
   * A filter over this list named "FlowControlSteps"; the raw cast only adapts TypeFilterImpl to
   * the generic filter type and checks nothing about membership.
   */
  public static final ITypeFilter<CalcStepType> TF_FLOWCONTROLSTEPS = (ITypeFilter) new TypeFilterImpl("CalcStepType",
          "FlowControlSteps");

  /**
   * Every static lookup calls TYPE.get() to resolve the list; the raw cast lets the intrinsic-type
   * cache be typed to this class.
   */
  public static final TypeListTypeReference<CalcStepType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache(
          "CalcStepType");
  /**
   * The getters ask the manager for the implementation object on each call rather than storing it,
   * so a reset made through clearCache is seen by the next call.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so instances come only from the constants above and from the friend accessor's
   * newInstance.
   */
  private CalcStepType(String code)
  {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey arg0)
  {
    // Ordering is decided by the implementation object, not by comparing code strings.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }


  @Deprecated
  public CalcStepType get()
  {
    return this;
  }

  /**
   * Performs the same lookup as getTypeKey(String); the cast throws if the list hands back a key
   * of another class.
   */
  public static CalcStepType get(String code)
  {
    return (CalcStepType) TYPE.get().getTypeKey(code);
  }

  public static List<CalcStepType> getAllTypeKeys()
  {
    // Passes true, so retired keys are included; the result is the same as getTypeKeys(true).
    return TYPE.get().getTypeKeys(true);
  }


  public TypeKey[] getCategories()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // Unlike the other getters, this reads from the manager directly and does not go through the
    // implementation object.
    return this._typeKeyImplManager.getCode();
  }

  public String getDescription()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale locale)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getListName();
  }


  @Deprecated
  public String getName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getName();
  }


  public int getOrdinal()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }


  public int getPriority()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static CalcStepType getTypeKey(String code)
  {
    return (CalcStepType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static CalcStepType[] getTypeKeys()
  {
    // Includes retired keys; passing an empty array lets toArray allocate one of the right size.
    return (CalcStepType[]) TYPE.get().getTypeKeys(true).toArray(new CalcStepType[0]);
  }

  public static List<CalcStepType> getTypeKeys(boolean includeRetired)
  {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public CalcStepType getValue()
  {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException
  {
    // Refuses to read an instance's own fields from a stream, so deserialization has to go through
    // the proxy that writeReplace emits.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString()
  {
    // Gives the display name, not the code, so toString output is not a reliable key for
    // get(String).
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization writes this proxy in place of the instance.
    return new TypeKeySerializationProxy(this);
  }

  static
  {
    // clearCache resets the manager's implementation object, getInternalInterface exposes it, and
    // newInstance reaches the private constructor.
    CalcStepTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<CalcStepType>()
    {
      public void clearCache(CalcStepType typeKey)
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(CalcStepType typeKey)
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public CalcStepType newInstance(String code)
      {
        return new CalcStepType(code);
      }
    });
  }
}
