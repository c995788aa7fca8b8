/*
 * Implements the descriptor bean for a URL template reference, holding two string properties, Key
 * and TemplateName. Setters trim their input, run LegalChecks and report the change through
 * _postSet using the property index. A shared SchemaHelper2 maps XML element names ("key",
 * "template-name") to property indexes, and Helper maps Java property names to the same indexes.
 * Helper also hashes, diffs, applies updates to and copies only these two properties. Property
 * indexes 0 and 1 link all of these, and _initializeProperty relies on their order to reset both
 * properties by falling through.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.descriptor.internal.SchemaHelper;
import weblogic.utils.collections.CombinedIterator;

/**
 * Descriptor implementation class for UrlTemplateRefBean.
 */
public class UrlTemplateRefBeanImpl
        extends AbstractDescriptorBean
        implements UrlTemplateRefBean, Serializable {

    /**
     * Passing -1 resets every property to null, not just one.
     */
    public UrlTemplateRefBeanImpl() {
        _initializeProperty(-1);
    }

    /**
     * parent and propIndex go to the superclass before the properties are reset.
     */
    public UrlTemplateRefBeanImpl(DescriptorBean parent,
                                  int propIndex) {
        super(parent, propIndex);
        _initializeProperty(-1);
    }

    /**
     * Name of the variable (url template) used
     */
    public String getKey() {
        return _Key;
    }

    /**
     * Test if the property has been set.
     * @return true if this has been set
     */
    public boolean isKeySet() {
        return _isSet(_KEY_INDEX);
    }

    /**
     * Name of the variable (url template) used
     */
    public void setKey(String key) {
        // Null stays null, and other input is trimmed before the checks, so "  a  " is stored as
        // "a" and a blank string reaches checkNonEmptyString as "".
        key = (key == null) ? null : key.trim();
        LegalChecks.checkNonEmptyString("Key", key);
        LegalChecks.checkNonNull("Key", key);
        // The previous value is captured before assignment so that _postSet receives both the old
        // and the new value.
        java.lang.String _oldVal = _Key;
        _Key = key;
        _postSet(_KEY_INDEX, _oldVal, key);
    }

    /**
     * Name of the template in the deployment descriptor
     */
    public String getTemplateName() {
        return _TemplateName;
    }

    /**
     * Test if the property has been set.
     * @return true if this has been set
     */
    public boolean isTemplateNameSet() {
        return _isSet(_TEMPLATENAME_INDEX);
    }

    /**
     * Name of the template in the deployment descriptor
     */
    public void setTemplateName(String templateName)
            throws InvalidAttributeValueException {
        // Trimmed the same way as Key; only this setter declares InvalidAttributeValueException.
        templateName = (templateName == null) ? null : templateName.trim();
        LegalChecks.checkNonEmptyString("TemplateName", templateName);
        LegalChecks.checkNonNull("TemplateName", templateName);
        java.lang.String _oldVal = _TemplateName;
        _TemplateName = templateName;
        _postSet(_TEMPLATENAME_INDEX, _oldVal, templateName);
    }

    /**
     * Returns an instance of _getKey
     */
    public Object _getKey() {
        // Exposes the key property's value as an Object.
        return this.getKey();
    }

    /**
     * Do not use.  Reserved for .internal use only.
     */
    public void _validate()
            throws IllegalArgumentException {
        super._validate();
        // After the superclass checks, both properties must have been set, so a bean missing
        // either one fails validation.
        LegalChecks.checkIsSet("Key", isKeySet());
        LegalChecks.checkIsSet("TemplateName", isTemplateNameSet());
    }

    /**
     * Returns whether this bean is a key bean
     */
    public boolean _hasKey() {
        // Always true: this bean is identified by its Key property.
        return true;
    }

    /**
     * Do not use.  Reserved for .internal use only.
     */
    public boolean _isPropertyAKey(Munger.ReaderEventInfo xmlInfo) {
        String elementName = xmlInfo.getElementName();
        // The length switch is a cheap pre-filter; only a three-letter element is compared with
        // "key", and everything else goes to the superclass.
        switch (elementName.length()) {
            case 3:
                if (elementName.equals("key")) {
                    // Even for an element named "key", the answer depends on whether its xpath
                    // matches this bean's key property xpath.
                    return xmlInfo.compareXpaths(_getPropertyXpath("key"));
                } else {
                    return super._isPropertyAKey(xmlInfo);
                }
            default:
                return super._isPropertyAKey(xmlInfo);
        }
    }

    /**
     * Do not use.  Reserved for .internal use only.
     */
    protected void _unSet(int propIndex) {
        // Do not revert if this property is initialize with a default value
        if (!_initializeProperty(propIndex)) {
            // Only indexes that _initializeProperty does not recognise (it returns false) reach
            // the superclass; for 0 and 1 the field has already been reset to null and is just
            // marked unset.
            super._unSet(propIndex);
        } else {
            _markSet(propIndex, false);
        }
    }

    protected AbstractDescriptorBeanHelper _createHelper() {
        return new Helper(this);
    }

    /**
     * Do not use.  Reserved for .internal use only.
     */
    public boolean _isAnythingSet() {
        return super._isAnythingSet();
    }

    //========================================================
    //  private helper method section
    // A negative index resets every property; otherwise only the given one.
    private boolean _initializeProperty(int propIndex) {
        // With a negative index, the switch starts at index 0 and falls through both cases, so for
        // -1 both fields become null and the result is true. With index 1, only _TemplateName is
        // reset; an unknown index hits default and returns false.
        boolean result = false;

        boolean specific = propIndex > -1;
        if (!specific) {
            propIndex = 0;
        }
        try {
            switch (propIndex) {
                case _KEY_INDEX:
                    _Key = null;
                    result = true;
                    if (specific) {
                        break;
                    }
				case _TEMPLATENAME_INDEX:
                    _TemplateName = null;
                    result = true;
                    if (specific) {
                        break;
                    }
				default:
                    break;
            }

        } catch (RuntimeException re) {
            throw re;
        } catch (Exception e) {
            // Checked exceptions cannot occur in the switch, so any that did would surface as an
            // AssertionError; RuntimeExceptions are rethrown unchanged above.
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
        }

        return result;
    }

    /**
     * Do not use.  Reserved for .internal use only.
     */
    public Munger.SchemaHelper _getSchemaHelper() {
        // Returns null; schema lookups go through _getSchemaHelper2 instead.
        return null;
    }

    /**
     * Do not use.  Reserved for .internal use only.
     */
    public String _getElementName(int propIndex) {
        return _getSchemaHelper2().getElementName(propIndex);
    }

    /**
     * Fixed namespace for this bean's XML elements.
     */
    protected String getTargetNamespace() {
        return "http://beehive.apache.org/netui/2004/server/url-template-config";
    }

    /**
     * Do not use.  Reserved for .internal use only.
     */
    public SchemaHelper _getSchemaHelper2() {
        // The helper is created lazily on first use and kept in a static field, so every instance
        // shares one SchemaHelper2.
        if (_schemaHelper == null) {
            _schemaHelper = new UrlTemplateRefBeanImpl.SchemaHelper2();
        }
        return _schemaHelper;
    }

    private static SchemaHelper2 _schemaHelper;

    /**
     * Do not use.  Reserved for .internal use only.
     */
    public static class SchemaHelper2
            extends AbstractSchemaHelper2
            implements SchemaHelper {
        /**
         * Do not use.  Reserved for .internal use only.
         */
        public int getPropertyIndex(String elementName) {
            // Switching on length first means only "key" (3 characters) and "template-name" (13)
            // are compared; any other name is looked up by the superclass.
            switch (elementName.length()) {
                case 3:
                    if (elementName.equals("key")) {
                        return UrlTemplateRefBeanImpl._KEY_INDEX;
                    }
                    break;
                case 13:
                    if (elementName.equals("template-name")) {
                        return UrlTemplateRefBeanImpl._TEMPLATENAME_INDEX;
                    } //end of nested if statement
                    break;
            } //end of switch statement
            return super.getPropertyIndex(elementName);
        } //end of getPropertyIndex

        /**
         * Do not use.  Reserved for .internal use only.
         */
        public String getElementName(int propIndex) {
            // The inverse of getPropertyIndex: 0 gives "key", 1 gives "template-name", and any
            // other index is resolved by the superclass.
            switch (propIndex) {
                case UrlTemplateRefBeanImpl._KEY_INDEX:
                    return "key";
                case UrlTemplateRefBeanImpl._TEMPLATENAME_INDEX:
                    return "template-name";
            }
            return super.getElementName(propIndex);
        } //end of getElementName

        /**
         * Do not use.  Reserved for .internal use only.
         */
        public SchemaHelper getSchemaHelper(int propIndex) {
            return super.getSchemaHelper(propIndex);
        }

        /**
         * Do not use.  Reserved for .internal use only.
         */
        public boolean isConfigurable(int propIndex) {
            // Both properties are configurable; other indexes defer to the superclass.
            switch (propIndex) {
                case UrlTemplateRefBeanImpl._KEY_INDEX:
                    return true;
                case UrlTemplateRefBeanImpl._TEMPLATENAME_INDEX:
                    return true;
            }
            return super.isConfigurable(propIndex);
        }

        /**
         * Do not use.  Reserved for .internal use only.
         */
        public boolean isKey(int propIndex) {
            // Only index 0 (Key) is a key property.
            switch (propIndex) {
                case UrlTemplateRefBeanImpl._KEY_INDEX:
                    return true;
            }
            return super.isKey(propIndex);
        }

        public boolean hasKey() {
            return true;
        }

        /**
         * Do not use.  Reserved for .internal use only.
         */
        public String[] getKeyElementNames() {
            // Key is the only key element, so the array always has exactly one entry, "key".
            List result = new ArrayList();
            result.add("key");
            return (String[]) result.toArray(new String[0]);
        }
    }


    /**
     * Do not use.  Reserved for .internal use only.
     */
    protected static class Helper
            extends AbstractDescriptorBeanHelper {
        /**
         * The bean whose properties this helper reads when hashing, diffing and copying.
         */
        private UrlTemplateRefBeanImpl bean;

        protected Helper(UrlTemplateRefBeanImpl bean) {
            super(bean);
            this.bean = bean;
        }

        /**
         * Maps property indexes to Java property names, where getElementName gives XML element
         * names: index 1 is "TemplateName" here and "template-name" there.
         */
        public String getPropertyName(int propIndex) {
            switch (propIndex) {
                case _KEY_INDEX:
                    return "Key";
                case _TEMPLATENAME_INDEX:
                    return "TemplateName";
            }
            return super.getPropertyName(propIndex);
        }

        public int getPropertyIndex(String propName) {
            // Exact, case-sensitive match on the Java property name; anything else is resolved by
            // the superclass.
            if (propName.equals("Key")) {
                return _KEY_INDEX;
            }
            if (propName.equals("TemplateName")) {
                return _TEMPLATENAME_INDEX;
            }
            return super.getPropertyIndex(propName);
        }

        /**
         * Returns an iterator over an empty list, as this bean holds no child beans.
         */
        public Iterator getChildren() {
            ArrayList result = new ArrayList();
            return new CombinedIterator(result);
        }

        /**
         * Hashes a string built from the superclass value (if nonzero), then "Key" plus the key
         * and "TemplateName" plus the template name, each only if set. For example, with super
         * value 0, Key "a" and TemplateName unset, the string is "Keya".
         */
        protected long computeHashValue(CRC32 crc) {
            try {
                StringBuffer buf = new StringBuffer();
                long superValue = super.computeHashValue(crc);
                if (superValue != 0) {
                    buf.append(String.valueOf(superValue));
                }
                if (bean.isKeySet()) {
                    buf.append("Key");
                    buf.append(String.valueOf(bean.getKey()));
                }
                if (bean.isTemplateNameSet()) {
                    buf.append("TemplateName");
                    buf.append(String.valueOf(bean.getTemplateName()));
                }
                // getBytes uses the platform default charset, and crc.getValue returns the
                // checksum of everything passed to this CRC32 so far.
                crc.update(buf.toString().getBytes());
                return crc.getValue();
            } catch (Exception e) {
                // Unlike applyPropertyUpdate and finishCopy, this catch wraps RuntimeExceptions as
                // well.
                throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }

        protected void computeDiff(AbstractDescriptorBean other) {
            try {
                // After the superclass diff, both properties are compared with the proposed bean,
                // each with the flag set to true.
                super.computeDiff(other);
                UrlTemplateRefBeanImpl proposed = (UrlTemplateRefBeanImpl) other;
                computeDiff("Key", this.bean.getKey(),
                        proposed.getKey(), true);
                computeDiff("TemplateName", this.bean.getTemplateName(),
                        proposed.getTemplateName(), true);
            } catch (Exception e) {
                throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }

        protected void applyPropertyUpdate(BeanUpdateEvent event,
                                           BeanUpdateEvent.PropertyUpdate update) {
            try {
                UrlTemplateRefBeanImpl original = (UrlTemplateRefBeanImpl) event.getSourceBean();
                UrlTemplateRefBeanImpl proposed = (UrlTemplateRefBeanImpl) event.getProposedBean();
                String propName = update.getPropertyName();
                // Derived updates are ignored, so nothing is copied for them.
                if (update.isDerivedUpdate()) {
                    return;
                }
                if (propName.equals("Key")) {
                    // The proposed value is first written through the setter, so it goes through
                    // trimming and LegalChecks again; _conditionalUnset then marks the property
                    // unset if the update was an unset.
                    original.setKey(proposed.getKey());
                    original._conditionalUnset(update.isUnsetUpdate(), _KEY_INDEX);
                } else if (propName.equals("TemplateName")) {
                    original.setTemplateName(proposed.getTemplateName());
                    original._conditionalUnset(update.isUnsetUpdate(), _TEMPLATENAME_INDEX);
                } else {
                    // Property names other than Key and TemplateName are handled by the
                    // superclass.
                    super.applyPropertyUpdate(event, update);
                }
            } catch (RuntimeException re) {
                throw re;
            } catch (Exception e) {
                throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }

        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy,
                                                    boolean includeObsolete,
                                                    List excludeProps) {
            try {
                UrlTemplateRefBeanImpl copy = (UrlTemplateRefBeanImpl) initialCopy;
                super.finishCopy(copy, includeObsolete, excludeProps);
                // A property is copied only if it is set on the source bean and not named in
                // excludeProps; a null excludeProps excludes nothing.
                if ((excludeProps == null || !excludeProps.contains("Key")) && (bean.isKeySet())) {
                    copy.setKey(bean.getKey());
                }
                if ((excludeProps == null || !excludeProps.contains("TemplateName")) && (bean.isTemplateNameSet())) {
                    copy.setTemplateName(bean.getTemplateName());
                }
                // Checked exceptions from the setters, such as InvalidAttributeValueException, are
                // wrapped as AssertionError, while runtime failures propagate unchanged.
                return copy;
            } catch (RuntimeException re) {
                throw re;
            } catch (Exception e) {
                throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }

        /**
         * Adds nothing beyond the superclass behaviour.
         */
        protected void inferSubTree(Class clazz,
                                    Object annotation) {
            super.inferSubTree(clazz, annotation);
        }
    }


    /**
     * These index values must stay 0 and 1 in this order, because _initializeProperty starts at 0
     * and falls through to reset both.
     */
    private static final int _KEY_INDEX = 0;
    private java.lang.String _Key;
    private static final int _TEMPLATENAME_INDEX = 1;
    private java.lang.String _TemplateName;

}
