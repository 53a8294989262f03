/*
 * Supplies ObjectBox with the metadata of the Interruption entity: names, model entity ID, nine
 * Property descriptors, and the cursor factory and ID getter. InterruptionCursor reads the
 * descriptors' .id values and __ID_GETTER when it loads and uses them in every put, so this class
 * and the cursor must agree. Queries also use these static descriptors directly.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Interruption". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Interruption_ implements EntityInfo<Interruption> {

    public static final String __DB_NAME = "Interruption";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "Interruption";

    public static final Class<Interruption> __ENTITY_CLASS = Interruption.class;

    public static final CursorFactory<Interruption> __CURSOR_FACTORY = new InterruptionCursor.Factory();

    static final InterruptionIdGetter __ID_GETTER = new InterruptionIdGetter();

    /**
     * Must stay above the Property fields, which pass it to their constructors; with textual
     * static initialisation a lower position would give them null.
     */
    public static final Interruption_ __INSTANCE = new Interruption_();

    /**
     * Arguments: owning entity, ordinal, model property ID, Java type, name, is-ID flag, database
     * name; true marks the primary key.
     */
    public static final io.objectbox.Property<Interruption> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * IDs do not follow ordinal order here: sfdcId is ordinal 1 with ID 8 and comment is ordinal 8
     * with ID 9, so the array position cannot stand in for the property ID.
     */
    public static final io.objectbox.Property<Interruption> sfdcId = new io.objectbox.Property<>(__INSTANCE, 1, 8, String.class, "sfdcId");

    public static final io.objectbox.Property<Interruption> value = new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "value");

    public static final io.objectbox.Property<Interruption> assignmentId = new io.objectbox.Property<>(__INSTANCE, 3, 3, String.class, "assignmentId");

    public static final io.objectbox.Property<Interruption> startTime = new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "startTime");

    public static final io.objectbox.Property<Interruption> endTime = new io.objectbox.Property<>(__INSTANCE, 5, 5, String.class, "endTime");

    /**
     * The two boolean properties reach the store as longs 1 or 0.
     */
    public static final io.objectbox.Property<Interruption> isLocallyCreated = new io.objectbox.Property<>(__INSTANCE, 6, 6, boolean.class, "isLocallyCreated");

    public static final io.objectbox.Property<Interruption> isLocallyUpdated = new io.objectbox.Property<>(__INSTANCE, 7, 7, boolean.class, "isLocallyUpdated");

    public static final io.objectbox.Property<Interruption> comment = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "comment");

    /**
     * Listed by ordinal, 0 through 8.
     */
    public static final io.objectbox.Property<Interruption>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            sfdcId,
            value,
            assignmentId,
            startTime,
            endTime,
            isLocallyCreated,
            isLocallyUpdated,
            comment
    };

    public static final io.objectbox.Property<Interruption> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public Class<Interruption> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Hands out the shared static array, not a copy.
     */
    public Property<Interruption>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Interruption> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<Interruption> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<Interruption> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    final static class InterruptionIdGetter implements IdGetter<Interruption> {

        @Override
        public long getId(Interruption object) {
            // Reads the key that InterruptionCursor.put set with setId.
            return object.getId();
        }
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
