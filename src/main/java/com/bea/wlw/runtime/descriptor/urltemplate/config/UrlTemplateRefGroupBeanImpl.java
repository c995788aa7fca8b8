/*
 * Holds a named group of URL template references as a descriptor bean with two properties: index
 * 0, Name, which is the key, and index 1, UrlTemplateRefs, an array of child beans. Every change
 * to the child array goes through setUrlTemplateRefs, which parents and registers children before
 * storing the array and calling _postSet. The add method builds a grown array. The destroy method
 * first checks that nothing still references the child, then builds a shrunk array. SchemaHelper2
 * maps the XML elements "name" and "url-template-ref" to these indexes. Helper uses the same
 * indexes for property names, hashing, diffs, applying updates and deep copies, so all of them
 * must stay consistent.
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
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.descriptor.internal.SchemaHelper;
import weblogic.utils.collections.ArrayIterator;
import weblogic.utils.collections.CombinedIterator;

public class UrlTemplateRefGroupBeanImpl extends AbstractDescriptorBean implements UrlTemplateRefGroupBean, Serializable
{
  private String _Name;
  private UrlTemplateRefBean[] _UrlTemplateRefs;

  public UrlTemplateRefGroupBeanImpl()
  {
    // Passing -1 resets every property, so a new bean starts with a null Name and an empty,
    // non-null reference array.
    this._initializeProperty(-1);
  }

  public UrlTemplateRefGroupBeanImpl(DescriptorBean parent, int propIndex)
  {
    super(parent, propIndex);
    this._initializeProperty(-1);
  }

  public String getName()
  {
    return this._Name;
  }

  public boolean isNameSet()
  {
    return this._isSet(0);
  }

  public void setName(String name)
  {
    // Surrounding whitespace is trimmed before the check, so a name of only spaces becomes an
    // empty string and is rejected by checkNonEmptyString.
    name = name==null?null:name.trim();
    LegalChecks.checkNonEmptyString("Name",name);
    String _oldVal = this._Name;
    this._Name = name;
    this._postSet(0, _oldVal, name);
  }

  public void addUrlTemplateRef(UrlTemplateRefBean ref)
  {
    this._getHelper()._ensureNonNull(ref);
    // When ref is already a child under property index 1, nothing is appended. A ref that is not
    // an AbstractDescriptorBean fails this cast with ClassCastException.
    if (!((AbstractDescriptorBean)ref).isChildProperty(this, 1))
    {
      UrlTemplateRefBean[] _new;
      // While the property is unset, the new array holds only ref, even if the current field
      // already holds a default empty array.
      if (this._isSet(1))
        _new = (UrlTemplateRefBean[])this._getHelper()._extendArray(this.getUrlTemplateRefs(), UrlTemplateRefBean.class, ref);
      else
        _new = new UrlTemplateRefBean[]{ref};

      // The setter declares a checked InvalidAttributeValueException. This method rethrows runtime
      // exceptions unchanged and wraps checked ones in UndeclaredThrowableException.
      try
      {
        this.setUrlTemplateRefs(_new);
      }
      catch (Exception e)
      {
        if (e instanceof RuntimeException)
          throw (RuntimeException)e;
        else
          throw new UndeclaredThrowableException(e);
      }
    }
  }

  public UrlTemplateRefBean[] getUrlTemplateRefs() {
    return this._UrlTemplateRefs;
  }

  public boolean isUrlTemplateRefsSet()
  {
    return this._isSet(1);
  }

  public void removeUrlTemplateRef(UrlTemplateRefBean ref)
  {
    this.destroyUrlTemplateRef(ref);
  }

  public void setUrlTemplateRefs(UrlTemplateRefBean[] refs) throws InvalidAttributeValueException
  {
    // Null is replaced with an empty array, so through this setter the field is never null.
    refs = refs==null? (new UrlTemplateRefBeanImpl[]{}):refs;

    for(int i = 0; i < refs.length; ++i)
    {
      AbstractDescriptorBean _source = (AbstractDescriptorBean)refs[i];
      // Only children for which _setParent returns true are registered with the reference manager
      // and passed to _postCreate.
      if (this._setParent(_source, this, 1))
      {
        this._getReferenceManager().registerBean(_source, false);
        this._postCreate(_source);
      }
    }

    UrlTemplateRefBean[] _oldVal = this._UrlTemplateRefs;
    // The caller's array is stored itself, not a copy, and the old array is passed to _postSet
    // with the new one.
    this._UrlTemplateRefs = refs;
    this._postSet(1, _oldVal, refs);
  }

  public UrlTemplateRefBean lookupUrlTemplateRef(String key)
  {
    // Linear scan that returns null when no child has the given key. Every child must be a
    // UrlTemplateRefBeanImpl for the cast to succeed.
    Iterator iter = Arrays.asList(this._UrlTemplateRefs).iterator();

    UrlTemplateRefBeanImpl _child;
    do
    {
      if (!iter.hasNext())
        return null;

      // A child whose getKey returns null makes equals throw NullPointerException. A null key
      // argument matches no child, so the method returns null.
      _child = (UrlTemplateRefBeanImpl)iter.next();
    }
    while(!_child.getKey().equals(key));

    return _child;
  }

  public void destroyUrlTemplateRef(UrlTemplateRefBean ref)
  {
    try
    {
      // Rejects a ref that cannot belong under index 1 before anything is removed or destroyed.
      this._checkIsPotentialChild(ref, 1);
      UrlTemplateRefBean[] _old = this.getUrlTemplateRefs();
      // Example: with _old as [a, b, c] and ref b, _new is [a, c]; lengths 3 and 2 differ, so b is
      // destroyed.
      UrlTemplateRefBean[] _new = (UrlTemplateRefBean[])this._getHelper()._removeElement(_old, UrlTemplateRefBean.class, ref);
      // Equal lengths mean ref was not in the array, so nothing is destroyed.
      if (_old.length != _new.length)
      {
        // _preDestroy runs before the reference check, so it has already run when the removal is
        // then rejected.
        this._preDestroy((AbstractDescriptorBean)ref);

        try
        {
          AbstractDescriptorBean _child = (AbstractDescriptorBean)ref;
          if (_child != null)
          {
            List _refs = this._getReferenceManager().getResolvedReferences(_child);
            // If other beans still resolve references to this child, removal stops with
            // BeanRemoveRejectedException and the array is left unchanged.
            if (_refs != null && _refs.size() > 0)
              throw new BeanRemoveRejectedException(_child, _refs);

            this._getReferenceManager().unregisterBean(_child);
            this._markDestroyed(_child);
            this.setUrlTemplateRefs(_new);
          }
        }
        catch (Exception e)
        {
          if (e instanceof RuntimeException)
            throw (RuntimeException)e;
          else
            throw new UndeclaredThrowableException(e);
        }
      }
    }
    catch (Exception e)
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException)e;
      else
        throw new UndeclaredThrowableException(e);
    }
  }

  public UrlTemplateRefBean createUrlTemplateRef(String key)
  {
    // The child is created with this bean as parent and index -1. Its key is set before it is
    // added, so it carries its key when setUrlTemplateRefs registers it.
    UrlTemplateRefBeanImpl _val = new UrlTemplateRefBeanImpl(this, -1);

    try
    {
      _val.setKey(key);
      this.addUrlTemplateRef(_val);
      return _val;
    }
    catch (Exception e)
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException)e;
      else
        throw new UndeclaredThrowableException(e);
    }
  }

  public Object _getKey()
  {
    // Name serves as the bean's key, matching _hasKey returning true and SchemaHelper2 marking
    // index 0 as the key.
    return this.getName();
  }

  public void _validate() throws IllegalArgumentException
  {
    super._validate();
    // Validation fails unless both Name and UrlTemplateRefs are marked set.
    LegalChecks.checkIsSet("Name",this.isNameSet());
    LegalChecks.checkIsSet("UrlTemplateRefs",this.isUrlTemplateRefsSet());
  }

  public boolean _hasKey()
  {
    return true;
  }

  public boolean _isPropertyAKey(Munger.ReaderEventInfo info)
  {
    String name = info.getElementName();
    // Switching on the length is a cheap filter. A 4-letter name other than "name" falls through
    // to default and is handled by the superclass.
    switch (name.length()) {
    case 4:
      if (name.equals("name"))
        return info.compareXpaths(this._getPropertyXpath("name"));
    default:
      return super._isPropertyAKey(info);
    }
  }

  protected void _unSet(int propIndex)
  {
    // For indexes 0 and 1, the default value is restored and only the set flag is cleared. Any
    // other index goes to the superclass.
    if (!this._initializeProperty(propIndex))
      super._unSet(propIndex);
    else
      this._markSet(propIndex, false);
  }

  protected AbstractDescriptorBeanHelper _createHelper()
  {
    return new UrlTemplateRefGroupBeanImpl.Helper(this);
  }

  public boolean _isAnythingSet()
  {
    return super._isAnythingSet();
  }

  private boolean _initializeProperty(int propIndex)
  {
    // With -1, the switch starts at case 0 and falls through both cases, resetting Name and the
    // array and returning true. A specific index of 0 or 1 resets only that property and returns
    // true. Example: an index of 5 matches no case and returns false.
    boolean specific = propIndex>-1;
    if (!specific)
      propIndex = 0;

    try
    {
      switch(propIndex)
      {
      case 0:
        this._Name = null;
        if (specific)
          return true;
      case 1:
        this._UrlTemplateRefs = new UrlTemplateRefBean[0];
        if (specific)
          return true;
      }

      return !specific;
    }
    catch (RuntimeException re)
    {
      throw re;
    }
    catch (Exception e)
    {
      throw (Error) (new AssertionError("Impossible Exception")).initCause(e);
    }
  }

  public Munger.SchemaHelper _getSchemaHelper()
  {
    // Returns null; element names and indexes come from _getSchemaHelper2 instead.
    return null;
  }

  public String _getElementName(int propIndex)
  {
    return this._getSchemaHelper2().getElementName(propIndex);
  }

  protected String getTargetNamespace()
  {
    return "http://beehive.apache.org/netui/2004/server/url-template-config";
  }

  /**
   * Shared by all instances and created the first time _getSchemaHelper2 is called.
   */
  private static SchemaHelper2 _schemaHelper;

  public SchemaHelper _getSchemaHelper2()
  {
    if (_schemaHelper == null)
      _schemaHelper = new SchemaHelper2();
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2
    implements SchemaHelper
  {
    public int getPropertyIndex(String elementName)
    {
      // The lengths 4 and 16 are those of "name" and "url-template-ref". Other names, or other
      // strings of those lengths, go to the superclass.
      switch (elementName.length()) {
      case 4:
        if (elementName.equals("name")) {
          return 0;
        }
        break;
      case 16:
        if (elementName.equals("url-template-ref")) {
          return 1;
        }
        break;
      }

      return super.getPropertyIndex(elementName);
    }

    public SchemaHelper getSchemaHelper(int propIndex)
    {
      switch (propIndex) {
      case 1:
        // The nested url-template-ref elements are described by UrlTemplateRefBeanImpl's helper,
        // and a new instance is returned on each call.
        return new UrlTemplateRefBeanImpl.SchemaHelper2();
      }

      return super.getSchemaHelper(propIndex);
    }

    public String getElementName(int propIndex) {
      switch (propIndex) {
      case 0:
        return "name";
      case 1:
        return "url-template-ref";
      }
      return super.getElementName(propIndex);
    }

    public boolean isArray(int propIndex)
    {
      switch (propIndex) {
      case 1:
        return true;
      }
      return super.isArray(propIndex);
    }

    public boolean isBean(int propIndex)
    {
      switch (propIndex) {
      case 1:
        return true;
      }
      return super.isBean(propIndex);
    }

    public boolean isConfigurable(int propIndex)
    {
      switch (propIndex) {
      case 0:
        return true;
      case 1:
        return true;
      }
      return super.isConfigurable(propIndex);
    }

    public boolean isKey(int propIndex)
    {
      switch (propIndex) {
      case 0:
        return true;
      }
      return super.isKey(propIndex);
    }

    public boolean hasKey()
    {
      return true;
    }

    /**
     * "name" is the only key element, matching isKey(0).
     */
    public String[] getKeyElementNames()
    {
      List result = new ArrayList();
      result.add("name");
      return (String[])result.toArray(new String[0]);
    }
  }

  protected static class Helper extends AbstractDescriptorBeanHelper
  {
    private UrlTemplateRefGroupBeanImpl bean;

    protected Helper(UrlTemplateRefGroupBeanImpl bean)
    {
      super(bean);
      this.bean = bean;
    }

    public String getPropertyName(int propIndex)
    {
      switch (propIndex)
      {
      case 0:
        return "Name";
      case 1:
        return "UrlTemplateRefs";
      }

      return super.getPropertyName(propIndex);
    }

    public int getPropertyIndex(String propName)
    {
      // Matching is exact and case-sensitive on the Java property names, not on the XML element
      // names.
      if (propName.equals("Name"))
        return 0;
      if (propName.equals("UrlTemplateRefs"))
        return 1;

      return super.getPropertyIndex(propName);
    }

    public Iterator getChildren()
    {
      List result = new ArrayList();
      // Only the reference array is walked; Name is a plain value, not a child bean.
      result.add(new ArrayIterator(this.bean.getUrlTemplateRefs()));
      return new CombinedIterator(result);
    }

    protected long computeHashValue(CRC32 crc)
    {
      try {
        StringBuffer _buff = new StringBuffer();
        // The hash text is built from three parts, each added only when present or nonzero: the
        // parent hash, "Name" plus the name when it is set, and the XOR of the child hashes. The
        // CRC32 of that text's bytes, in the default charset, is the result.
        long parentHash = super.computeHashValue(crc);
        if (parentHash != 0L)
          _buff.append(String.valueOf(parentHash));
        if (this.bean.isNameSet())
        {
          _buff.append("Name");
          _buff.append(String.valueOf(this.bean.getName()));
        }

        long refsHash = 0L;

        for(int i = 0; i < this.bean.getUrlTemplateRefs().length; ++i)
        {
          long childHash = this.computeChildHashValue(this.bean.getUrlTemplateRefs()[i]);
          // XOR makes the result independent of child order. Example: child hashes 5 and 3 give 6,
          // but two children hashing 5 give 0, and then nothing is appended for them.
          refsHash ^= childHash;
        }

        if (refsHash != 0L)
          _buff.append(String.valueOf(refsHash));

        crc.update(_buff.toString().getBytes());
        return crc.getValue();
      }
      catch (Exception e)
      {
        throw (Error) (new AssertionError("Impossible Exception")).initCause(e);
      }
    }

    protected void computeDiff(AbstractDescriptorBean other)
    {
      try
      {
        super.computeDiff(other);
        UrlTemplateRefGroupBeanImpl otherTyped = (UrlTemplateRefGroupBeanImpl)other;
        this.computeDiff("Name", this.bean.getName(), otherTyped.getName(), true);
        this.computeChildDiff("UrlTemplateRefs", this.bean.getUrlTemplateRefs(), otherTyped.getUrlTemplateRefs(), true);
      }
      catch (Exception e)
      {
        throw (Error) (new AssertionError("Impossible Exception")).initCause(e);
      }
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
    {
      try
      {
        UrlTemplateRefGroupBeanImpl source = (UrlTemplateRefGroupBeanImpl)event.getSourceBean();
        UrlTemplateRefGroupBeanImpl proposed = (UrlTemplateRefGroupBeanImpl)event.getProposedBean();
        String propName = update.getPropertyName();
        int updateType = update.getUpdateType();
        // Derived updates are ignored entirely, so neither property is touched.
        if (update.isDerivedUpdate())
          return;
        if (propName.equals("Name"))
        {
          source.setName(proposed.getName());
          // After the proposed name is copied, the set flag for index 0 is cleared when the update
          // is an unset.
          source._conditionalUnset(update.isUnsetUpdate(), 0);
        }
        else if (propName.equals("UrlTemplateRefs"))
        {
          // ADD and REMOVE are handled. Any other type for this array property raises an
          // AssertionError.
          if (updateType == BeanUpdateEvent.PropertyUpdate.ADD)
          {
            // The added child is replaced by a copy before it is added, so the source and the
            // proposed bean do not share one child instance.
            update.resetAddedObject(this.createCopy((AbstractDescriptorBean)update.getAddedObject()));
            source.addUrlTemplateRef((UrlTemplateRefBean)update.getAddedObject());
          }
          else
          {
            if (updateType != BeanUpdateEvent.PropertyUpdate.REMOVE)
              throw new AssertionError("Invalid type: " + updateType);

            source.removeUrlTemplateRef((UrlTemplateRefBean)update.getRemovedObject());
          }

          // Once the array is empty after an add or remove, property 1 may be unset, depending on
          // the update's unset flag.
          if (source.getUrlTemplateRefs() == null || source.getUrlTemplateRefs().length == 0)
            source._conditionalUnset(update.isUnsetUpdate(), 1);
        }
        else
        {
          super.applyPropertyUpdate(event, update);
        }
      }
      catch (RuntimeException re)
      {
        throw re;
      }
      catch (Exception e)
      {
        throw (Error) (new AssertionError("Impossible Exception")).initCause(e);
      }
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps)
    {
      try
      {
        UrlTemplateRefGroupBeanImpl copy = (UrlTemplateRefGroupBeanImpl)initialCopy;
        super.finishCopy(copy, includeObsolete, excludeProps);
        // Name is copied only when it is set and not excluded, so an unset name stays unset in the
        // copy.
        if ((excludeProps == null || !excludeProps.contains("Name")) && this.bean.isNameSet())
          copy.setName(this.bean.getName());

        // The references are deep-copied only when the copy does not already have index 1 set.
        // Each child is copied separately through createCopy.
        if ((excludeProps == null || !excludeProps.contains("UrlTemplateRefs")) && this.bean.isUrlTemplateRefsSet() && !copy._isSet(1))
        {
          UrlTemplateRefBean[] sourceRefs = this.bean.getUrlTemplateRefs();
          UrlTemplateRefBean[] copiedRefs = new UrlTemplateRefBean[sourceRefs.length];

          for(int i = 0; i < copiedRefs.length; ++i)
            copiedRefs[i] = (UrlTemplateRefBean)this.createCopy((AbstractDescriptorBean)sourceRefs[i], includeObsolete);

          copy.setUrlTemplateRefs(copiedRefs);
        }

        return copy;
      }
      catch (RuntimeException re)
      {
        throw re;
      }
      catch (Exception e)
      {
        throw (Error) (new AssertionError("Impossible Exception")).initCause(e);
      }
    }

    protected void inferSubTree(Class clazz, Object annotation)
    {
      super.inferSubTree(clazz, annotation);
      // After the superclass pass, the same class and annotation are applied to every child
      // reference.
      this.inferSubTree(this.bean.getUrlTemplateRefs(), clazz, annotation);
    }
  }
}
