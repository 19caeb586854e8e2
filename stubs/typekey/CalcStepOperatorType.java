// Stand-in for the host platform's generated typekey CalcStepOperatorType: its constants, each with its code, in the typelist CalcStepOperatorType.
package typekey;

import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.pl.persistence.type.TypeListTypeReference;

import java.util.List;

public class CalcStepOperatorType implements TypeKey {
  public static final CalcStepOperatorType TC_ADDITION = new CalcStepOperatorType("Addition");
  public static final CalcStepOperatorType TC_AND = new CalcStepOperatorType("and");
  public static final CalcStepOperatorType TC_CEILING = new CalcStepOperatorType("CEILING");
  public static final CalcStepOperatorType TC_DIVISION = new CalcStepOperatorType("Division");
  public static final CalcStepOperatorType TC_DOWN = new CalcStepOperatorType("DOWN");
  public static final CalcStepOperatorType TC_EQUAL = new CalcStepOperatorType("Equal");
  public static final CalcStepOperatorType TC_FLOOR = new CalcStepOperatorType("FLOOR");
  public static final CalcStepOperatorType TC_GREATERTHAN = new CalcStepOperatorType("Greaterthan");
  public static final CalcStepOperatorType TC_GREATERTHANOREQUAL = new CalcStepOperatorType("Greaterthanorequal");
  public static final CalcStepOperatorType TC_HALFDOWN = new CalcStepOperatorType("Halfdown");
  public static final CalcStepOperatorType TC_HALFEVEN = new CalcStepOperatorType("Halfeven");
  public static final CalcStepOperatorType TC_HALFUP = new CalcStepOperatorType("Halfup");
  public static final CalcStepOperatorType TC_IN = new CalcStepOperatorType("In");
  public static final CalcStepOperatorType TC_LESSTHAN = new CalcStepOperatorType("Lessthan");
  public static final CalcStepOperatorType TC_LESSTHANOREQUAL = new CalcStepOperatorType("Lessthanorequal");
  public static final CalcStepOperatorType TC_MULTIPLICATION = new CalcStepOperatorType("Multiplication");
  public static final CalcStepOperatorType TC_NOT = new CalcStepOperatorType("Not");
  public static final CalcStepOperatorType TC_NOTEQUAL = new CalcStepOperatorType("Notequal");
  public static final CalcStepOperatorType TC_NOTIN = new CalcStepOperatorType("Notin");
  public static final CalcStepOperatorType TC_OR = new CalcStepOperatorType("or");
  public static final CalcStepOperatorType TC_STORE = new CalcStepOperatorType("Store");
  public static final CalcStepOperatorType TC_SUBTRACTION = new CalcStepOperatorType("Subtraction");
  public static final CalcStepOperatorType TC_UNNECESSARY = new CalcStepOperatorType("UNNECESSARY");
  public static final CalcStepOperatorType TC_UP = new CalcStepOperatorType("UP");
  public static final TypeListTypeReference<CalcStepOperatorType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("CalcStepOperatorType");

  private final TypeKeyImplManager _typeKeyImplManager;

  private CalcStepOperatorType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public CalcStepOperatorType get() {
    return this;
  }

  public static CalcStepOperatorType get(String code) {
    return (CalcStepOperatorType) TYPE.get().getTypeKey(code);
  }

  public static List<CalcStepOperatorType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  @Override
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public static CalcStepOperatorType getTypeKey(String code) {
    return (CalcStepOperatorType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static CalcStepOperatorType[] getTypeKeys() {
    return (CalcStepOperatorType[]) TYPE.get().getTypeKeys(true).toArray(new CalcStepOperatorType[0]);
  }

  public static List<CalcStepOperatorType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public CalcStepOperatorType getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  @Override
  public String toString() {
    return getDisplayName();
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }
}
