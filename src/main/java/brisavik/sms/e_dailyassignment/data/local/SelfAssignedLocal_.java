/*
 * Describes the SelfAssignedLocal entity to ObjectBox: store name, entity id 23, a long key plus
 * 32 String properties, and the id getter and cursor factory the store uses to read keys and write
 * objects. SelfAssignedLocalCursor reads its property ids from these static Property fields and
 * reuses __ID_GETTER, so changing an id here changes which property the cursor's put writes.
 * Statics initialize in order, so __INSTANCE exists before the properties that reference it.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SelfAssignedLocal_ implements EntityInfo<SelfAssignedLocal> {

  public static final String __DB_NAME = "SelfAssignedLocal";

  /**
   * Entity id in the store's model; SelfAssignedAssignmentMap uses 24.
   */
  public static final int __ENTITY_ID = 23;

  public static final String __ENTITY_NAME = "SelfAssignedLocal";

  public static final Class<SelfAssignedLocal> __ENTITY_CLASS = SelfAssignedLocal.class;

  /**
   * Hands the store a SelfAssignedLocalCursor when it asks for a cursor on this entity.
   */
  public static final CursorFactory<SelfAssignedLocal> __CURSOR_FACTORY = new SelfAssignedLocalCursor.Factory();

  static final SelfAssignedLocalIdGetter __ID_GETTER = new SelfAssignedLocalIdGetter();

  /**
   * Single metadata instance; it has to be created before the Property fields below, which take it
   * as their owner.
   */
  public final static SelfAssignedLocal_ __INSTANCE = new SelfAssignedLocal_();

  /**
   * Ordinal 0, property id 1; the true flag marks it as the key, and it is the only long property.
   */
  public final static Property<SelfAssignedLocal> id =
      new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Each String property follows property id = ordinal + 1, e.g. Status__c is ordinal 24 and id
   * 25. The cursor sends these ids and uses 0 for a null value, and no property here has id 0.
   */
  public final static Property<SelfAssignedLocal> _id =
      new Property<>(__INSTANCE, 1, 2, String.class, "_id");

  public final static Property<SelfAssignedLocal> Asset__c =
      new Property<>(__INSTANCE, 2, 3, String.class, "Asset__c");

  public final static Property<SelfAssignedLocal> Building__c =
      new Property<>(__INSTANCE, 3, 4, String.class, "Building__c");

  public final static Property<SelfAssignedLocal> Description__c =
      new Property<>(__INSTANCE, 4, 5, String.class, "Description__c");

  public final static Property<SelfAssignedLocal> Due_Date__c =
      new Property<>(__INSTANCE, 5, 6, String.class, "Due_Date__c");

  public final static Property<SelfAssignedLocal> Employee_Fullname__c =
      new Property<>(__INSTANCE, 6, 7, String.class, "Employee_Fullname__c");

  public final static Property<SelfAssignedLocal> End_Due_DateTime__c =
      new Property<>(__INSTANCE, 7, 8, String.class, "End_Due_DateTime__c");

  public final static Property<SelfAssignedLocal> End_Due_Time__c =
      new Property<>(__INSTANCE, 8, 9, String.class, "End_Due_Time__c");

  public final static Property<SelfAssignedLocal> Floor__c =
      new Property<>(__INSTANCE, 9, 10, String.class, "Floor__c");

  public final static Property<SelfAssignedLocal> Functional_Area__c =
      new Property<>(__INSTANCE, 10, 11, String.class, "Functional_Area__c");

  public final static Property<SelfAssignedLocal> In_Scope__c =
      new Property<>(__INSTANCE, 11, 12, String.class, "In_Scope__c");

  public final static Property<SelfAssignedLocal> Last_Updated_On__c =
      new Property<>(__INSTANCE, 12, 13, String.class, "Last_Updated_On__c");

  public final static Property<SelfAssignedLocal> Mobile_Creation__c =
      new Property<>(__INSTANCE, 13, 14, String.class, "Mobile_Creation__c");

  public final static Property<SelfAssignedLocal> Origin__c =
      new Property<>(__INSTANCE, 14, 15, String.class, "Origin__c");

  public final static Property<SelfAssignedLocal> Priority__c =
      new Property<>(__INSTANCE, 15, 16, String.class, "Priority__c");

  public final static Property<SelfAssignedLocal> RecordTypeId =
      new Property<>(__INSTANCE, 16, 17, String.class, "RecordTypeId");

  public final static Property<SelfAssignedLocal> Room_Type__c =
      new Property<>(__INSTANCE, 17, 18, String.class, "Room_Type__c");

  public final static Property<SelfAssignedLocal> Room__c =
      new Property<>(__INSTANCE, 18, 19, String.class, "Room__c");

  public final static Property<SelfAssignedLocal> Site_Employee__c =
      new Property<>(__INSTANCE, 19, 20, String.class, "Site_Employee__c");

  public final static Property<SelfAssignedLocal> Site__c =
      new Property<>(__INSTANCE, 20, 21, String.class, "Site__c");

  public final static Property<SelfAssignedLocal> Start_Date__c =
      new Property<>(__INSTANCE, 21, 22, String.class, "Start_Date__c");

  public final static Property<SelfAssignedLocal> Start_Due_DateTime__c =
      new Property<>(__INSTANCE, 22, 23, String.class, "Start_Due_DateTime__c");

  public final static Property<SelfAssignedLocal> Start_Due_Time__c =
      new Property<>(__INSTANCE, 23, 24, String.class, "Start_Due_Time__c");

  public final static Property<SelfAssignedLocal> Status__c =
      new Property<>(__INSTANCE, 24, 25, String.class, "Status__c");

  public final static Property<SelfAssignedLocal> Type__c =
      new Property<>(__INSTANCE, 25, 26, String.class, "Type__c");

  public final static Property<SelfAssignedLocal> Work_Type__c =
      new Property<>(__INSTANCE, 26, 27, String.class, "Work_Type__c");

  public final static Property<SelfAssignedLocal> Reassign_Date__c =
      new Property<>(__INSTANCE, 27, 28, String.class, "Reassign_Date__c");

  public final static Property<SelfAssignedLocal> Start_Time__c =
      new Property<>(__INSTANCE, 28, 29, String.class, "Start_Time__c");

  public final static Property<SelfAssignedLocal> End_Time__c =
      new Property<>(__INSTANCE, 29, 30, String.class, "End_Time__c");

  public final static Property<SelfAssignedLocal> picture__c =
      new Property<>(__INSTANCE, 30, 31, String.class, "picture__c");

  public final static Property<SelfAssignedLocal> Picture_1__c =
      new Property<>(__INSTANCE, 31, 32, String.class, "Picture_1__c");

  /**
   * Last property, ordinal 32 and id 33, for 33 properties in all.
   */
  public final static Property<SelfAssignedLocal> Picture_2__c =
      new Property<>(__INSTANCE, 32, 33, String.class, "Picture_2__c");

  /**
   * All 33 properties in ordinal order 0 to 32, the array getAllProperties returns. The cursor's
   * put writes the 32 String entries in this same order, four at a time.
   */
  @SuppressWarnings("unchecked")
  public final static Property<SelfAssignedLocal>[] __ALL_PROPERTIES = new Property[]{
    id,
    _id,
    Asset__c,
    Building__c,
    Description__c,
    Due_Date__c,
    Employee_Fullname__c,
    End_Due_DateTime__c,
    End_Due_Time__c,
    Floor__c,
    Functional_Area__c,
    In_Scope__c,
    Last_Updated_On__c,
    Mobile_Creation__c,
    Origin__c,
    Priority__c,
    RecordTypeId,
    Room_Type__c,
    Room__c,
    Site_Employee__c,
    Site__c,
    Start_Date__c,
    Start_Due_DateTime__c,
    Start_Due_Time__c,
    Status__c,
    Type__c,
    Work_Type__c,
    Reassign_Date__c,
    Start_Time__c,
    End_Time__c,
    picture__c,
    Picture_1__c,
    Picture_2__c
  };

  /**
   * Same object as id; getIdProperty returns it.
   */
  public final static Property<SelfAssignedLocal> __ID_PROPERTY = id;

  /**
   * Each getter below returns a shared static field rather than building a new object, so every
   * caller gets the same instances.
   */
  @Override
  public Class<SelfAssignedLocal> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<SelfAssignedLocal>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<SelfAssignedLocal> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<SelfAssignedLocal> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SelfAssignedLocal> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  /**
   * Returns the long key through the entity's getId; SelfAssignedLocalCursor.getId delegates here,
   * so both give the same value.
   */
  static final class SelfAssignedLocalIdGetter implements IdGetter<SelfAssignedLocal> {
    @Override
    public long getId(SelfAssignedLocal object) {
      return object.getId();
    }
  }
}
