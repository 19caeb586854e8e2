// Stand-in for the host platform's generated typekey Jurisdiction: its constants, each with its code, in the typelist Jurisdiction.
package typekey;

import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.pl.persistence.type.TypeListTypeReference;

import java.util.List;

public class Jurisdiction implements TypeKey {
  // One jurisdiction per state of the State typelist, with the same code (the states map to them by category).
  public static final Jurisdiction TC_AK = new Jurisdiction("AK");
  public static final Jurisdiction TC_AL = new Jurisdiction("AL");
  public static final Jurisdiction TC_AR = new Jurisdiction("AR");
  public static final Jurisdiction TC_AZ = new Jurisdiction("AZ");
  public static final Jurisdiction TC_CA = new Jurisdiction("CA");
  public static final Jurisdiction TC_CO = new Jurisdiction("CO");
  public static final Jurisdiction TC_CT = new Jurisdiction("CT");
  public static final Jurisdiction TC_DC = new Jurisdiction("DC");
  public static final Jurisdiction TC_DE = new Jurisdiction("DE");
  public static final Jurisdiction TC_FL = new Jurisdiction("FL");
  public static final Jurisdiction TC_GA = new Jurisdiction("GA");
  public static final Jurisdiction TC_HI = new Jurisdiction("HI");
  public static final Jurisdiction TC_IA = new Jurisdiction("IA");
  public static final Jurisdiction TC_ID = new Jurisdiction("ID");
  public static final Jurisdiction TC_IL = new Jurisdiction("IL");
  public static final Jurisdiction TC_IN = new Jurisdiction("IN");
  public static final Jurisdiction TC_KS = new Jurisdiction("KS");
  public static final Jurisdiction TC_KY = new Jurisdiction("KY");
  public static final Jurisdiction TC_LA = new Jurisdiction("LA");
  public static final Jurisdiction TC_MA = new Jurisdiction("MA");
  public static final Jurisdiction TC_MD = new Jurisdiction("MD");
  public static final Jurisdiction TC_ME = new Jurisdiction("ME");
  public static final Jurisdiction TC_MI = new Jurisdiction("MI");
  public static final Jurisdiction TC_MN = new Jurisdiction("MN");
  public static final Jurisdiction TC_MO = new Jurisdiction("MO");
  public static final Jurisdiction TC_MS = new Jurisdiction("MS");
  public static final Jurisdiction TC_MT = new Jurisdiction("MT");
  public static final Jurisdiction TC_NC = new Jurisdiction("NC");
  public static final Jurisdiction TC_ND = new Jurisdiction("ND");
  public static final Jurisdiction TC_NE = new Jurisdiction("NE");
  public static final Jurisdiction TC_NH = new Jurisdiction("NH");
  public static final Jurisdiction TC_NJ = new Jurisdiction("NJ");
  public static final Jurisdiction TC_NM = new Jurisdiction("NM");
  public static final Jurisdiction TC_NV = new Jurisdiction("NV");
  public static final Jurisdiction TC_NY = new Jurisdiction("NY");
  public static final Jurisdiction TC_OH = new Jurisdiction("OH");
  public static final Jurisdiction TC_OK = new Jurisdiction("OK");
  public static final Jurisdiction TC_OR = new Jurisdiction("OR");
  public static final Jurisdiction TC_PA = new Jurisdiction("PA");
  public static final Jurisdiction TC_RI = new Jurisdiction("RI");
  public static final Jurisdiction TC_SC = new Jurisdiction("SC");
  public static final Jurisdiction TC_SD = new Jurisdiction("SD");
  public static final Jurisdiction TC_TN = new Jurisdiction("TN");
  public static final Jurisdiction TC_TX = new Jurisdiction("TX");
  public static final Jurisdiction TC_UT = new Jurisdiction("UT");
  public static final Jurisdiction TC_VA = new Jurisdiction("VA");
  public static final Jurisdiction TC_VT = new Jurisdiction("VT");
  public static final Jurisdiction TC_WA = new Jurisdiction("WA");
  public static final Jurisdiction TC_WI = new Jurisdiction("WI");
  public static final Jurisdiction TC_WV = new Jurisdiction("WV");
  public static final Jurisdiction TC_WY = new Jurisdiction("WY");
  public static final TypeListTypeReference<Jurisdiction> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("Jurisdiction");

  private final TypeKeyImplManager _typeKeyImplManager;

  private Jurisdiction(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public Jurisdiction get() {
    return this;
  }

  public static Jurisdiction get(String code) {
    return (Jurisdiction) TYPE.get().getTypeKey(code);
  }

  public static List<Jurisdiction> getAllTypeKeys() {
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

  public static Jurisdiction getTypeKey(String code) {
    return (Jurisdiction) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static Jurisdiction[] getTypeKeys() {
    return (Jurisdiction[]) TYPE.get().getTypeKeys(true).toArray(new Jurisdiction[0]);
  }

  public static List<Jurisdiction> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public Jurisdiction getValue() {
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
