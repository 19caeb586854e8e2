/*
 * Describes one import: the entity type and header columns, language and locale, validation
 * result, missing columns, and period and job identifiers. It also records new parent entities
 * keyed by public ID through a setter, a presence check and a getter. setTest and setImport switch
 * its mode.
 */
package gw.exportimport;

import entity.KeyableBean;

import gw.exportimport.validation.ImportValidationResult;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;
import java.util.Set;

import typekey.LanguageType;
import typekey.LocaleType;

public interface ImportMetaData extends IGosuClassObject {
    /**
     * Java interfaces cannot have static blocks, so initializing this constant is what runs
     * GosuClassPathThing.init() when the interface is first initialized.
     */
    boolean begin$ = begin$();

    static boolean begin$() {
        GosuClassPathThing.init();
        return true;
    }

    public EntityInfo<entity.KeyableBean> getEntityInfo();

    public LanguageType getLanguageType();

    public LocaleType getLocaleType();

    public List<ColumnInfo> getHeaderInfo();

    public ImportValidationResult getValidationResult();

    public Set<ColumnInfo> getMissingColumnInfos();

    public String getPeriodID();

    public String getJobID();

    public boolean isTemplate();

    public void setNewParentEntityByPublicID(String PublicID, entity.KeyableBean Value);

    public boolean hasNewParentEntityWithPublicID(String PublicId);
    public KeyableBean getNewParentEntityByPublicID(String PublicId);

    public void setTest();
    public void setImport();
}
