/*
 * Empty marker type: ConfigModuleFactory accepts implementers only from web-module descriptors.
 */
package com.bea.wlw.runtime.descriptor;

public interface WebAppScopedDescriptor {

}
