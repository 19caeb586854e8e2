/*
 * JAXB-bound error record, marshalled as the root element errorinfo, that carries a numeric id and
 * a message through getter and setter pairs.
 */
package gw.integration.document.production.exception;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(namespace="##default", name="errorinfo")
public class DocumentProductionErrorInfo implements IGosuClassObject {
    int _id ;

    String _message ;

    static {
      GosuClassPathThing.init();
    }
    
    /**
     * JAXB needs this no-argument constructor to create instances when unmarshalling; the id
     * starts at 0 and the message at null.
     */
    public DocumentProductionErrorInfo() {
    }
    
    public DocumentProductionErrorInfo(int id, String message) {
      _id = id;
      _message = message;
    }
    
    public int getId() {
      return _id;
    }
    
    public void setId(int id) {
      _id = id;
    }
    
    public String getMessage() {
      return _message;
    }
    
    public void setMessage(String message) {
      _message = message;
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
}
