/*
 * Gives XML-based verifiers one parse step that returns an Optional, using whatever parser the
 * subclass supplies.
 */
package com.elnovio.pc.system.server.config.verifier;

import com.elnovio.pc.util.Optionals;
import com.elnovio.pl.system.server.config.manager.verifier.ConfigContentVerifier;

import gw.xml.IXMLNodeParserCallbacks;
import gw.xml.parser2.PLXMLParser;

import java.io.InputStream;
import java.util.Optional;

/**
 * Base class for verifiers which are XML-based.
 */
public abstract class BaseXmlParsingConfigVerifier<T extends IXMLNodeParserCallbacks> implements ConfigContentVerifier {

  /**
   * Asks for the parser on every call, so each parse uses the instance that getXmlParser returns
   * then.
   */
  protected Optional<T> tryToParseXml(InputStream inputStream, String fileName) {
    return Optionals.tryTo(() -> getXmlParser().parseInputStream(inputStream, fileName));
  }

  /**
   * Sets the node type that tryToParseXml produces.
   */
  protected abstract PLXMLParser<T> getXmlParser();
}
