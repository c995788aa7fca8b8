/*
 * Three-valued validation outcome, keeping UNKNOWN apart from VALID and INVALID.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

public enum UrlTemplateValidationState {UNKNOWN , VALID, INVALID}
