/*
 * Describes the SelfAssignedAssignmentMap entity to ObjectBox. It gives the store name, entity id
 * 24 and five properties, a long key and four Strings, plus the id getter and cursor factory the
 * store uses to read keys and write objects. Statics initialize in declaration order, so
 * __INSTANCE exists before the Property fields that take it as owner. Each getter hands back one
 * of these shared static objects.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SelfAssignedAssignmentMap_ implements EntityInfo<SelfAssignedAssignmentMap> {

  public static final String __DB_NAME = "SelfAssignedAssignmentMap";

  /**
   * Numeric entity id the store uses to tell entities apart; SelfAssignedLocal uses 23, so this
   * one is 24.
   */
  public static final int __ENTITY_ID = 24;

  public static final String __ENTITY_NAME = "SelfAssignedAssignmentMap";

  public static final Class<SelfAssignedAssignmentMap> __ENTITY_CLASS = SelfAssignedAssignmentMap.class;

  public static final CursorFactory<SelfAssignedAssignmentMap> __CURSOR_FACTORY = new SelfAssignedAssignmentMapCursor.Factory();

  static final SelfAssignedAssignmentMapIdGetter __ID_GETTER = new SelfAssignedAssignmentMapIdGetter();

  public final static SelfAssignedAssignmentMap_ __INSTANCE = new SelfAssignedAssignmentMap_();

  /**
   * Arguments are ordinal 0, property id 1, Java type, name, a true flag marking it as the key,
   * and the database name.
   */
  public final static Property<SelfAssignedAssignmentMap> id =
      new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * The four String properties follow property id = ordinal + 1, so _id is ordinal 1, id 2 and
   * localAssignmentId is ordinal 4, id 5.
   */
  public final static Property<SelfAssignedAssignmentMap> _id =
      new Property<>(__INSTANCE, 1, 2, String.class, "_id");

  public final static Property<SelfAssignedAssignmentMap> selfAssignedId =
      new Property<>(__INSTANCE, 2, 3, String.class, "selfAssignedId");

  public final static Property<SelfAssignedAssignmentMap> assignmentId =
      new Property<>(__INSTANCE, 3, 4, String.class, "assignmentId");

  public final static Property<SelfAssignedAssignmentMap> localAssignmentId =
      new Property<>(__INSTANCE, 4, 5, String.class, "localAssignmentId");

  /**
   * Ordinal order 0 to 4; getAllProperties returns this array.
   */
  @SuppressWarnings("unchecked")
  public final static Property<SelfAssignedAssignmentMap>[] __ALL_PROPERTIES = new Property[]{
    id,
    _id,
    selfAssignedId,
    assignmentId,
    localAssignmentId
  };

  public final static Property<SelfAssignedAssignmentMap> __ID_PROPERTY = id;

  @Override
  public Class<SelfAssignedAssignmentMap> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<SelfAssignedAssignmentMap>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<SelfAssignedAssignmentMap> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<SelfAssignedAssignmentMap> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SelfAssignedAssignmentMap> getCursorFactory() {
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
   * Returns the long key through the entity's own getId, and the store holds its single instance
   * in __ID_GETTER.
   */
  static final class SelfAssignedAssignmentMapIdGetter implements IdGetter<SelfAssignedAssignmentMap> {
    @Override
    public long getId(SelfAssignedAssignmentMap object) {
      return object.getId();
    }
  }
}
