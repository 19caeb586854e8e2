// Stand-in for the host platform's generated typekey RIAgreement: its constants, each with its code, in the typelist RIAgreement.
package typekey;

import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.pl.persistence.type.TypeListTypeReference;

import java.util.List;

public class RIAgreement implements TypeKey {
  public static final RIAgreement TC_FACEXCESSOFLOSSRIAGREEMENT = new RIAgreement("FacExcessOfLossRIAgreement");
  public static final RIAgreement TC_FACNETEXCESSOFLOSSRIAGREEMENT = new RIAgreement("FacNetExcessOfLossRIAgreement");
  public static final RIAgreement TC_FACPROPORTIONALRIAGREEMENT = new RIAgreement("FacProportionalRIAgreement");
  public static final TypeListTypeReference<RIAgreement> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("RIAgreement");

  private final TypeKeyImplManager _typeKeyImplManager;

  private RIAgreement(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public RIAgreement get() {
    return this;
  }

  public static RIAgreement get(String code) {
    return (RIAgreement) TYPE.get().getTypeKey(code);
  }

  public static List<RIAgreement> getAllTypeKeys() {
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

  public static RIAgreement getTypeKey(String code) {
    return (RIAgreement) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static RIAgreement[] getTypeKeys() {
    return (RIAgreement[]) TYPE.get().getTypeKeys(true).toArray(new RIAgreement[0]);
  }

  public static List<RIAgreement> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public RIAgreement getValue() {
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
