/*
 * Declares the root URL template configuration: named URL templates and URL template ref groups,
 * each of which can be listed, looked up by name, created by name and destroyed, plus a validation
 * state that can be read and replaced.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import com.bea.wlw.runtime.descriptor.WebAppScopedDescriptor;

public interface UrlTemplateConfigBean extends WebAppScopedDescriptor
{
   public UrlTemplateBean[] getUrlTemplates();
   public UrlTemplateBean lookupUrlTemplate(String name);
   public void destroyUrlTemplate(UrlTemplateBean urlTemplate);
   public UrlTemplateBean createUrlTemplate(String name);

   public UrlTemplateRefGroupBean[] getUrlTemplateRefGroups();
   public UrlTemplateRefGroupBean lookupUrlTemplateRefGroup(String name);
   public void destroyUrlTemplateRefGroup(UrlTemplateRefGroupBean urlTemplate);
   public UrlTemplateRefGroupBean createUrlTemplateRefGroup(String name);

   UrlTemplateValidationState getValidationState();
   void setValidationState(UrlTemplateValidationState state);
}
