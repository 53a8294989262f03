/*
 * Describes the RecordType entity to ObjectBox: its stored name, entity ID, the four properties
 * with their ordinals and property IDs, which property is the key, and the factory for its cursor.
 * ObjectBox reads all of this through the EntityInfo getters. RecordTypeCursor reads the property
 * IDs straight from the static fields here when it writes an object.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * All properties for {@link RecordType}.
 */
public final class RecordType_ implements EntityInfo<RecordType> {
    public static final String __DB_NAME = "RecordType";

    public static final int __ENTITY_ID = 22;

    public static final String __ENTITY_NAME = "RecordType";

    public static final Class<RecordType> __ENTITY_CLASS = RecordType.class;

    public static final CursorFactory<RecordType> __CURSOR_FACTORY = new RecordTypeCursor.Factory();

    static final RecordTypeIdGetter __ID_GETTER = new RecordTypeIdGetter();

    /**
     * This must be created before the Property fields below. Static fields initialize in source
     * order and each Property is built with this instance, so if it were declared lower they would
     * receive null.
     */
    public final static RecordType_ __INSTANCE = new RecordType_();

    /**
     * The arguments are the owning entity, the ordinal (the position in __ALL_PROPERTIES), the
     * property ID, the Java type, the name, whether this is the ID property, and the database
     * name. This long is the key the cursor assigns on put.
     */
    public final static io.objectbox.Property<RecordType> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<RecordType> _id = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "_id");

    public final static io.objectbox.Property<RecordType> DeveloperName = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "DeveloperName");

    public final static io.objectbox.Property<RecordType> recordTypeId = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "recordTypeId");

    /**
     * Listed in ordinal order, 0 to 3, so each property's index equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<RecordType>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            _id,
            DeveloperName,
            recordTypeId
    };

    /**
     * The same object as id, so the key the store assigns and the property reported here always
     * match.
     */
    public final static io.objectbox.Property<RecordType> __ID_PROPERTY = id;

    @Override
    public Class<RecordType> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<RecordType>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<RecordType> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<RecordType> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<RecordType> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key the store uses to tell a new object (0) from one already stored.
     */
    static final class RecordTypeIdGetter implements IdGetter<RecordType> {
        @Override
        public long getId(RecordType object) {
            return object.getId();
        }
    }

}
