package com.bea.wlw.runtime.descriptor.urltemplate.config;

/** 
 * Describes a named group of Url Template references.
*/

public interface UrlTemplateRefGroupBean {
    /**
     * Name of the URL Template group.
     */
    public String getName();
    /**
     * References are created, looked up and destroyed by key. lookupUrlTemplateRef returns null
     * rather than throwing when no reference has that key.
     */
    public void setName(String value);

    /**
     * Get the list of Url Template References in the group.
     */
    public UrlTemplateRefBean[] getUrlTemplateRefs();

    /**
     * Get the UrlTemplateRefBean with the provided key;
     * return null if the instance is not found.
     */
    public UrlTemplateRefBean lookupUrlTemplateRef(String key);

    /**
     * Remove the UrlTemplateRefBean from the UrlTemplate collection.
     * @param urlTemplate the bean with the property to remove.
     */
    public void destroyUrlTemplateRef(UrlTemplateRefBean urlTemplate);

    /**
     * Create a new Url Template reference and add it to the collection.
     * @param key the key property for the reference
     * @return the newly created url template reference
     */
    public UrlTemplateRefBean createUrlTemplateRef(String key);
}
