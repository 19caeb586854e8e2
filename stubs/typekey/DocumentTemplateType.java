// Stand-in for the host platform's generated typekey DocumentTemplateType: its constants, each with its code, in the typelist DocumentTemplateType.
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
 * A typekey with no named constants: each instance keeps its code in a TypeKeyImplManager, getCode
 * reads that code from the manager, and most other instance queries are forwarded to the impl the
 * manager returns. The static lookups go through the TYPE cache of the DocumentTemplateType
 * typelist, and getAllTypeKeys and the array form of getTypeKeys both include retired keys.
 */
public class DocumentTemplateType implements TypeKey {
  public static final TypeListTypeReference<DocumentTemplateType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("DocumentTemplateType");

  private final TypeKeyImplManager _typeKeyImplManager;

  private DocumentTemplateType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public DocumentTemplateType get() {
    return this;
  }

  public static DocumentTemplateType get(String code) {
    return (DocumentTemplateType) TYPE.get().getTypeKey(code);
  }

  public static List<DocumentTemplateType> getAllTypeKeys() {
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

  public static DocumentTemplateType getTypeKey(String code) {
    return (DocumentTemplateType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static DocumentTemplateType[] getTypeKeys() {
    return (DocumentTemplateType[]) TYPE.get().getTypeKeys(true).toArray(new DocumentTemplateType[0]);
  }

  public static List<DocumentTemplateType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public DocumentTemplateType getValue() {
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
