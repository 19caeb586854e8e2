/*
 * Export hooks with default behavior. handleBeanExport returns the bean unchanged,
 * handlePostExport does nothing, and createCriteriaNode evaluates an XPath expression against a
 * document to select a node. Implementers override only the hooks they need.
 */
package gw.beantransfer;

import entity.KeyableBean;

import gw.beantransfer.impl.BeanImportGraph;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public interface BeanExportHandler extends IGosuClassObject
  {
  // Initializes the Gosu class path when the interface is initialized
  boolean begin$ = begin$();

  static boolean begin$()
    {
    GosuClassPathThing.init();
    return true;
    }

  public default KeyableBean handleBeanExport(KeyableBean entityBean)
    {
    return entityBean;
    }

  public default void handlePostExport(BeanImportGraph beanGraph)
    {
    }

  public default Node createCriteriaNode(Document cad, NamespaceContext nsc, String coreCriteria)
    {
    try
      {
      // A new XPath object is built on every call. The namespace context must be set before
      // compiling, so that prefixes in coreCriteria resolve. A NODE evaluation yields the first
      // matching node, which is then coerced to Node.
      XPath criteria = XPathFactory.newInstance().newXPath();
      criteria.setNamespaceContext(nsc);
      return (Node) TypeAsTransformer.coerceValue(criteria.compile(coreCriteria).evaluate(cad, XPathConstants.NODE),
              TypeSystem.get(Node.class), RuntimeCoercer.instance());
      }
    catch (Throwable undeclared)
      {
      // Any failure, including checked XPath exceptions, is thrown through rethrow$, so the method
      // signature needs no throws clause.
      throw rethrow$(undeclared);
      }
    }

  // Rethrows checked exceptions without declaring them
  static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
    // The cast to the type parameter is erased at runtime, so the original throwable is thrown
    // unchanged. The RuntimeException return type exists only so that callers can write throw in
    // front of the call.
    throw (T) thrown;
    }

  }
