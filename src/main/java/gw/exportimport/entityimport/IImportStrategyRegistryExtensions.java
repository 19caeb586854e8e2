package gw.exportimport.entityimport;

import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/*
 * Interface for supporting the import strategy factory.
 */
public interface IImportStrategyRegistryExtensions extends IGosuClassObject {

    boolean begin$ = begin$();

    // Makes sure the Gosu class path is set up before the interface is used
    static boolean begin$() {
        GosuClassPathThing.init();
        return true;
    }

    /**
     * Returns the import strategy for a screen type; the raw return type leaves the strategy's
     * type parameters unchecked.
     */
    public EntityImportStrategy getStrategy(IType aScreenType);

}
