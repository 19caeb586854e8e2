// Stand-in for the host platform's generated typekey State: its constants, each with its code, in the typelist State.
package typekey;

import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.pl.persistence.type.TypeListTypeReference;

import java.util.List;

/**
 * TYPE is declared ahead of the constants here, so it is assigned first as the class initializes,
 * while in the other typekeys of this package it comes after them. Each constant passes its
 * two-letter code to the private constructor, which binds a TypeKeyImplManager to that instance.
 * getCode answers from the manager, the remaining instance getters forward to its impl, and the
 * static lookups cast what the typelist in TYPE returns for a code. toString shows the display
 * name, not the code.
 */
public class State implements TypeKey {
  public static final TypeListTypeReference<State> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("State");

  // The states of the United States and the District of Columbia, by their postal codes.
  public static final State TC_AK = new State("AK");
  public static final State TC_AL = new State("AL");
  public static final State TC_AR = new State("AR");
  public static final State TC_AZ = new State("AZ");
  public static final State TC_CA = new State("CA");
  public static final State TC_CO = new State("CO");
  public static final State TC_CT = new State("CT");
  public static final State TC_DC = new State("DC");
  public static final State TC_DE = new State("DE");
  public static final State TC_FL = new State("FL");
  public static final State TC_GA = new State("GA");
  public static final State TC_HI = new State("HI");
  public static final State TC_IA = new State("IA");
  public static final State TC_ID = new State("ID");
  public static final State TC_IL = new State("IL");
  public static final State TC_IN = new State("IN");
  public static final State TC_KS = new State("KS");
  public static final State TC_KY = new State("KY");
  public static final State TC_LA = new State("LA");
  public static final State TC_MA = new State("MA");
  public static final State TC_MD = new State("MD");
  public static final State TC_ME = new State("ME");
  public static final State TC_MI = new State("MI");
  public static final State TC_MN = new State("MN");
  public static final State TC_MO = new State("MO");
  public static final State TC_MS = new State("MS");
  public static final State TC_MT = new State("MT");
  public static final State TC_NC = new State("NC");
  public static final State TC_ND = new State("ND");
  public static final State TC_NE = new State("NE");
  public static final State TC_NH = new State("NH");
  public static final State TC_NJ = new State("NJ");
  public static final State TC_NM = new State("NM");
  public static final State TC_NV = new State("NV");
  public static final State TC_NY = new State("NY");
  public static final State TC_OH = new State("OH");
  public static final State TC_OK = new State("OK");
  public static final State TC_OR = new State("OR");
  public static final State TC_PA = new State("PA");
  public static final State TC_RI = new State("RI");
  public static final State TC_SC = new State("SC");
  public static final State TC_SD = new State("SD");
  public static final State TC_TN = new State("TN");
  public static final State TC_TX = new State("TX");
  public static final State TC_UT = new State("UT");
  public static final State TC_VA = new State("VA");
  public static final State TC_VT = new State("VT");
  public static final State TC_WA = new State("WA");
  public static final State TC_WI = new State("WI");
  public static final State TC_WV = new State("WV");
  public static final State TC_WY = new State("WY");

  private final TypeKeyImplManager _typeKeyImplManager;

  private State(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public State get() {
    return this;
  }

  public static State get(String code) {
    return (State) TYPE.get().getTypeKey(code);
  }

  public static List<State> getAllTypeKeys() {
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

  public static State getTypeKey(String code) {
    return (State) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static State[] getTypeKeys() {
    return (State[]) TYPE.get().getTypeKeys(true).toArray(new State[0]);
  }

  public static List<State> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public State getValue() {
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
