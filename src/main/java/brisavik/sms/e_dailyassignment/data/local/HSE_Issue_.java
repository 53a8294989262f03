/*
 * Holds ObjectBox's metadata for the HSE_Issue entity: names, model entity ID, eight Property
 * descriptors for queries, and the cursor factory and ID getter. HSE_IssueCursor copies each
 * descriptor's .id and the __ID_GETTER into its own static fields when it loads, so the two
 * classes read the same values and a change here reaches the cursor's writes.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HSE_Issue". Can be used for QueryBuilder and for referencing DB names.
 */
public final class HSE_Issue_ implements EntityInfo<HSE_Issue> {

    public static final String __DB_NAME = "HSE_Issue";

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "HSE_Issue";

    public static final Class<HSE_Issue> __ENTITY_CLASS = HSE_Issue.class;

    public static final CursorFactory<HSE_Issue> __CURSOR_FACTORY = new HSE_IssueCursor.Factory();

    static final HSE_IssueIdGetter __ID_GETTER = new HSE_IssueIdGetter();

    /**
     * Declared before the Property fields, which pass it to their constructors; static fields
     * initialise top to bottom, so placing it lower would give them null.
     */
    public static final HSE_Issue_ __INSTANCE = new HSE_Issue_();

    /**
     * Arguments are owning entity, ordinal, model property ID, Java type, name, an is-ID flag and
     * database name; the true flag makes this long the primary key.
     */
    public static final io.objectbox.Property<HSE_Issue> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal and ID differ by one for every field here, e.g. sfdcId is ordinal 1 with ID 2; the
     * cursor writes using the ID.
     */
    public static final io.objectbox.Property<HSE_Issue> sfdcId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "sfdcId");

    public static final io.objectbox.Property<HSE_Issue> value = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "value");

    public static final io.objectbox.Property<HSE_Issue> startTime = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "startTime");

    public static final io.objectbox.Property<HSE_Issue> endTime = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "endTime");

    public static final io.objectbox.Property<HSE_Issue> assignmentId = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "assignmentId");

    /**
     * Both boolean properties are written by HSE_IssueCursor as longs, 1 for true and 0 for false.
     */
    public static final io.objectbox.Property<HSE_Issue> isLocallyCreated = new io.objectbox.Property<>(__INSTANCE, 6, 7, boolean.class, "isLocallyCreated");

    public static final io.objectbox.Property<HSE_Issue> isLocallyUpdated = new io.objectbox.Property<>(__INSTANCE, 7, 8, boolean.class, "isLocallyUpdated");

    /**
     * Ordered by ordinal, 0 through 7.
     */
    public static final io.objectbox.Property<HSE_Issue>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            sfdcId,
            value,
            startTime,
            endTime,
            assignmentId,
            isLocallyCreated,
            isLocallyUpdated
    };

    public static final io.objectbox.Property<HSE_Issue> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public Class<HSE_Issue> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public Property<HSE_Issue>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<HSE_Issue> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<HSE_Issue> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<HSE_Issue> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    final static class HSE_IssueIdGetter implements IdGetter<HSE_Issue> {

        @Override
        public long getId(HSE_Issue object) {
            // Returns the key HSE_IssueCursor.put stored on the entity through setId.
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
