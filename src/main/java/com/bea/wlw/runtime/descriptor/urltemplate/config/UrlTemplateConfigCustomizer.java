/*
 * Holds a validation state next to the UrlTemplateConfigBean it was built for; the state reads as
 * UNKNOWN until something else is assigned.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

/**
 * Additional customizations for the UrlTemplateConfigBean
 *
 */
public class UrlTemplateConfigCustomizer {
    private UrlTemplateValidationState validationState;
	private final UrlTemplateConfigBean bean;


	public UrlTemplateConfigCustomizer(UrlTemplateConfigBean bean) {
	    super();
	    this.bean = bean;
	}

    public UrlTemplateValidationState getValidationState()
    {
        // Null, whether never set or set explicitly, is replaced by UNKNOWN and stored, so this
        // getter never returns null.
        if (validationState == null)
            validationState = UrlTemplateValidationState.UNKNOWN;
        return validationState;
    }
    
    public void setValidationState(UrlTemplateValidationState newValidationState)
    {
        validationState = newValidationState;
    }    
}
