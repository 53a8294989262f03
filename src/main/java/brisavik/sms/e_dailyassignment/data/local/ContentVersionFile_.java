/*
 * Describes the stored ContentVersionFile entity to ObjectBox: its nine properties, which of them
 * is the id, how to read an object's id and which cursor type writes it. The store reaches all of
 * this through the single __INSTANCE and the EntityInfo getters, and each getter only returns a
 * static field. Each Property records two numbers: its position in __ALL_PROPERTIES and its id in
 * the stored model. A matching cursor class copies those ids to tag the values it writes. Static
 * fields are set in text order, so each field may only refer to fields above it.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ContentVersionFile_ implements EntityInfo<ContentVersionFile> {

    /**
     * This instance must be created before any Property below, because each Property is built with
     * it as its owner; if it were moved lower, they would receive null.
     */
    public static final ContentVersionFile_ __INSTANCE = new ContentVersionFile_();

    // Leave initializing properties here, on top, so that they are accessible below
    public static final Property<ContentVersionFile> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The second number is the position in __ALL_PROPERTIES and the third is the stored property
     * id. The ids skip values, so the two do not match: for example FileType is at position 2 but
     * has id 5, and reassignDate is at position 8 but has id 13.
     */
    public static final Property<ContentVersionFile> _id = new Property<>(__INSTANCE, 1, 2, String.class, "_id");

    public static final Property<ContentVersionFile> FileType = new Property<>(__INSTANCE, 2, 5, String.class, "FileType");

    public static final Property<ContentVersionFile> FilePath = new Property<>(__INSTANCE, 3, 6, String.class, "FilePath");

    public static final Property<ContentVersionFile> caseId = new Property<>(__INSTANCE, 4, 7, String.class, "caseId");

    public static final Property<ContentVersionFile> Version_Data__c = new Property<>(__INSTANCE, 5, 9, String.class, "Version_Data__c");

    public static final Property<ContentVersionFile> ContentBodyId = new Property<>(__INSTANCE, 6, 10, String.class, "ContentBodyId");

    public static final Property<ContentVersionFile> VersionData = new Property<>(__INSTANCE, 7, 11, String.class, "VersionData");

    public static final Property<ContentVersionFile> reassignDate = new Property<>(__INSTANCE, 8, 13, String.class, "reassignDate");

    /**
     * The order matches each Property's second constructor number, 0 to 8. The array must come
     * after the fields it lists, or it would hold nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ContentVersionFile>[] __ALL_PROPERTIES = new Property[] {
            id,
            _id,
            FileType,
            FilePath,
            caseId,
            Version_Data__c,
            ContentBodyId,
            VersionData,
            reassignDate
    };

    /**
     * Lookups by id go through the long id property, which is the only one built with the id flag
     * set.
     */
    public static final Property<ContentVersionFile> __ID_PROPERTY = id;

    public static final CursorFactory<ContentVersionFile> __CURSOR_FACTORY = new ContentVersionFileCursor.Factory();

    @SuppressWarnings("unused")
    static final ContentVersionFileIdGetter __ID_GETTER = new ContentVersionFileIdGetter();

    @Override
    public Class<ContentVersionFile> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ContentVersionFile>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ContentVersionFile> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ContentVersionFile> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ContentVersionFile> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @SuppressWarnings("unchecked")
    static final class ContentVersionFileIdGetter implements IdGetter<ContentVersionFile> {
        @Override
        public long getId(ContentVersionFile object) {
            return object.getId();
        }
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public static final Class<ContentVersionFile> __ENTITY_CLASS = ContentVersionFile.class;

    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "ContentVersionFile";

    public static final String __DB_NAME = "ContentVersionFile";
}
