/*
 * Supplies rate table cell values from a typelist named by the first provider argument.
 * setArguments resolves that name through the type system and stores it in _typelist, which every
 * other method then reads. getValues and getTypelistValues return the typelist's keys in priority
 * order, as code strings or as TypeKey objects. getValueMap maps each code to its display name,
 * and valueByCode translates a single code. containsCodeFor checks a cell's values against a
 * lowercase code set that is built on its first call and kept in cachedValueSet.
 */
package gw.rating.rtm.valueprovider;

import entity.RateTableColumn;

import gw.api.locale.DisplayKey;
import gw.api.util.DisplayableException;
import gw.api.util.TypeUtil;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreCollectionEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.PersistenceAdapter;
import gw.rating.rtm.domain.table.RateTableCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cell value provider that provides values loaded from a typelist
 */
@SuppressWarnings("UnusedDeclaration")
public class TypeListValueProvider extends RateTableCellValueProvider implements IGosuClassObject {

  ITypeList<TypeKey> _typelist;
  /**
   * Lowercased codes, built once by containsCodeFor; nothing in this class resets it when
   * _typelist changes.
   */
  Set<String> cachedValueSet;

  static {
    GosuClassPathThing.init();
  }

  public ITypeList<TypeKey> getTypeList() {
    return _typelist;
  }
  public void setTypeList(ITypeList<TypeKey> inputTK) {
    _typelist = inputTK;
  }

  public TypeListValueProvider(RateTableColumn columnDefinition) {
    super(columnDefinition);
  }

  public void setArguments(String[] arguments) {
    super.setArguments(arguments);
    // For a typelist value provider type, we must provide one argument, namely the fullname of the typelist
    // to display values of
    if ((arguments == null ? 0 : arguments.length) == 0) {
      throw new DisplayableException(DisplayKey.get("Web.Rating.Errors.ValueProviderMissingArguments", getColumnDefinition() == null ? (String) null : getColumnDefinition().getColumnLabel()));
    } else {
      // Only the first argument is read; any further ones are ignored.
      String[] argumentsCopy = getArguments();
      IType type = TypeSystem.getByFullNameIfValid((argumentsCopy == null ? (String) null : argumentsCopy[0]));
      // Only types assignable to TypeKey are accepted; for any other type _typelist keeps its
      // earlier value and no error is raised.
      if (TypeUtil.isNominallyOrStructurallyAssignable(TypeSystem.getByFullName("gw.entity.TypeKey", "_default_"), type)) {
        // A type that is not itself an ITypeList is coerced at runtime to ITypeList<TypeKey>. An
        // ITypeList is cast directly, and a null type also takes the plain cast, which stores
        // null.
        if(!(type instanceof ITypeList) && type != null)
          _typelist = (ITypeList)TypeAsTransformer.coerceValue(type, TypeSystem.getByFullName("gw.entity.ITypeList", "_default_").getParameterizedType(TypeSystem.getByFullName("gw.entity.TypeKey", "_default_")), RuntimeCoercer.instance());
        else
          _typelist = (ITypeList)type;
      }
    }
  }

  public String[] getValues(PersistenceAdapter adapter) {
    String[] valueArray;
    if (_typelist != null) {
      List<TypeKey> resultList = _typelist.getTypeKeys(false);
      if (resultList == null) {
        throw new NullPointerException();
      }
      // The typelist keys are sorted by their Integer priority, so keys with priorities 3, 1 and 2
      // come out in the order 1, 2, 3.
      List<TypeKey> orderedResultList =  (java.util.List<gw.entity.TypeKey>)CoreCollectionEnhancement.orderBy(resultList,
      new LazyTypeResolver(() -> TypeSystem.getByFullName("gw.entity.TypeKey", "_default_")),
      ClassLazyTypeResolver.Integer,
      new PriorityKeyFunction());
      if (orderedResultList == null) {
        valueArray = new String[0];
      } else {
        valueArray = new String[orderedResultList.size()];
        // The index starts at -1 so that the pre-increment writes index 0 first. A null entry
        // yields a null code.
        int i = -1;
        for (TypeKey valueEntry : orderedResultList) {
          valueArray[++i] = (valueEntry == null ? (String) null : valueEntry.getCode());
        }
      }
    } else {
      valueArray = new String[0];
    }
    return valueArray;
  }

  /**
   * Key extractor for orderBy that returns each key's priority, which is compared as an Integer.
   */
  public class PriorityKeyFunction extends Function1 {
    @Override
    public final Object invoke(Object o) {
      TypeKey tk = (TypeKey) o;
      return tk.getPriority();
    }
  }


  /**
   * Reads _typelist without a null check, so setArguments or setTypeList must run first. The map
   * has no defined order, and when two keys share a code the last one written wins.
   */
  public Map<String, String> getValueMap(String[] arguments) {
    // The map is wrapped in a one-element array so the populator can write into it through a
    // shared reference.
    Map<String, String>[] typelistMap = new HashMap[]{new HashMap<String, String>()};
    List<TypeKey> resultList = _typelist.getTypeKeys(false);
    if (resultList == null) {
      throw new NullPointerException();
    }
    CoreIterableEnhancement.each(resultList, new TypeKeyMapPopulator(typelistMap));
    return typelistMap[0];
  }

  /**
   * Puts each visited key's code and display name into the first map of the array it was given.
   */
  public class TypeKeyMapPopulator extends Procedure1 {
    private final Map[] typelistMap;

    public TypeKeyMapPopulator(Map[] map) {
      typelistMap = map;
    }

    @Override
    public final void invoke(Object o) {
      TypeKey typekey = (TypeKey) o;
      typelistMap[0].put((typekey == null ? (String) null : typekey.getCode()), typekey == null ? (String) null : typekey.getDisplayName());
    }
  }

  /**
   * Uses the same priority ordering as getValues but returns the TypeKey objects. When no typelist
   * is set it returns an empty ArrayList.
   */
  public List<TypeKey> getTypelistValues() {
    List<TypeKey> orderedResultList = new ArrayList<TypeKey>();
    if (_typelist != null) {
      List<TypeKey> resultList = _typelist.getTypeKeys(false);
      if (resultList == null) {
        throw new NullPointerException();
      }
      orderedResultList =  (java.util.List<gw.entity.TypeKey>)CoreCollectionEnhancement.orderBy(resultList,
      new LazyTypeResolver(() -> TypeSystem.getByFullName("gw.entity.TypeKey", "_default_")),
      ClassLazyTypeResolver.Integer,
      new TypelistPriorityFunction());
    }
    return orderedResultList;
  }

  public class TypelistPriorityFunction extends Function1 {
    @Override
    public final Object invoke(Object o) {
      TypeKey tk = (TypeKey) o;
      return tk.getPriority();
    }
  }

  /**
   * A null code gives an empty string. A code missing from the typelist, or any code when no
   * typelist is set, comes back unchanged, so "xyz" returns "xyz"; a known code returns its
   * display name.
   */
  public String valueByCode(PersistenceAdapter adapter, String code) {
    if (code == null) {
      return "";
    }
    if (_typelist != null) {
      TypeKey typeVal = _typelist.getTypeKey(code);
      return typeVal == null ? code : typeVal == null ? (String) null : typeVal.getDisplayName();
    }
    return code;
  }

  public boolean containsCodeFor(RateTableCell<Comparable<Object>> cell) {
    // The cache is filled from getValues only on the first call; every later call reuses it.
    if (cachedValueSet == null) {
      String[] valueList = getValues(cell == null ? (PersistenceAdapter) null : cell.getAdapter());
      if (valueList == null) {
        throw new NullPointerException();
      }
      // Codes are compared case-insensitively
      Set<String> lowValueSet = new HashSet<>();
      for (String value : valueList) {
        lowValueSet.add(value.toLowerCase());
      }
      this.cachedValueSet = lowValueSet;
    }
    // Each cell value is cast to String and lowercased. With the cache {"ca","ny"}, the values
    // {"CA"} give true and {"CA","TX"} give false. An empty value set gives true.
    Set valueSet = cell == null ? (Set) null : cell.getValueSet();
    if (valueSet == null) {
      throw new NullPointerException();
    }
    List<String> lowValueList = new ArrayList<>();
    for (Object value : valueSet) {
      lowValueList.add(((String) value).toLowerCase());
    }
    return this.cachedValueSet.containsAll(lowValueList);
  }

  /**
   * Limits the available attributes to the configured typelist; when none is set, the set holds
   * null.
   */
  @Override
  protected Set<IType> getTypeRestrictionForAvailableAttributes() {
    //noinspection RedundantTypeArguments
    return new HashSet<IType>() {{
      add(getTypeList());
    }};
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
