/*
 * Defines the root descriptor bean for a URL template configuration, which holds two arrays of
 * child beans (URL templates at property index 0, template reference groups at 1) and a validation
 * state at index 2. The add, create, set and destroy methods for each array all end in the array
 * setter, which parents and registers new children and then reports the old and new arrays through
 * _postSet. The validation state lives in a customizer object rather than in a field of this
 * class. The nested SchemaHelper2 maps these indexes to XML element names, and Helper maps them to
 * property names for hashing, diffing, applying updates and copying. The index numbers 0, 1 and 2
 * must match across all of these switches and string comparisons.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.BeanRemoveRejectedException;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.descriptor.internal.SchemaHelper;
import weblogic.utils.collections.ArrayIterator;
import weblogic.utils.collections.CombinedIterator;

public class UrlTemplateConfigBeanImpl extends AbstractDescriptorBean
  implements UrlTemplateConfigBean, Serializable {

  /**
   * Reset to an empty array by _initializeProperty, and setUrlTemplateRefGroups turns a null
   * argument into an empty array, so readers can take its length without a null check.
   */
  private UrlTemplateRefGroupBean[] _UrlTemplateRefGroups;
  private UrlTemplateBean[] _UrlTemplates;
  private UrlTemplateValidationState _ValidationState;
  /**
   * Holds the validation state: getValidationState, setValidationState and _initializeProperty all
   * go through it.
   */
  private UrlTemplateConfigCustomizer  _customizer;
  /**
   * Shared by every instance; _getSchemaHelper2 creates it on first use.
   */
  private static SchemaHelper2 _schemaHelper;

  public UrlTemplateConfigBeanImpl() {
    // The customizer is created before _initializeProperty(-1) runs, because resetting property 2
    // calls _customizer.setValidationState; with the calls in the other order that reset would
    // dereference a null customizer. Checked exceptions from the customizer constructor are
    // wrapped in UndeclaredThrowableException, and runtime exceptions pass through unchanged.
    _initializeRootBean(getDescriptor() );
    try {
      _customizer = new UrlTemplateConfigCustomizer(this);
    }
    catch (Exception e) {
      if (e instanceof RuntimeException) throw (RuntimeException)e;
      throw new UndeclaredThrowableException(e);
    }
    _initializeProperty(-1);
  }

  /**
   * Builds a child bean: the parent and property index go to the superclass, and the remaining
   * setup matches the no-argument constructor.
   */
  public UrlTemplateConfigBeanImpl(DescriptorBean parent, int propIndex) {
	  super(parent, propIndex);
      _initializeRootBean(getDescriptor() );
      try {
      	_customizer = new UrlTemplateConfigCustomizer(this);
      }
      catch (Exception e) {
        if (e instanceof RuntimeException) throw (RuntimeException)e;
        throw new UndeclaredThrowableException(e);
      }
      _initializeProperty(-1);
  }

  public void addUrlTemplate(UrlTemplateBean bean) {
    _getHelper()._ensureNonNull(bean);
    // A bean that is already a child of this bean under property 0 is left alone, so adding the
    // same template twice does not duplicate it.
    if (((AbstractDescriptorBean) bean).isChildProperty(this, 0) == false) {
      UrlTemplateBean[] oldBeans;
      // When the property is unset, the default empty array is discarded and replaced by a
      // one-element array. When it is set, the existing array is extended by one element.
      if (_isSet(0)) {
        oldBeans = (UrlTemplateBean[]) _getHelper()._extendArray(
          getUrlTemplates(), UrlTemplateBean.class, bean);
      } else {
        oldBeans  = new UrlTemplateBean[] { bean };
      }
      try {
        // setUrlTemplates declares the checked InvalidAttributeValueException, so anything that is
        // not a RuntimeException is rethrown wrapped.
        setUrlTemplates(oldBeans);
      } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new UndeclaredThrowableException(e);
      }
    }
  }

  public UrlTemplateBean[] getUrlTemplates() {
    return _UrlTemplates;
  }

  public boolean isUrlTemplatesSet() {
    return _isSet(0);
  }

  public void removeUrlTemplate(UrlTemplateBean bean) {
    destroyUrlTemplate(bean);
  }

  public void setUrlTemplates(UrlTemplateBean[] beans)
      throws InvalidAttributeValueException {
    // Every element is cast to AbstractDescriptorBean, so an element of another type fails with
    // ClassCastException. Only elements whose _setParent call returns true are registered with the
    // reference manager and passed to _postCreate.
    UrlTemplateBean[] _new_value = beans == null ? new UrlTemplateBeanImpl[0] : beans;
    for (int i = 0; i < _new_value.length; i++) {
      if (_setParent((AbstractDescriptorBean)_new_value[i],this,0)){
        _getReferenceManager().registerBean((AbstractDescriptorBean)_new_value[i],false);
          _postCreate((AbstractDescriptorBean)_new_value[i]);
      }
    }
    // The old array is captured before the field is replaced so that _postSet receives both the
    // before and after values.
    UrlTemplateBean[] _old_value = _UrlTemplates;
    _UrlTemplates = _new_value;
    _postSet(0, _old_value, _new_value);
  }

  public UrlTemplateBean lookupUrlTemplate(String name) {
    // Scans the array in order and returns the first template whose name equals the argument, so
    // with duplicate names the earliest one wins; it returns null when nothing matches or the
    // array is empty.
    Iterator iterator = Arrays.asList(_UrlTemplates).iterator();
    UrlTemplateBean candidate;
    do {
      if (!iterator.hasNext()) {
        return null;
      }
      // The cast requires every element to be a UrlTemplateBeanImpl.
      candidate = (UrlTemplateBeanImpl) iterator.next();
    } while (!candidate.getName().equals(name));
    return candidate;
  }

  public void destroyUrlTemplate(UrlTemplateBean bean) {
    try {
      _checkIsPotentialChild(bean, 0);
      UrlTemplateBean[] old = getUrlTemplates();
      // _removeElement returns a new array. If the lengths are equal the bean was not present and
      // nothing else happens, so destroying a non-member is a no-op.
      UrlTemplateBean[] _new = (UrlTemplateBean[]) _getHelper()._removeElement(old, UrlTemplateBean.class, bean);
      if (old.length != _new.length) {
      // _preDestroy runs before the reference check, so it has already run even when removal is
      // then rejected because other beans still resolve references to this one.
      _preDestroy((AbstractDescriptorBean)bean);
      try {
        AbstractDescriptorBean cbean = (AbstractDescriptorBean)bean;
        if (cbean!=null) {
          List refs = _getReferenceManager().getResolvedReferences(cbean);
          if (refs!=null && refs.size()>0) {
             throw new BeanRemoveRejectedException(cbean,refs);
          }
          // The bean is unregistered and marked destroyed before setUrlTemplates installs the
          // shorter array.
          _getReferenceManager().unregisterBean(cbean);
          _markDestroyed(cbean);
          setUrlTemplates(_new);
        }
      }
      catch (Exception e){
        if (e instanceof RuntimeException) throw (RuntimeException)e;
        else throw new UndeclaredThrowableException(e);
      }
      }
    } catch (Exception ex) {
      if (ex instanceof RuntimeException) throw (RuntimeException)ex;
      else throw new UndeclaredThrowableException(ex);
    } 
  }

  public UrlTemplateBean createUrlTemplate(String name) {
    // The new template is constructed with this bean as parent and index -1. Its name is set
    // before addUrlTemplate so that it is named when the add runs. This method does not check
    // whether the name is unique.
    UrlTemplateBeanImpl template = new UrlTemplateBeanImpl (this, -1);
    try {
      template.setName(name);
      addUrlTemplate(template);
      return template;
    } catch (Exception exception) {
      if (exception instanceof RuntimeException) throw (RuntimeException)exception;
      else throw new UndeclaredThrowableException(exception);
    }
  }

  /**
   * Same steps as addUrlTemplate, but applied to property index 1 and the reference group array.
   */
  public void addUrlTemplateRefGroup(UrlTemplateRefGroupBean bean) {
    _getHelper()._ensureNonNull(bean);
    if (((AbstractDescriptorBean) bean).isChildProperty(this, 1) == false) {
      UrlTemplateRefGroupBean[] oldBeans;                 
      if (_isSet(1)) {
        oldBeans = (UrlTemplateRefGroupBean[]) _getHelper()._extendArray(
          getUrlTemplateRefGroups(), UrlTemplateRefGroupBean.class, bean);
      } else {
        oldBeans  = new UrlTemplateRefGroupBean[] { bean };
      }
      try {
        setUrlTemplateRefGroups(oldBeans);
      } catch (Exception e) {
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new UndeclaredThrowableException(e);
      }
    }
  }

  public UrlTemplateRefGroupBean[] getUrlTemplateRefGroups() {
    return _UrlTemplateRefGroups;
  }

  public boolean isUrlTemplateRefGroupsSet() {
    return _isSet(1);
  }

  public void removeUrlTemplateRefGroup(UrlTemplateRefGroupBean bean) {
    destroyUrlTemplateRefGroup(bean);
  }

  public void setUrlTemplateRefGroups(UrlTemplateRefGroupBean[] beans)
      throws InvalidAttributeValueException {
    // Same null-to-empty handling and child registration as setUrlTemplates, under property index
    // 1.
    UrlTemplateRefGroupBean[] _new_value = beans == null ? new UrlTemplateRefGroupBeanImpl[0] : beans;
      for (int i = 0; i < _new_value.length; i++) {
      if (_setParent((AbstractDescriptorBean)_new_value[i],this,1)){
      _getReferenceManager().registerBean((AbstractDescriptorBean)_new_value[i],false);
      _postCreate((AbstractDescriptorBean)_new_value[i]);
      }
    }
    UrlTemplateRefGroupBean[] _old_value = _UrlTemplateRefGroups;
    _UrlTemplateRefGroups = _new_value;
    _postSet(1, _old_value, _new_value);
  }

  /**
   * First match by name, or null; every element must be a UrlTemplateRefGroupBeanImpl.
   */
  public UrlTemplateRefGroupBean lookupUrlTemplateRefGroup(String name) {
    Iterator iterator = Arrays.asList(_UrlTemplateRefGroups).iterator();
    UrlTemplateRefGroupBean candidate;
    do {
      if (!iterator.hasNext()) {
        return null;
      }
      candidate = (UrlTemplateRefGroupBeanImpl) iterator.next();
    } while (!candidate.getName().equals(name));
    return candidate;
  }

  /**
   * Same removal sequence as destroyUrlTemplate: no-op when absent, rejected while references
   * resolve, and otherwise unregistered, marked destroyed and replaced by the shorter array.
   */
  public void destroyUrlTemplateRefGroup(UrlTemplateRefGroupBean bean) {
    try {
      _checkIsPotentialChild(bean, 1);
      UrlTemplateRefGroupBean[] old = getUrlTemplateRefGroups();
      UrlTemplateRefGroupBean[] _new = (UrlTemplateRefGroupBean[]) _getHelper()._removeElement(old, UrlTemplateRefGroupBean.class, bean);
      if (old.length != _new.length) {
      _preDestroy((AbstractDescriptorBean)bean);
      try {
        AbstractDescriptorBean cbean = (AbstractDescriptorBean)bean;
        if (cbean!=null) {
          List refs = _getReferenceManager().getResolvedReferences(cbean);
          if (refs!=null && refs.size()>0) {
             throw new BeanRemoveRejectedException(cbean,refs);
          }
          _getReferenceManager().unregisterBean(cbean);
          _markDestroyed(cbean);
          setUrlTemplateRefGroups(_new);
        }
      }
      catch (Exception e){
        if (e instanceof RuntimeException) throw (RuntimeException)e;
        else throw new UndeclaredThrowableException(e);
      }
      }
    } catch (Exception ex) {
      if (ex instanceof RuntimeException) throw (RuntimeException)ex;
      else throw new UndeclaredThrowableException(ex);
    } 
  }

  public UrlTemplateRefGroupBean createUrlTemplateRefGroup(String name) {
    // Named before it is added, as in createUrlTemplate.
    UrlTemplateRefGroupBeanImpl group = new UrlTemplateRefGroupBeanImpl (this, -1);
    try {
      group.setName(name);
      addUrlTemplateRefGroup(group);
      return group;
    } catch (Exception exception) {
      if (exception instanceof RuntimeException) throw (RuntimeException)exception;
      else throw new UndeclaredThrowableException(exception);
    }
  }

  public UrlTemplateValidationState getValidationState() {
    // Reads the value from the customizer. The set flag for index 2 is tracked separately, so
    // isValidationStateSet can be false while this method returns a value.
    return _customizer.getValidationState();
  }

  public boolean isValidationStateSet() {
    return _isSet(2);
  }

  public void setValidationState(UrlTemplateValidationState state) {
    // The old value is read before the customizer changes it so that _postSet sees the transition.
    UrlTemplateValidationState _old_value = getValidationState();
    _customizer.setValidationState(state);
    _postSet(2, _old_value, state);
  }

  public Object _getKey() {
    return super._getKey();
  }

  public void _validate() throws IllegalArgumentException {
    super._validate();
  }

  protected void _unSet(int propIndex) {
    // Example: _unSet(0) makes _initializeProperty empty _UrlTemplates and return true, so the
    // property is only marked unset. _unSet(7) hits the default case, which returns false, so
    // super._unSet handles it.
    if (!_initializeProperty(propIndex)) super._unSet(propIndex);
    else    _markSet(propIndex, false);  
  }

  protected AbstractDescriptorBeanHelper _createHelper() {
    return new Helper(this);
  }

  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }

  /**
   * Property indexes are 0 = UrlTemplates, 1 = UrlTemplateRefGroups, 2 = ValidationState. With
   * propIndex -1 every property is reset; with an index, only that one is, and true means this bean
   * owns the default, so _unSet only marks it unset instead of calling super.
   */
  private boolean _initializeProperty(int propIndex) {
    boolean specific = (propIndex > -1);
    // With no specific index the switch enters at case 1 and falls through cases 0 and 2, so all
    // three properties are reset in a single pass.
    if (!specific) propIndex=1;
    try {
      switch(propIndex) {
        case 1:
          _UrlTemplateRefGroups = new UrlTemplateRefGroupBean[0];
          if (specific) return true;
        case 0:
          _UrlTemplates = new UrlTemplateBean[0];
          if (specific) return true;
        case 2:
          // Passing null to the customizer is the default for the validation state.
          _customizer.setValidationState(null);
          if (specific) return true;
          break;
        default:
          break;
      }
      if (!specific) return true;
      return false;
    }
    catch (RuntimeException re){
      throw re;
    } 
    catch (Exception e) {
      throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
    }
  }

  public Munger.SchemaHelper _getSchemaHelper() {
    // Returns null; schema information for this bean comes from _getSchemaHelper2 instead.
    return null;
  }

  public String _getElementName(int propIndex) {
    // Example: propIndex 1 gives "url-template-ref-group".
    return _getSchemaHelper2().getElementName(propIndex);
  }

  protected String getTargetNamespace() {
    return "http://beehive.apache.org/netui/2004/server/url-template-config";
  }

  public SchemaHelper _getSchemaHelper2() {
    if (_schemaHelper == null) {
      _schemaHelper = new SchemaHelper2();
    }
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper {
    public SchemaHelper2() {
    }

    public int getPropertyIndex(String elementName) {
      // The switch on length is a quick pre-filter: 16 = "validation-state", 12 =
      // "url-template", 22 = "url-template-ref-group". A new element name needs a case for its own
      // length.
      switch (elementName.length()) {
        case 16:
          if (elementName.equals("validation-state")) {
            return 2;
          }
          break;
        case 12:
          if (elementName.equals("url-template")) {
            return 0;
          }
          break;
        case 22:
          if (elementName.equals("url-template-ref-group")) {
            return 1;
          }
          break;
        default:
          break;
      }
      return super.getPropertyIndex(elementName);
    }

    /**
     * Returns a new nested helper on every call for the two array properties. Index 2 has no
     * nested helper here and is passed to super.
     */
    public SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
        case 0:
          return new UrlTemplateBeanImpl.SchemaHelper2();
        case 1:
          return  new UrlTemplateRefGroupBeanImpl.SchemaHelper2();
        default:
          return super.getSchemaHelper(propIndex);
      }
    }

    public String getRootElementName() {
      return "url-template-config";
    }

    public String getElementName(int propIndex) {
      switch (propIndex) {
        case 0:
          return "url-template";
        case 1:
          return "url-template-ref-group";
        case 2:
          return "validation-state";
        default:
          return super.getElementName(propIndex);
      }
    }

    /**
     * Both child collections are arrays; the validation state falls through to super.
     */
    public boolean isArray(int propIndex) {
      switch (propIndex) {
        case 0:
          return true;
        case 1:
          return true;
        default:
          return super.isArray(propIndex);
      }
    }

    /**
     * Indexes 0 and 1 hold descriptor beans, which is why getChildren, the hash and the copy walk
     * them.
     */
    public boolean isBean(int propIndex) {
      switch (propIndex) {
        case 0:
          return true;
        case 1:
          return true;
        default:
          return super.isBean(propIndex);
      }
    }

    /**
     * Only the two child arrays are marked configurable here; index 2 is left to super.
     */
    public boolean isConfigurable(int propIndex) {
      switch (propIndex) {
        case 0:
        case 1:
          return true;
        default:
          return super.isConfigurable(propIndex);
      }
    }
  }

  protected static class Helper extends AbstractDescriptorBeanHelper {
    private UrlTemplateConfigBeanImpl bean;
    protected Helper(UrlTemplateConfigBeanImpl configBean) {
      super(configBean); 
      bean = configBean;
    }

    /**
     * The inverse of getPropertyIndex below. These names must also match the strings used in
     * computeDiff, applyPropertyUpdate and finishCopy.
     */
    public String getPropertyName(int propIndex) {
      switch (propIndex) {
        case 0:
          return "UrlTemplates";
        case 1:
          return "UrlTemplateRefGroups";
        case 2:
          return "ValidationState";
        default:
          return super.getPropertyName (propIndex);
      }
    }

    public int getPropertyIndex(String propName) {
      // Matching is exact and case-sensitive; unknown names go to super.
      if (propName.equals("UrlTemplateRefGroups")) {
        return 1;
      }
      if (propName.equals("UrlTemplates")) {
        return 0;
      }
      if (propName.equals("ValidationState")) {
        return 2;
      }
      return super.getPropertyIndex(propName);
    }

    public Iterator getChildren() {
      // Children are returned with all reference groups first and then all templates.
      List iterators = new ArrayList();
      iterators.add(new ArrayIterator(bean.getUrlTemplateRefGroups()));
      iterators.add(new ArrayIterator(bean.getUrlTemplates()));
      return new CombinedIterator(iterators);
    }

    protected long computeHashValue(CRC32 crc) {
      try {
        StringBuffer buffer = new StringBuffer();
        long superHash = super.computeHashValue(crc);
        if (superHash != 0) {
          buffer.append(String.valueOf(superHash));
        }
        // Child hashes are combined with XOR, so the order within an array does not change the
        // result. For example, hashes 5 and 3 give 6 in either order, and two children with equal
        // hashes cancel to 0.
        long groupsHash = 0;
        for (int i = 0; i < bean.getUrlTemplateRefGroups().length; i++) {
          groupsHash ^= computeChildHashValue(bean.getUrlTemplateRefGroups()[i]);
        }
        // A zero sum is not appended, so an empty array and one whose hashes cancel contribute
        // nothing.
        if (groupsHash != 0) {
          buffer.append(String.valueOf(groupsHash));
        }
        long templatesHash = 0;
        for (int i = 0; i < bean.getUrlTemplates().length; i++) {
          templatesHash ^= computeChildHashValue(bean.getUrlTemplates()[i]);
        }
        if (templatesHash != 0) {
          buffer.append(String.valueOf(templatesHash));
        }
        // The "ValidationState" label and value are appended only when the property is set. The
        // buffer is then encoded with the platform default charset and fed into the CRC.
        if (bean.isValidationStateSet()) {
          buffer.append("ValidationState");
          buffer.append(String.valueOf(bean.getValidationState()));
        }
        crc.update(buffer.toString().getBytes());
        return crc.getValue();
      } catch (Exception exception) {
        throw (Error) new AssertionError("Impossible Exception").initCause(exception);
      }
    }

    protected void computeDiff(AbstractDescriptorBean descriptorBean) {
      try {
        // The superclass diff runs first, then the two child arrays in the same order that
        // getChildren uses, then the validation state.
        super.computeDiff(descriptorBean);
        UrlTemplateConfigBeanImpl other = (UrlTemplateConfigBeanImpl)descriptorBean;
        computeChildDiff("UrlTemplateRefGroups", bean.getUrlTemplateRefGroups(), other.getUrlTemplateRefGroups(),true);
        computeChildDiff("UrlTemplates", bean.getUrlTemplates(), other.getUrlTemplates(),true);
        computeDiff("ValidationState", bean.getValidationState(), other.getValidationState(), true);
      } catch (Exception exception) {
        throw (Error)(new AssertionError("Impossible Exception")).initCause(exception);
      } 
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
        UrlTemplateConfigBeanImpl sourceBean = (UrlTemplateConfigBeanImpl)event.getSourceBean();
        UrlTemplateConfigBeanImpl proposedBean = (UrlTemplateConfigBeanImpl)event.getProposedBean();
        String propertyName = update.getPropertyName();
        int updateType = update.getUpdateType();
        // Derived updates return immediately and change nothing.
        if (update.isDerivedUpdate()) {
          return;
        } 
        if (propertyName.equals("UrlTemplateRefGroups")) {
            // An ADD update adds an object and a REMOVE update removes one; any other type is
            // rejected for array properties.
            if (updateType == BeanUpdateEvent.PropertyUpdate.ADD) {
                // The added object is replaced by the result of createCopy before adding, so the
                // source bean receives that copy and the update then refers to it.
                update.resetAddedObject(createCopy((AbstractDescriptorBean)update.getAddedObject()));
                sourceBean.addUrlTemplateRefGroup((UrlTemplateRefGroupBean)update.getAddedObject());
            }
            else if (updateType == BeanUpdateEvent.PropertyUpdate.REMOVE) {
                sourceBean.removeUrlTemplateRefGroup((UrlTemplateRefGroupBean)update.getRemovedObject());
            }
            else {
                throw new AssertionError("Invalid type: " + updateType);
            }
            // When the array ends up empty, _conditionalUnset is called with the update's unset
            // flag for index 1.
            if (sourceBean.getUrlTemplateRefGroups() == null || sourceBean.getUrlTemplateRefGroups().length == 0)
              sourceBean._conditionalUnset(update.isUnsetUpdate(), 1);
            } 
        else if (propertyName.equals("UrlTemplates")) {
            if (updateType == BeanUpdateEvent.PropertyUpdate.ADD) {
                update.resetAddedObject(createCopy((AbstractDescriptorBean)update.getAddedObject()));
                sourceBean.addUrlTemplate((UrlTemplateBean)update.getAddedObject());
            }
            else if (updateType == BeanUpdateEvent.PropertyUpdate.REMOVE) {
                sourceBean.removeUrlTemplate((UrlTemplateBean)update.getRemovedObject());
            }
            else {
                throw new AssertionError("Invalid type: " + updateType);
            }
            if (sourceBean.getUrlTemplates() == null || sourceBean.getUrlTemplates().length == 0)
              sourceBean._conditionalUnset(update.isUnsetUpdate(), 0);
            }
          else if (propertyName.equals("ValidationState")) {
          // The value is taken from the proposed bean, and then the unset flag for index 2 is
          // applied.
          sourceBean.setValidationState(proposedBean.getValidationState());
          sourceBean._conditionalUnset(update.isUnsetUpdate(), 2);
        } 
        else {
          super.applyPropertyUpdate(event, update);
        } 
      } catch (RuntimeException runtimeexception) {
        throw runtimeexception;
      } catch (Exception exception) {
        throw (Error)(new AssertionError("Impossible Exception")).initCause(exception);
      } 
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean descriptorBean, boolean includeObsolete, List excludeProps) {
      try {
        UrlTemplateConfigBeanImpl copy = (UrlTemplateConfigBeanImpl)descriptorBean;
        super.finishCopy(copy, includeObsolete, excludeProps);
        // An array is copied only when it is not excluded, is set on this bean, and is not yet set
        // on the copy, so values already placed by super.finishCopy are kept.
        if ((excludeProps == null || !excludeProps.contains("UrlTemplateRefGroups")) && bean.isUrlTemplateRefGroupsSet() && !copy._isSet(1)) {
          UrlTemplateRefGroupBean[] sourceGroups = bean.getUrlTemplateRefGroups();
          UrlTemplateRefGroupBean[] copiedGroups = new UrlTemplateRefGroupBean[sourceGroups.length];
          int i = 0;
          while (i < copiedGroups.length) {
            // Each element is copied with createCopy, in order: three source groups give three
            // copies in the same positions.
            copiedGroups[i] = (UrlTemplateRefGroupBean) createCopy((AbstractDescriptorBean) sourceGroups[i], includeObsolete);
            i++;
          } 
          copy.setUrlTemplateRefGroups(copiedGroups);
        } 
        if ((excludeProps == null || !excludeProps.contains("UrlTemplates")) && bean.isUrlTemplatesSet() && !copy._isSet(0)) {
          UrlTemplateBean[] sourceTemplates = bean.getUrlTemplates();
          UrlTemplateBean[] copiedTemplates = new UrlTemplateBean[sourceTemplates.length];
          int i = 0;
          while (i < copiedTemplates.length) {
            copiedTemplates[i] = (UrlTemplateBean) createCopy((AbstractDescriptorBean) sourceTemplates[i], includeObsolete);
            i++;
          } 
          copy.setUrlTemplates(copiedTemplates);
        } 
        // The validation state is passed to the copy as is, without a createCopy call, and without
        // checking whether the copy already has it set.
        if ((excludeProps == null || !excludeProps.contains("ValidationState")) && bean.isValidationStateSet()) {
          copy.setValidationState(bean.getValidationState());
        } 
        return copy;
      } catch (RuntimeException runtimeexception) {
        throw runtimeexception;
      } catch (Exception exception) {
        throw (Error)(new AssertionError("Impossible Exception")).initCause(exception);
      } 
    }

    protected void inferSubTree(Class type, Object parent) {
      // Walks the superclass subtree first, then the reference groups, then the templates.
      super.inferSubTree(type, parent);
      inferSubTree(bean.getUrlTemplateRefGroups(), type, parent);
      inferSubTree(bean.getUrlTemplates(), type, parent);
    }
  }
}
