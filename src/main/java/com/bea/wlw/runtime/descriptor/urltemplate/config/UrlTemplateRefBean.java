package com.bea.wlw.runtime.descriptor.urltemplate.config;

/** 
 * Describes a custom Url Template in a Web Service.
*/

public interface UrlTemplateRefBean {
    /**
     * Name of the variable (url template) used
     */
    public String getKey();
    /**
     * The key is what a group's createUrlTemplateRef and lookupUrlTemplateRef take. The template
     * name has no setter in this interface.
     */
    public void setKey(String value);

    /**
     * Name of the template in the deployment descriptor 
     */
    public String getTemplateName();
}
