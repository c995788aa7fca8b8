package com.bea.wlw.runtime.descriptor.urltemplate.config;

/**
 * One URL template entry: a name, its value and an ignoreVerify flag. The BeanInfo classes mark
 * name as the key.
 */
public interface UrlTemplateBean {
  /**
   * Returns the value of name.
   */
  java.lang.String getName();

  /**
   * Sets the value of name.
   */
  void setName(java.lang.String value);

  /**
   * Returns the value of value.
   */
  java.lang.String getValue();

  /**
   * Sets the value of value.
   */
  void setValue(java.lang.String value);

  /**
   * Returns the value of ignoreVerify.
   */
  boolean getIgnoreVerify();

  /**
   * Sets the value of ignoreVerify.
   */
  void setIgnoreVerify(boolean value);

}
