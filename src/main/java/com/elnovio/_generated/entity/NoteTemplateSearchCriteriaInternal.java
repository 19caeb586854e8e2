/*
 * Declares six read-write properties for note template search criteria: line of business,
 * available symbols and keywords as strings, and language, topic and note type as typekeys.
 */
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.note.impl.NoteTemplateSearchCriteriaCoreExtMethods;

import gw.internal.gosu.parser.ExtendedProperty;

import java.io.Serializable;

import typekey.LanguageType;
import typekey.NoteTopicType;
import typekey.NoteType;

public interface NoteTemplateSearchCriteriaInternal extends VersionableInternal, NoteTemplateSearchCriteriaCoreExtMethods, Serializable {
  @ExtendedProperty
  public String getLOB();

  @ExtendedProperty
  public String getAvailableSymbols();

  @ExtendedProperty
  public String getKeywords();

  @ExtendedProperty
  public LanguageType getLanguage();

  @ExtendedProperty
  public NoteTopicType getTopic();

  @ExtendedProperty
  public NoteType getType();

  /**
   * These setters accept any String, so an LOB, symbols or keywords value is not limited to a code
   * list the way the typekey properties are.
   */
  public void setLOB(String param);

  public void setAvailableSymbols(String param);

  public void setKeywords(String param);

  public void setLanguage(LanguageType param);

  public void setTopic(NoteTopicType param);

  public void setType(NoteType param);
}
