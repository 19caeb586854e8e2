// Stand-in for the host platform's generated typekey SystemPermissionType: its constants, each with its code, in the typelist SystemPermissionType.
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
 * Each permission constant is created at class load by the private constructor, which binds a
 * TypeKeyImplManager to that instance and the code passed in. TYPE is assigned only after all the
 * constants are built. getCode answers from the manager, while names, descriptions, ordinal,
 * priority, categories and the internal and retired flags come from the impl it supplies. The
 * static get and getTypeKey methods cast what the typelist in TYPE holds for a code, and the list
 * methods include retired keys unless getTypeKeys(false) is called.
 */
public class SystemPermissionType implements TypeKey {
  public static final SystemPermissionType TC_ACCTCREATE = new SystemPermissionType("Acctcreate");
  public static final SystemPermissionType TC_ACTOWN = new SystemPermissionType("Actown");
  public static final SystemPermissionType TC_ACTVIEW = new SystemPermissionType("Actview");
  public static final SystemPermissionType TC_CREATESUBMISSION = new SystemPermissionType("Createsubmission");
  public static final SystemPermissionType TC_DOCDELETE = new SystemPermissionType("Docdelete");
  public static final SystemPermissionType TC_DOCEDIT = new SystemPermissionType("Docedit");
  public static final SystemPermissionType TC_DOCMODIFYALL = new SystemPermissionType("Docmodifyall");
  public static final SystemPermissionType TC_ORGDELETE = new SystemPermissionType("Orgdelete");
  public static final SystemPermissionType TC_ORGDELETEEX = new SystemPermissionType("Orgdeleteex");
  public static final SystemPermissionType TC_ORGEDITAGENCY = new SystemPermissionType("Orgeditagency");
  public static final SystemPermissionType TC_ORGEDITBASIC = new SystemPermissionType("Orgeditbasic");
  public static final SystemPermissionType TC_ORGEDITBASICEX = new SystemPermissionType("Orgeditbasicex");
  public static final SystemPermissionType TC_ORGVIEWBASIC = new SystemPermissionType("Orgviewbasic");
  public static final SystemPermissionType TC_PRODCODECREATE = new SystemPermissionType("Prodcodecreate");
  public static final SystemPermissionType TC_PRODCODEEDITADDR = new SystemPermissionType("Prodcodeeditaddr");
  public static final SystemPermissionType TC_PRODCODEEDITBASIC = new SystemPermissionType("Prodcodeeditbasic");
  public static final SystemPermissionType TC_PRODCODEEDITPREFUW = new SystemPermissionType("Prodcodeeditprefuw");
  public static final SystemPermissionType TC_USEREDITTYPE = new SystemPermissionType("Useredittype");
  public static final SystemPermissionType TC_VIEWACCOUNT = new SystemPermissionType("Viewaccount");
  public static final SystemPermissionType TC_VIEWALLUSERS = new SystemPermissionType("Viewallusers");
  public static final SystemPermissionType TC_VIEWPOLICYFILE = new SystemPermissionType("Viewpolicyfile");
  public static final TypeListTypeReference<SystemPermissionType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("SystemPermissionType");

  private final TypeKeyImplManager _typeKeyImplManager;

  private SystemPermissionType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public SystemPermissionType get() {
    return this;
  }

  public static SystemPermissionType get(String code) {
    return (SystemPermissionType) TYPE.get().getTypeKey(code);
  }

  public static List<SystemPermissionType> getAllTypeKeys() {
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

  public static SystemPermissionType getTypeKey(String code) {
    return (SystemPermissionType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static SystemPermissionType[] getTypeKeys() {
    return (SystemPermissionType[]) TYPE.get().getTypeKeys(true).toArray(new SystemPermissionType[0]);
  }

  public static List<SystemPermissionType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public SystemPermissionType getValue() {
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
